/*
 * Runs the board editor screen: two teams of 11 field players and 9 substitutes each, dropped
 * objects and notes, line drawing, a frame-by-frame video mode that can be played back and
 * recorded to a video file, image sharing, and a chain of one-time tooltip hints. User input is
 * handed to BoardEditorPresenter, which calls back into this activity through the VideoView,
 * VideoBoardView, BoardScreen and RecorderCallback methods to change the views. Touch listeners
 * and drag listeners share the draggedView, dragStartX/Y, dragBlocked, animating and drawingMode
 * fields, so only one drag runs at a time and drags stop during drawing or substitution
 * animations. onCreate binds views and waits for the first layout before creating players. onStart
 * registers for EventBus events and onStop unregisters.
 */
package com.ralsarex.coachboardhockey.ui;

import events.AppUpgradedEvent;
import events.BallVisibilityEvent;
import events.BoardColorEvent;
import events.BoardSportEvent;
import events.ExportBoardEvent;
import events.GridVisibilityEvent;
import events.PlayerSizeEvent;
import events.PlayerStyleEvent;
import events.ShareBoardEvent;

import board.editor.BoardEditorPresenter;
import board.editor.BoardScreen;
import board.editor.DialogCode;
import board.editor.VideoAction;
import board.editor.VideoView;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.BoardObject;
import com.ralsarex.coachboardhockey.data.models.Line;
import com.ralsarex.coachboardhockey.data.models.PlacedPlayer;
import com.ralsarex.coachboardhockey.data.models.Player;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;
import com.ralsarex.coachboardhockey.data.video.FrameAdvanceTask;
import com.ralsarex.coachboardhockey.data.video.FrameIndex;
import com.ralsarex.coachboardhockey.data.video.FrameSequence;
import com.ralsarex.coachboardhockey.data.video.FrameUpdateTask;
import com.ralsarex.coachboardhockey.data.video.VideoFrameObject;
import com.ralsarex.coachboardhockey.data.video.VideoFramePlayer;
import com.ralsarex.coachboardhockey.ui.ads.ManagerAdFragment;
import com.ralsarex.coachboardhockey.ui.board_details.BoardDetailsFragment;
import com.ralsarex.coachboardhockey.ui.main_board.SaveEditBoardDialogFragment;
import com.ralsarex.coachboardhockey.ui.main_board.SaveEditNoteDialogFragment;
import com.ralsarex.coachboardhockey.ui.saved_boards.PlaybookFragment;
import com.ralsarex.coachboardhockey.ui.settings.SettingsDialogFragment;
import com.ralsarex.coachboardhockey.ui.teams.team_players.AddPlayerFragment;
import com.ralsarex.coachboardhockey.ui.widget.BoardView;
import com.ralsarex.coachboardhockey.ui.widget.PatternView;
import com.ralsarex.coachboardhockey.ui.widget.PlayerView;
import com.ralsarex.coachboardhockey.ui.widget.PremiumAwareImageView;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import app.ads.InterstitialAds;
import app.analytics.Analytics;
import app.billing.BillingManager;
import app.board.AppPrefs;
import app.board.IntPrefs;
import app.board.WhatsNewChecker;
import messaging.Messenger;
import app.services.ActivityServices;
import app.util.ImageShare;
import app.util.LongPressTouchListener;
import app.util.ResourceMapper;
import app.util.SupportMailer;
import app.util.ViewIds;
import app.util.WindowStyle;

import rating.RateAppDialog;
import recorder.RecorderCallback;
import recorder.ScreenRecorder;
import tooltip.Tooltip;
import transitions.BoardTransitions;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import playback.VideoBoardView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter sees this activity through the interfaces it implements and addresses players by
 * global index and objects by generated view id. BoardView reports finished lines through
 * BoardListener, and ScreenRecorder reports start and errors through RecorderCallback.
 */
public class MainActivity extends AppCompatActivity implements HasAndroidInjector, VideoView, VideoBoardView, BoardView.BoardListener, BoardScreen, RecorderCallback {
    /**
     * Read for premium status, session count and session start time (used by
     * maybeShowInterstitialAd), and the flag that skips the reset confirmation.
     */
    AppPrefs prefs;
    /**
     * Integer store for the tutorial hints: each hint key is 0 until that hint is shown and is
     * then set to 1, and "dont_show_hints" set to 1 suppresses every hint.
     */
    IntPrefs hints;
    /**
     * Opens the premium dialog or the premium offer when a locked feature is used.
     */
    Messenger premium;
    /**
     * View id of the object last double-tapped; the popup actions and the scale seek bar all act
     * on this id.
     */
    int selectedObjectId;
    /**
     * Board index passed to saveEditedBoard when the edited board is saved; set by openBoard and
     * reset to -1 by resetBoardState.
     */
    int editingBoardIndex;
    /**
     * Board whose details the info button opens; -1 means no board, and onInfoClicked then does
     * nothing.
     */
    int currentBoardIndex;
    /**
     * Created once in clearLoading; setTimeline and setVideoFrameProgress detach it while setting
     * progress from code, so those changes do not call presenter.showVideoFrame again.
     */
    SeekBar.OnSeekBarChangeListener frameSeekListener;
    /**
     * Taken when a video export event arrives; together with the recorder timestamp it builds the
     * same file name in prepareVideoOutput and in showExportedMessage.
     */
    long exportStartTime;
    /**
     * Created lazily in clearLoading, so the export and recording methods that use it depend on
     * video mode having been entered first.
     */
    private ScreenRecorder recorder;
    /**
     * Null until showInterstitialAd runs; onStart and maybeShowInterstitialAd check for null
     * before using it.
     */
    private InterstitialAds interstitialAds;
    /**
     * Used only on the API 29+ path of prepareVideoOutput, together with videoValues and videoUri.
     */
    ContentResolver contentResolver;
    /**
     * Filled in prepareVideoOutput for the MediaStore insert and later cleared and reused by
     * markVideoNotPending.
     */
    ContentValues videoValues;
    /**
     * MediaStore row created for the recording; markVideoNotPending updates this row, so
     * prepareVideoOutput must have run on the API 29+ path first.
     */
    Uri videoUri;

    @BindView(R.id.add_shape_btn)
    Button addShapeBtn;
    /**
     * Draws lines and the grid, snaps drop points to the grid, and reports finished lines back
     * through onLineCompleted.
     */
    @BindView(R.id.field)
    BoardView boardView;
    @BindView(R.id.default_ball)
    View defaultBall;
    @BindView(R.id.default_pack)
    View defaultPack;
    @BindView(R.id.default_ring)
    View defaultRing;
    @BindView(R.id.field_layout)
    FrameLayout fieldFrameLayout;
    @BindView(R.id.initial_stub_position_1)
    TextView firstTeamStubPosition;
    @BindView(R.id.ll_line_colors_container)
    ViewGroup glLineColorsContainer;
    @BindView(R.id.ll_line_options_container)
    ViewGroup glLineOptionsContainer;
    @BindView(R.id.ll_line_thicknesses_container)
    ViewGroup glLineThicknessesContainer;
    @BindView(R.id.ivBlockDrawing)
    ImageView ivBlockDrawing;
    /**
     * Background pattern chosen by setCounts from the sport and background index.
     */
    @BindView(R.id.ivBoardBackground)
    PatternView ivBoardBackground;
    @BindView(R.id.ivBoardLines)
    ImageView ivBoardLines;
    @BindView(R.id.iv_line_contin_arrow_ending)
    PremiumAwareImageView ivLineContArrowEnding;
    @BindView(R.id.iv_line_contin_no_ending)
    PremiumAwareImageView ivLineContNoEnding;
    @BindView(R.id.iv_line_dash_arrow_ending)
    PremiumAwareImageView ivLineDashArrowEnding;
    @BindView(R.id.iv_line_dash_no_ending)
    PremiumAwareImageView ivLineDashNoEnding;
    @BindView(R.id.iv_redo_action)
    AppCompatImageView ivRedoActionArrow;
    @BindView(R.id.iv_reset)
    ImageView ivReset;
    @BindView(R.id.iv_select_line_color_holder)
    ImageView ivSelectLineColor;
    @BindView(R.id.toggle_btn_line_thickness)
    ImageView ivSelectLineThickness;
    @BindView(R.id.toggle_btn_line_type)
    ImageView ivSelectLineType;
    @BindView(R.id.subs_field_arrow_icon)
    PremiumAwareImageView ivSubstitutesIcon;
    @BindView(R.id.iv_undo_action)
    AppCompatImageView ivUndoActionArrow;
    @BindView(R.id.iv_add_video_frame)
    AppCompatImageView iv_add_video_frame;
    @BindView(R.id.iv_board_objects)
    ImageView iv_board_objects;
    @BindView(R.id.iv_cancel)
    Button iv_cancel;
    @BindView(R.id.iv_export_video)
    PremiumAwareImageView iv_export_video;
    @BindView(R.id.iv_info)
    ImageView iv_info;
    @BindView(R.id.iv_load)
    ImageView iv_load;
    @BindView(R.id.iv_pause_video)
    AppCompatImageView iv_pause_video;
    @BindView(R.id.iv_play_video)
    AppCompatImageView iv_play_video;
    @BindView(R.id.iv_quit_video_number)
    ImageView iv_quit_video_mode;
    @BindView(R.id.iv_record_video)
    Button iv_record_video_mode;
    @BindView(R.id.iv_remove_video_frame)
    AppCompatImageView iv_remove_video_frame;
    @BindView(R.id.iv_save)
    ImageView iv_save;
    @BindView(R.id.iv_save2)
    ImageView iv_save2;
    @BindView(R.id.iv_save_video)
    ImageView iv_save_video;
    @BindView(R.id.iv_settings)
    ImageView iv_settings;
    @BindView(R.id.iv_share_board)
    ImageView iv_share_board;
    @BindView(R.id.iv_trash)
    ImageView iv_trash;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_video_frame_seek_bar)
    SeekBar iv_video_frame_seek_bar;
    @BindView(R.id.iv_video_frame_text_view)
    TextView iv_video_frame_text_view;
    /**
     * The twelve line type buttons; onLineTypeOptionsItemClicked deselects them all before
     * selecting the clicked one, and hidePremiumBadges clears their premium badges.
     */
    @BindViews({R.id.toggle_btn_line_type_01, R.id.toggle_btn_line_type_02, R.id.toggle_btn_line_type_03, R.id.toggle_btn_line_type_04, R.id.toggle_btn_line_type_05, R.id.toggle_btn_line_type_06, R.id.toggle_btn_line_type_07, R.id.toggle_btn_line_type_08, R.id.toggle_btn_line_type_09, R.id.toggle_btn_line_type_10, R.id.toggle_btn_line_type_11, R.id.toggle_btn_line_type_12})
    List<PremiumAwareImageView> lineTypeImageViews;
    @BindView(R.id.ll_action_arrows)
    ViewGroup llActionArrowsLayout;
    @BindView(R.id.subfield_01)
    LinearLayout llSubstitutesTeamA;
    @BindView(R.id.subfield_02)
    LinearLayout llSubstitutesTeamB;
    /**
     * A single-element list holding the locked-objects row; hideLockedObjects hides it for premium
     * users.
     */
    @BindViews({R.id.iv_board_type})
    List<LinearLayout> lockedObjectsViews;
    /**
     * Board drag listener is attached here, so drop coordinates are relative to this container;
     * captureBoardBitmap also draws this container for sharing.
     */
    @BindView(R.id.main_container)
    RelativeLayout mainContainer;
    @BindView(R.id.iv_board_objects2)
    AppCompatImageView objectsActionBtn;
    /**
     * Holds the player views together with the added object and note views; clearBoard removes
     * every child that is not a PlayerView.
     */
    @BindView(R.id.layer)
    RelativeLayout objectsContainer;
    @BindView(R.id.iv_pencil)
    ImageView pencil;
    /**
     * Temporary player view that animateSubstitution moves from one slot to the other while the
     * real views already show the swapped players.
     */
    @BindView(R.id.player_substitute_anim_view)
    PlayerView playerSubstituteAnimView;
    @BindView(R.id.premium)
    ViewGroup premiumLoadingView;
    /**
     * Shows the export title while recording; setRecordingMode toggles its visibility.
     */
    @BindView(R.id.text_header)
    TextView recordHeaderTextView;
    @BindView(R.id.ll_options)
    ViewGroup rlBottomDrawingActionsLayout;
    @BindView(R.id.fixed_container_row_menu_objects)
    RelativeLayout rlExtraObjectsMenu;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.initial_stub_position_2)
    TextView secondTeamStubPosition;
    /**
     * Built lazily by createObjectsPopup the first time showObjectPopup runs.
     */
    PopupWindow objectsPopup;
    @BindView(R.id.ll_bottom_options)
    ViewGroup toolbar;
    @BindView(R.id.ll_video_options)
    ViewGroup toolbarVideo;
    /**
     * Created on first use in prepareExport and reused afterwards; dismissDialog assumes it has
     * been created.
     */
    ProgressDialog progressDialog;
    /**
     * View being dragged, set when a drag starts; the drag listeners compare ids with it to hide
     * and restore the source view.
     */
    View draggedView;
    /**
     * Touch offset inside the dragged view at ACTION_DOWN, used for the drag shadow touch point
     * and subtracted from the drop point.
     */
    float dragStartX;
    float dragStartY;
    DispatchingAndroidInjector androidInjector;
    /**
     * Receives every user action and calls back into the view methods of this activity.
     */
    BoardEditorPresenter presenter;

    //for teams
    @BindViews({R.id.holder_team_1_st_shirt, R.id.holder_team_2_nd_shirt, R.id.holder_team_3_rd_shirt, R.id.holder_team_4_th_shirt, R.id.holder_team_5_th_shirt, R.id.holder_team_6_th_shirt, R.id.holder_team_7_th_shirt, R.id.holder_team_8_th_shirt, R.id.holder_team_9_th_shirt, R.id.holder_team_10_th_shirt, R.id.holder_team_11_th_shirt})
    PlayerView[] teamAplayers = new PlayerView[11];
    /**
     * Team B field players; with the team A array above they take global player indices 0 to 10
     * (A) and 11 to 21 (B), as assigned in setupPlayers and resolved by getPlayerOnField.
     */
    @BindViews({R.id.holder_team_2_1_st_shirt, R.id.holder_team_2_2_nd_shirt, R.id.holder_team_2_3_rd_shirt, R.id.holder_team_2_4_th_shirt, R.id.holder_team_2_5_th_shirt, R.id.holder_team_2_6_th_shirt, R.id.holder_team_2_7_th_shirt, R.id.holder_team_2_8_th_shirt, R.id.holder_team_2_9_th_shirt, R.id.holder_team_2_10_th_shirt, R.id.holder_team_2_11_th_shirt})
    PlayerView[] teamBplayers = new PlayerView[11];

    //substitutes area
    @BindViews({R.id.holder_sub_team_1_st_shirt, R.id.holder_sub_team_2_nd_shirt, R.id.holder_sub_team_3_rd_shirt, R.id.holder_sub_team_4_th_shirt, R.id.holder_sub_team_5_th_shirt, R.id.holder_sub_team_6_th_shirt, R.id.holder_sub_team_7_th_shirt, R.id.holder_sub_team_8_th_shirt, R.id.holder_sub_team_9_th_shirt})
    PlayerView[] teamASubstitutes = new PlayerView[9];
    /**
     * Team B substitutes; with the team A substitutes above they take indices 0 to 8 (A) and 9 to
     * 17 (B), as resolved by getSubstitutePlayer.
     */
    @BindViews({R.id.holder_sub_team_2_1_st_shirt, R.id.holder_sub_team_2_2_nd_shirt, R.id.holder_sub_team_2_3_rd_shirt, R.id.holder_sub_team_2_4_th_shirt, R.id.holder_sub_team_2_5_th_shirt, R.id.holder_sub_team_2_6_th_shirt, R.id.holder_sub_team_2_7_th_shirt, R.id.holder_sub_team_2_8_th_shirt, R.id.holder_sub_team_2_9_th_shirt})
    PlayerView[] teamBSubstitutes = new PlayerView[9];

    /**
     * Set after attachExtraObjectListeners runs, so the menu's touch listeners are attached only
     * once.
     */
    boolean extraMenuBuilt = false;
    /**
     * Makes hideLockedObjects act only once, whether called from showObjectsMenu or from the
     * upgrade event.
     */
    boolean lockedViewsHidden = false;
    /**
     * Set by onRecordingError and cleared when each video export starts; when set,
     * showExportedMessage shows nothing.
     */
    boolean exportFailed = false;
    /**
     * While true, onResume skips showNextHint, so hints do not pop up on return from the playbook.
     */
    boolean playbookOpen = false;
    /**
     * While drawing is on, the player and object touch listeners neither consume touches nor start
     * long-press drags.
     */
    boolean drawingMode = false;
    /**
     * Set by boardDragListener on DRAG_STARTED and cleared on DRAG_ENDED; every touch listener
     * refuses to start a new drag while it is set.
     */
    boolean dragBlocked = false; //a drag is in progress
    boolean animating = false; //to block drag while a substitution is animated
    boolean recordingActive = false; //set while the screen is being recorded
    /**
     * Kept so onRequestPermissionsResult can continue the export after the storage permission is
     * granted.
     */
    ExportBoardEvent pendingExport = null;

    /**
     * Used on the objects menu items: a drag starts as soon as the finger goes down, with the
     * item's index from ResourceMapper as local state, which the board drop handler turns into a
     * new object.
     */
    private View.OnTouchListener extraObjectTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returning false leaves the touch unconsumed while another drag is in progress.
            if (dragBlocked) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Integer viewIndex = ResourceMapper.getViewIndex(view.getId());
                // The label is what boardDragListener switches on; the clip item itself carries no
                // data.
                ClipData data = new ClipData("CLIP_DATA_EXTRA_OBJECT", new String[0], new ClipData.Item(""));
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view) {
                    @Override
                    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
                        // The shadow is the size of the view and is held at the finger position
                        // inside it, so it does not jump when the drag starts.
                        outShadowSize.set(view.getWidth(), view.getHeight());
                        outShadowTouchPoint.set((int) event.getX(), (int) event.getY());
                    }
                };
                // startDragAndDrop is used from API 24; older versions use the older startDrag
                // call with the same arguments.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    view.startDragAndDrop(data, shadowBuilder, viewIndex, 0);
                } else {
                    view.startDrag(data, shadowBuilder, viewIndex, 0);
                }
                // The offset is subtracted again on drop, so the view's top-left lands where the
                // shadow's top-left was.
                dragStartX = event.getX();
                dragStartY = event.getY();
                draggedView = view;
            }
            return true;
        }
    };

    //handles drops on the board
    View.OnDragListener boardDragListener = new View.OnDragListener() {
        // Accepts drops on the main container and dispatches them by clip label: new objects and
        // notes, moved players, and moved objects.
        @Override
        public boolean onDrag(View view, DragEvent event) {
            float x = event.getX();
            float y = event.getY();
            // The first DRAG_STARTED claims the drag through dragBlocked; returning false for any
            // further start means this listener gets no more events for that drag.
            if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
                if (!dragBlocked) {
                    dragBlocked = true;
                    return true;
                }
                return false;
            }
            if (event.getAction() == DragEvent.ACTION_DROP) {
                // The grid shown by the player and object drag listeners at drag start is hidden
                // again on drop.
                if (presenter.isGridVisible()) {
                    boardView.setGridVisible(false);
                }
                ClipData clipData = event.getClipData();
                if (clipData != null) {
                    String dragLabel = clipData.getDescription().getLabel().toString();
                    // Event coordinates are the finger position; subtracting the touch offset
                    // gives the view's top-left. Example: finger at (300, 200) with offset (20,
                    // 30) gives (280, 170).
                    float dropX = x - dragStartX;
                    float dropY = y - dragStartY;
                    // The view's centre is snapped and then converted back to a top-left. Example:
                    // a 40 by 40 view at (280, 170) has centre (300, 190); if snapToGrid returns
                    // (300, 200), the view is placed at (280, 180).
                    if (presenter.isSnapToGrid()) {
                        Point point = boardView.snapToGrid(dropX + draggedView.getWidth() / 2.0F,
                                dropY + draggedView.getHeight() / 2.0F);
                        dropX = point.x - draggedView.getWidth() / 2.0F;
                        dropY = point.y - draggedView.getHeight() / 2.0F;
                    }
                    switch (dragLabel) {
                        case "CLIP_DATA_EXTRA_OBJECT": {
                            // Local state is the Integer index from ResourceMapper; 99 opens the
                            // note dialog at the drop point instead of adding an object.
                            Integer localState = (Integer) event.getLocalState();
                            if (localState != null) {
                                if (localState.intValue() == 99) {
                                    openNoteDialog(null, 0, (int) dropX, (int) dropY);
                                } else {
                                    presenter.addObject(localState, dropX, dropY);
                                }
                                return true;
                            }
                            break;
                        }
                        case "CLIP_DATA_PLAYER": {
                            // The presenter gets the new top-left, the old position, the view id
                            // and the player model to move the player.
                            PlayerOnBoard localState = (PlayerOnBoard) event.getLocalState();
                            presenter.dragPlayer(dropX, dropY, draggedView.getX(), draggedView.getY(),
                                    draggedView.getId(), localState);
                            // The dragged player was hidden when the drag started
                            // (PlayerDragListener), so it is shown again at its new place.
                            draggedView.setVisibility(View.VISIBLE);
                            showEditPlayerHint(draggedView);
                            return true;
                        }
                        case "CLIP_DATA_EXTRA_OBJECT_MOVE": {
                            presenter.moveExtraObject(dropX, dropY, draggedView.getX(), draggedView.getY(),
                                    draggedView.getId());
                            draggedView.setVisibility(View.VISIBLE);
                            showEditObjectHint(draggedView);
                            return true;
                        }
                        default:
                            return false;
                    }
                }
                return false;
            }
            // Shows the source view again when the drag leaves the container.
            if (event.getAction() == DragEvent.ACTION_DRAG_EXITED) {
                draggedView.setVisibility(View.VISIBLE);
                return true;
            }
            // Clears dragBlocked so the next drag can start; a drag that no listener accepted
            // leaves the hidden source view visible again.
            if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
                if (presenter.isGridVisible()) {
                    boardView.setGridVisible(false);
                }
                dragBlocked = false;
                if (!event.getResult()) {
                    draggedView.setVisibility(View.VISIBLE);
                }
            }
            return true;
        }
    };

    /**
     * Loads an interstitial ad three seconds after the first layout, and only for non-premium
     * users.
     */
    private void scheduleInterstitialAd() {
        if (!prefs.isPremium()) {
            new Handler().postDelayed(() -> showInterstitialAd(), 3000L);
        }
    }

    private void updateGridMode() {
        boardView.setGridMode(presenter.isGridVisible());
    }

    /**
     * Gives each field player a generated view id, which the presenter uses through PlacedPlayer.
     * A long press starts a drag through PlayerTouchListener and a double tap opens the player
     * editor. The view stays invisible until a create call binds and shows it.
     */
    private void setupPlayerView(PlayerView playerView, int index) {
        playerView.setId(ViewIds.generateId());
        playerView.setIndex(index);
        playerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        playerView.setOnTouchListener(new PlayerTouchListener(playerView, "CLIP_DATA_PLAYER", null,
                new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                presenter.editPlayer(playerView.getPlayer());
                return super.onDoubleTap(e);
            }
        })));
        // Field players accept substitutes dropped on them; see PlayerDragListener.
        playerView.setOnDragListener(new PlayerDragListener());
        playerView.setVisibility(View.INVISIBLE);
    }

    private void setSelectedImages(List<PremiumAwareImageView> tabs, boolean isSelected) {
        for (PremiumAwareImageView iv : tabs) {
            iv.setSelected(isSelected);
        }
    }

    /**
     * Same as setupPlayerView but with the substitute drag label and SubstituteDragListener, and
     * without replacing the layout params, so the views keep their XML row placement.
     */
    private void setupSubstitute(PlayerView playerView, int index) {
        playerView.setId(ViewIds.generateId());
        playerView.setIndex(index);
        playerView.setOnTouchListener(new PlayerTouchListener(playerView, "CLIP_DATA_PLAYER_SUBSTITUTE", null,
                new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                presenter.editPlayer(playerView.getPlayer());
                return super.onDoubleTap(e);
            }
        })));
        playerView.setOnDragListener(new SubstituteDragListener());
        playerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the loaded ad only for non-premium users from the fifth session on and at least 60
     * seconds after the session started. Example: a session started 45 seconds ago shows no ad.
     */
    private void maybeShowInterstitialAd() {
        long elapsedTime = Calendar.getInstance().getTime().getTime() - prefs.getSessionStart();
        if (!prefs.isPremium() && prefs.getSessionCount() >= 5) {
            InterstitialAds ads = interstitialAds;
            if (ads != null && elapsedTime >= 60000L) {
                ads.show(this);
            }
        }
    }

    /**
     * Every hint method follows the same rule: no tutorial overlay, hints enabled, and its own key
     * still 0. The key is set to 1 before showing, so each hint appears at most once; the tooltip
     * hides on click or after 5 seconds.
     */
    private void showAddObjectsHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_add_objects") == 0) {
            hints.putInt("hint_add_objects", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131951697))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * When it hides, the drawing hint starts the reset board hint, which in turn starts the more
     * settings hint.
     */
    private void showDrawingHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_drawing") == 0) {
            hints.putInt("hint_drawing", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .gravity(Gravity.BOTTOM)
                    .position(Tooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131952102))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .onHide(new Tooltip.HideListener() {
                        @Override
                        public void onHide(View view) {
                            showResetBoardHint(ivReset);
                        }
                    })
                    .show();
        }
    }

    /**
     * Shown after an object is moved on the board.
     */
    private void showEditObjectHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_edit_object") == 0) {
            hints.putInt("hint_edit_object", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131951698))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Shown after a player is dropped; its key being 1 is also a precondition of showUndoHint.
     */
    private void showEditPlayerHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_edit_player") == 0) {
            hints.putInt("hint_edit_player", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131952103))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * When it hides, the line color hint starts the remove drawings hint on the trash button.
     */
    private void showLineColorHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_drawing_line_color") == 0) {
            hints.putInt("hint_drawing_line_color", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131952109))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .onHide(new Tooltip.HideListener() {
                        @Override
                        public void onHide(View view) {
                            showRemoveDrawingsHint(iv_trash);
                        }
                    })
                    .show();
        }
    }

    /**
     * Part of the drawing chain: line style, then line color, then remove drawings.
     */
    private void showLineStyleHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_drawing_line_style") == 0) {
            hints.putInt("hint_drawing_line_style", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131952110))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .onHide(new Tooltip.HideListener() {
                        @Override
                        public void onHide(View view) {
                            showLineColorHint(ivSelectLineColor);
                        }
                    })
                    .show();
        }
    }

    /**
     * When it hides, the load hint starts the share hint.
     */
    private void showLoadPlayHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_load_play") == 0) {
            hints.putInt("hint_load_play", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131952104))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .onHide(new Tooltip.HideListener() {
                        @Override
                        public void onHide(View view) {
                            showShareHint(iv_share_board);
                        }
                    })
                    .show();
        }
    }

    //shows the next pending tutorial hint, or the ad manager screen
    private void showNextHint() {
        // Nothing is shown while recording, so no tooltip ends up in the video.
        if (!recordingActive && !isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0) {
            // Only the first pending hint chain starts, and each branch returns; the ad manager
            // screen opens only after the save, load and add-objects hints have all been shown.
            if (hints.getInt("hint_save_play") == 0) {
                showSaveBoardHint(iv_save);
                return;
            }
            if (hints.getInt("hint_load_play") == 0) {
                showLoadPlayHint(iv_load);
                return;
            }
            if (hints.getInt("hint_add_objects") == 0) {
                showAddObjectsHint(iv_board_objects);
                return;
            }
            if (ManagerAdFragment.shouldShow(prefs)) {
                ManagerAdFragment.open(getSupportFragmentManager(), prefs);
            }
        }
    }

    /**
     * Turns hints off before opening the dialog. A null boardObject means a new note at the drop
     * point; otherwise the existing note and its view id are passed for editing.
     */
    private void openNoteDialog(BoardObject boardObject, int viewId, int x, int y) {
        setHintsEnabled(false);
        SaveEditNoteDialogFragment fragment = new SaveEditNoteDialogFragment();
        fragment.setPosition(new Point(x, y));
        if (boardObject != null) {
            fragment.setBoardObject(boardObject);
            fragment.setViewId(viewId);
        }
        fragment.show(getSupportFragmentManager(), "addNoteFragment");
    }

    private void showPlayInfoHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_play_info") == 0) {
            hints.putInt("hint_play_info", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131952113))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Shows the what's-new dialog once. If WhatsNewChecker says to skip it, the dialog is marked
     * as seen and showExportDialog runs straight away; it also runs on every later start.
     */
    private void showWhatsNewOrHint() {
        if (hints.getInt("dialog_whats_new_2_3") == 0) {
            if (WhatsNewChecker.shouldSkipWhatsNew()) {
                hints.putInt("dialog_whats_new_2_3", 1);
                showExportDialog();
                return;
            }
            showWhatsNewDialog();
            return;
        }
        showExportDialog();
    }

    /**
     * Builds a RateAppDialog; written feedback goes to sendFeedback.
     */
    private void showExportDialog() {
        new RateAppDialog.Builder(this)
                .sessions(6)
                .threshold(3.0F)
                .title(getResources().getString(2131952022))
                .subtitle(getResources().getString(2131952020))
                .detailText(getResources().getString(2131952018))
                .feedbackTitle(getResources().getString(2131952021))
                .feedbackHint(getResources().getString(2131952017))
                .okText(getResources().getString(android.R.string.ok))
                .cancelText(getResources().getString(android.R.string.cancel))
                .color(2131100514)
                .onFeedback(s -> sendFeedback(s))
                .build().show();
    }

    /**
     * Returns true if the permission is already granted. Otherwise it starts the request and
     * returns false, and the answer arrives in onRequestPermissionsResult with the same request
     * code.
     */
    private boolean requestPermissionIfNeeded(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            return false;
        }
        return true;
    }

    private void showRemoveDrawingsHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_remove_drawings") == 0) {
            hints.putInt("hint_remove_drawings", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131952106))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Returns true if the Movies/AnimatedPlays folder already exists or mkdirs created it, and
     * false if creation failed.
     */
    private boolean createMoviesFolder() {
        File moviesFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "AnimatedPlays");
        if (!moviesFolder.exists()) {
            return moviesFolder.mkdirs();
        }
        return true;
    }

    /**
     * When it hides, the reset hint starts the more settings hint.
     */
    private void showResetBoardHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_reset_board") == 0) {
            hints.putInt("hint_reset_board", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131952107))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .onHide(new Tooltip.HideListener() {
                        @Override
                        public void onHide(View view) {
                            showMoreSettingsHint(iv_settings);
                        }
                    })
                    .show();
        }
    }

    /**
     * Maps global player indices to views: 0 to 10 give team A, and 11 to 21 give team B via index
     * % 11 (for example 14 gives teamBplayers[3]). Any other value returns null, which callers
     * check.
     */
    private PlayerView getPlayerOnField(int playerIndex) {
        if (playerIndex >= 0 && playerIndex < 11) {
            return teamAplayers[playerIndex];
        }
        if (playerIndex >= 11 && playerIndex < 22) {
            return teamBplayers[playerIndex % 11];
        }
        return null;
    }

    /**
     * First link of the chain started by showNextHint: save, then drawing, reset board and more
     * settings.
     */
    private void showSaveBoardHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_save_play") == 0) {
            hints.putInt("hint_save_play", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131952108))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .onHide(new Tooltip.HideListener() {
                        @Override
                        public void onHide(View view) {
                            showDrawingHint(ivBlockDrawing);
                        }
                    })
                    .show();
        }
    }

    /**
     * Maps substitute indices: 0 to 8 give team A, and 9 to 17 give team B via index % 9 (for
     * example 12 gives teamBSubstitutes[3]). Any other value returns null.
     */
    private PlayerView getSubstitutePlayer(int playerIndex) {
        if (playerIndex >= 0 && playerIndex < 9) {
            return teamASubstitutes[playerIndex];
        }
        if (playerIndex >= 9 && playerIndex < 18) {
            return teamBSubstitutes[playerIndex % 9];
        }
        return null;
    }

    private void showMoreSettingsHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_more_settings") == 0) {
            hints.putInt("hint_more_settings", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131952111))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .show();
        }
    }

    //places the default ball, puck pack and ring next to the second team's stub
    private void positionDefaultPieces() {
        // Runs after setupPlayers because it reads the height of teamAplayers[0].
        int sport = presenter.getSportIndex();
        // The pieces sit beyond the second stub by 1.4 times the gap between the stubs. Example:
        // stubs at x 100 and 300 put the pieces at 300 + 200 * 1.4 = 580.
        float x = secondTeamStubPosition.getX() + (secondTeamStubPosition.getX() - firstTeamStubPosition.getX()) * 1.4F;
        float stubY = secondTeamStubPosition.getY();
        // Lowers or raises the piece by the height difference divided by 2.3 to line it up with
        // the players. Example: a player 60 high and a ball 20 high give y = stubY - 40 / 2.3,
        // about stubY - 17.4.
        float y = stubY - (teamAplayers[0].getHeight() - defaultBall.getHeight()) / 2.3F;
        setViewPosition(x, y, defaultBall);
        boolean ringHidden = true;
        // All three pieces share one position and at most one is visible: the pack for sport 1,
        // the ring for sport 6, the ball for any other sport, and none while the presenter hides
        // the ball.
        boolean ballHidden = sport == 1 || sport == 6 || presenter.isBallHidden();
        defaultBall.setVisibility(ballHidden ? View.GONE : View.VISIBLE);
        setViewPosition(x, y, defaultPack);
        boolean packHidden = sport != 1 || presenter.isBallHidden();
        defaultPack.setVisibility(packHidden ? View.GONE : View.VISIBLE);
        setViewPosition(x, y, defaultRing);
        if (sport == 6 && !presenter.isBallHidden()) {
            ringHidden = false;
        }
        defaultRing.setVisibility(ringHidden ? View.GONE : View.VISIBLE);
        Log.d("ggg", "ringHidden " + ringHidden);
        // Touch listeners are attached each time the pieces are positioned.
        attachDefaultPiecesListeners();
    }

    private void prepareObjectEdit(BoardObject boardObject, int viewId) {
        setHintsEnabled(false);
    }

    /**
     * Each default piece starts an extra-object drag, so dropping it creates a new object through
     * presenter.addObject while the piece itself stays where it is.
     */
    private void attachDefaultPiecesListeners() {
        defaultBall.setOnTouchListener((view, event) -> onDefaultBallTouch(view, event));
        defaultPack.setOnTouchListener((view, event) -> onDefaultPackTouch(view, event));
        defaultRing.setOnTouchListener((view, event) -> onDefaultRingTouch(view, event));
    }

    private void showShareHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_share_play") == 0) {
            hints.putInt("hint_share_play", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131952064))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Builds the object popup with outside touches and focus enabled, so a tap outside dismisses
     * it; a transparent background drawable is set as well.
     */
    private void createObjectsPopup() {
        View optionsLayout = getLayoutInflater().inflate(R.layout.layout_popup_board_objects, objectsContainer, false);
        (objectsPopup = new PopupWindow(optionsLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).setOutsideTouchable(true);
        objectsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The click handlers below are wired by id: iv_copy deletes the object, iv_layer
        // duplicates it, iv_lock and iv_size rotate it left and right, and iv_delete opens the
        // note editor (shown only for notes, see showObjectPopup).
        objectsPopup.setFocusable(true);

        //assigning on action listeners
        ((ImageView) optionsLayout.findViewById(R.id.iv_copy)).setOnClickListener(view -> onPopupOptionDelete(view));
        ((ImageView) optionsLayout.findViewById(R.id.iv_layer)).setOnClickListener(view -> onPopupOptionDuplicate(view));
        ((ImageView) optionsLayout.findViewById(R.id.iv_lock)).setOnClickListener(view -> onPopupOptionRotateLeft(view));
        ((ImageView) optionsLayout.findViewById(R.id.iv_size)).setOnClickListener(view -> onPopupOptionRotateRight(view));
        ((ImageView) optionsLayout.findViewById(R.id.iv_delete)).setOnClickListener(view -> onPopupOptionEditNote(view));
        ((SeekBar) optionsLayout.findViewById(R.id.sb_scale)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int scaleProgress, boolean fromUser) {
                // Progress is inverted into a scale as 2 - progress, the same mapping
                // showObjectPopup uses to set it, so progress 0 means scale 2. This also runs when
                // showObjectPopup sets the progress, which sends the object's current scale back.
                presenter.setObjectScale(selectedObjectId, 2 - scaleProgress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    /**
     * attaches drag listeners to the objects of the extra objects menu
     */
    private void attachExtraObjectListeners() {
        // Walks the rows ll_row_01_01 and ll_row_01_02 inside ll_row_01, then ll_row_03 and
        // ll_row_04, attaching extraObjectTouchListener to each item.
        View row = (LinearLayout) rlExtraObjectsMenu.findViewById(R.id.ll_row_01);
        ViewGroup row11 = (LinearLayout) row.findViewById(R.id.ll_row_01_01);
        for (int i = 0; i < row11.getChildCount(); i++) {
            View currentChild = row11.getChildAt(i);
            View ivObject;
            // The class name must be exactly FrameLayout; such a wrapper is skipped and its first
            // child used instead.
            if (currentChild.getClass().getName().equalsIgnoreCase("android.widget.FrameLayout")) {
                //skip frame and use frame's child instead
                ivObject = ((FrameLayout) currentChild).getChildAt(0);
            } else {
                ivObject = row11.getChildAt(i);
            }
            // Children whose class is exactly android.view.View get no listener; any subclass,
            // such as an image view, does.
            if (!ivObject.getClass().getName().equalsIgnoreCase("android.view.View")) {
                ivObject.setOnTouchListener(extraObjectTouchListener);
            }
        }
        // Same walk as the row above, for the second half of row 1.
        ViewGroup row12 = (LinearLayout) row.findViewById(R.id.ll_row_01_02);
        for (int i = 0; i < row12.getChildCount(); i++) {
            View currentChild = row12.getChildAt(i);
            View ivObject;
            if (currentChild.getClass().getName().equalsIgnoreCase("android.widget.FrameLayout")) {
                //skip frame and use frame's child instead
                ivObject = ((FrameLayout) currentChild).getChildAt(0);
            } else {
                ivObject = row12.getChildAt(i);
            }
            if (!ivObject.getClass().getName().equalsIgnoreCase("android.view.View")) {
                ivObject.setOnTouchListener(extraObjectTouchListener);
            }
        }

        //Row 3
        ViewGroup row3 = (LinearLayout) rlExtraObjectsMenu.findViewById(R.id.ll_row_03);
        // Same walk for row 3.
        for (int i = 0; i < row3.getChildCount(); i++) {
            View currentChild = row3.getChildAt(i);
            View ivObject;
            if (currentChild.getClass().getName().equalsIgnoreCase("android.widget.FrameLayout")) {
                //skip frame and use frame's child instead
                ivObject = ((FrameLayout) currentChild).getChildAt(0);
            } else {
                ivObject = row3.getChildAt(i);
            }
            if (!ivObject.getClass().getName().equalsIgnoreCase("android.view.View")) {
                ivObject.setOnTouchListener(extraObjectTouchListener);
            }
        }

        //Row 4
        ViewGroup row4 = (LinearLayout) rlExtraObjectsMenu.findViewById(R.id.ll_row_04);
        // Same walk for row 4.
        for (int i = 0; i < row4.getChildCount(); i++) {
            View currentChild = row4.getChildAt(i);
            View ivObject;
            if (currentChild.getClass().getName().equalsIgnoreCase("android.widget.FrameLayout")) {
                //skip frame and use frame's child instead
                ivObject = ((FrameLayout) currentChild).getChildAt(0);
            } else {
                ivObject = row4.getChildAt(i);
            }
            if (!ivObject.getClass().getName().equalsIgnoreCase("android.view.View")) {
                ivObject.setOnTouchListener(extraObjectTouchListener);
            }
        }
    }

    private void showSubstitutionsHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_substitutions") == 0) {
            hints.putInt("hint_substitutions", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131952101))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Assigns global indices 0 to 21 to the field players and 0 to 17 to the substitutes, matching
     * getPlayerOnField and getSubstitutePlayer; the swap calls to the presenter pass these
     * indices.
     */
    private void setupPlayers() {
        setupPlayerView(teamAplayers[0], 0);
        setupPlayerView(teamAplayers[1], 1);
        setupPlayerView(teamAplayers[2], 2);
        setupPlayerView(teamAplayers[3], 3);
        setupPlayerView(teamAplayers[4], 4);
        setupPlayerView(teamAplayers[5], 5);
        setupPlayerView(teamAplayers[6], 6);
        setupPlayerView(teamAplayers[7], 7);
        setupPlayerView(teamAplayers[8], 8);
        setupPlayerView(teamAplayers[9], 9);
        setupPlayerView(teamAplayers[10], 10);

        setupPlayerView(teamBplayers[0], 11);
        setupPlayerView(teamBplayers[1], 12);
        setupPlayerView(teamBplayers[2], 13);
        setupPlayerView(teamBplayers[3], 14);
        setupPlayerView(teamBplayers[4], 15);
        setupPlayerView(teamBplayers[5], 16);
        setupPlayerView(teamBplayers[6], 17);
        setupPlayerView(teamBplayers[7], 18);
        setupPlayerView(teamBplayers[8], 19);
        setupPlayerView(teamBplayers[9], 20);
        setupPlayerView(teamBplayers[10], 21);

        //setting up substitutes
        setupSubstitute(teamASubstitutes[0], 0);
        setupSubstitute(teamASubstitutes[1], 1);
        setupSubstitute(teamASubstitutes[2], 2);
        setupSubstitute(teamASubstitutes[3], 3);
        setupSubstitute(teamASubstitutes[4], 4);
        setupSubstitute(teamASubstitutes[5], 5);
        setupSubstitute(teamASubstitutes[6], 6);
        setupSubstitute(teamASubstitutes[7], 7);
        setupSubstitute(teamASubstitutes[8], 8);

        setupSubstitute(teamBSubstitutes[0], 9);
        setupSubstitute(teamBSubstitutes[1], 10);
        setupSubstitute(teamBSubstitutes[2], 11);
        setupSubstitute(teamBSubstitutes[3], 12);
        setupSubstitute(teamBSubstitutes[4], 13);
        setupSubstitute(teamBSubstitutes[5], 14);
        setupSubstitute(teamBSubstitutes[6], 15);
        setupSubstitute(teamBSubstitutes[7], 16);
        setupSubstitute(teamBSubstitutes[8], 17);
    }

    /**
     * Unlike the other hints, this one also waits until the edit-player hint has been shown.
     */
    private void showUndoHint(View targetView) {
        if (!isTutorialOverlayShown() && hints.getInt("hint_edit_player") == 1 && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_undo_action") == 0) {
            hints.putInt("hint_undo_action", 1);
            Tooltip.on(targetView)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131952112))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * The overlay is found by id; setHintsEnabled(false) changes that id, so a dismissed overlay
     * no longer counts as shown.
     */
    private boolean isTutorialOverlayShown() {
        return findViewById(R.id.view_overlay) != null;
    }

    private void showVideoExitHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_video_exit_animation") == 0) {
            hints.putInt("hint_video_exit_animation", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131951685))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Rebuilds the path shown to the user from the same parts prepareVideoOutput used: Movies,
     * then AnimatedPlays, then the name from exportStartTime and the recorder timestamp. Nothing
     * is shown or logged after a recording error.
     */
    private void showExportedMessage() {
        if (!exportFailed) {
            App.getInstance().analytics.logEvent("animated_play_exported", null);
            String message = getResources().getString(2131951671);
            String messageBody = getResources().getString(2131951670);
            String moviesDir = Environment.DIRECTORY_MOVIES;
            String separator = File.separator;
            showMessageDialog(message, messageBody + moviesDir + separator + "AnimatedPlays" + separator + ScreenRecorder.buildFileName(exportStartTime, recorder.getTimestamp()), DialogCode.CODE_NONE);
        }
    }

    private void showVideoExportHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_video_export_animation") == 0) {
            hints.putInt("hint_video_export_animation", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131951795))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .onHide(new Tooltip.HideListener() {
                        @Override
                        public void onHide(View targetView) {
                            showVideoExitHint(iv_save_video);
                        }
                    })
                    .show();
        }
    }

    /**
     * Runs after the last animated step: controls come back, the last frame is shown and the
     * presenter's playback state is reset. For an export it also leaves recording mode, stops the
     * recorder and shows the result 200 ms later.
     */
    private void onVideoFramesFinished(List<FrameSequence> frameSequences, boolean export) {
        setVideoControlsEnabled(false);
        presenter.showVideoFrame(frameSequences.size() - 1);
        presenter.resetPlaybackState();
        if (export) {
            setRecordingMode(false);
            resetRecordingState();
            //shows export message
            new Handler().postDelayed(() -> showExportedMessage(), 200L);
        }
    }

    private void showFirstFrameHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_video_first_frame") == 0) {
            hints.putInt("hint_video_first_frame", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131951676))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Same drag start as extraObjectTouchListener, for the default ball.
     */
    private boolean onDefaultBallTouch(View view, MotionEvent event) {
        if (dragBlocked) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The index comes from the view id, so the drop creates the object type that matches
            // this piece.
            Integer viewIndex = ResourceMapper.getViewIndex(view.getId());
            ClipData data = new ClipData("CLIP_DATA_EXTRA_OBJECT", new String[0], new ClipData.Item(""));
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view) {
                @Override
                public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
                    outShadowSize.set(view.getWidth(), view.getHeight());
                    outShadowTouchPoint.set((int) event.getX(), (int) event.getY());
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.startDragAndDrop(data, shadowBuilder, viewIndex, 0);
            } else {
                view.startDrag(data, shadowBuilder, viewIndex, 0);
            }
            dragStartX = event.getX();
            dragStartY = event.getY();
            draggedView = view;
        }
        return true;
    }

    /**
     * Shown as a modal dialog instead of a tooltip; its OK button starts the first-frame tooltip
     * on the add-frame button.
     */
    private void showVideoModeHint() {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_video_mode") == 0) {
            hints.putInt("hint_video_mode", 1);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(2131951681);
            builder.setMessage(2131951680);
            builder.setCancelable(false);
            builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    showFirstFrameHint(iv_add_video_frame);
                }
            });
            builder.show();
        }
    }

    /**
     * Same drag start as the ball, for the default pack.
     */
    private boolean onDefaultPackTouch(View view, MotionEvent event) {
        if (dragBlocked) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Integer viewIndex = ResourceMapper.getViewIndex(view.getId());
            ClipData data = new ClipData("CLIP_DATA_EXTRA_OBJECT", new String[0], new ClipData.Item(""));
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view) {
                @Override
                public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
                    outShadowSize.set(view.getWidth(), view.getHeight());
                    outShadowTouchPoint.set((int) event.getX(), (int) event.getY());
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.startDragAndDrop(data, shadowBuilder, viewIndex, 0);
            } else {
                view.startDrag(data, shadowBuilder, viewIndex, 0);
            }
            dragStartX = event.getX();
            dragStartY = event.getY();
            draggedView = view;
        }
        return true;
    }

    private void showVideoButtonHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_video_mode2") == 0) {
            hints.putInt("hint_video_mode2", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131952105))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Same drag start as the ball, for the default ring.
     */
    private boolean onDefaultRingTouch(View view, MotionEvent event) {
        if (dragBlocked) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Integer viewIndex = ResourceMapper.getViewIndex(view.getId());
            ClipData data = new ClipData("CLIP_DATA_EXTRA_OBJECT", new String[0], new ClipData.Item(""));
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view) {
                @Override
                public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
                    outShadowSize.set(view.getWidth(), view.getHeight());
                    outShadowTouchPoint.set((int) event.getX(), (int) event.getY());
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.startDragAndDrop(data, shadowBuilder, viewIndex, 0);
            } else {
                view.startDrag(data, shadowBuilder, viewIndex, 0);
            }
            dragStartX = event.getX();
            dragStartY = event.getY();
            draggedView = view;
        }
        return true;
    }

    private void showVideoObjectsHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_video_objects") == 0) {
            hints.putInt("hint_video_objects", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131951677))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Closes the popup first, then asks the presenter to open the note editor for the selected
     * object.
     */
    private void onPopupOptionEditNote(View actionButton) {
        objectsPopup.dismiss();
        presenter.showNoteEditor(selectedObjectId);
    }

    private void showRunAnimationHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_video_run_animation") == 0) {
            hints.putInt("hint_video_run_animation", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131951684))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .onHide(new Tooltip.HideListener() {
                        @Override
                        public void onHide(View targetView) {
                            showVideoExitHint(iv_save_video);
                        }
                    })
                    .show();
        }
    }

    /**
     * Removes the selected object through the presenter, then closes the popup.
     */
    private void onPopupOptionDelete(View actionButton) {
        presenter.removeObject(selectedObjectId);
        objectsPopup.dismiss();
    }

    private void showSecondFrameHint(View view) {
        if (!isTutorialOverlayShown() && hints.getInt("dont_show_hints") == 0 && hints.getInt("hint_video_second_frame") == 0) {
            hints.putInt("hint_video_second_frame", 1);
            Tooltip.on(view)
                    .color(Color.BLACK)
                    .position(Tooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(2131951678))
                    .clickToHide(true)
                    .autoHide(true, 5000L).animation(new Tooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * The popup stays open after duplicating.
     */
    private void onPopupOptionDuplicate(View actionButton) {
        presenter.duplicateObject(selectedObjectId);
    }

    /**
     * Shows dialog with new version changes
     */
    private void showWhatsNewDialog() {
        // Marked as seen before the dialog is shown; the dialog cannot be cancelled, so its OK
        // handler always runs.
        hints.putInt("dialog_whats_new_2_3", 1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(2131952127);
        builder.setIcon(getPackageManager().getApplicationIcon(getApplicationInfo()));
        builder.setMessage(2131952128);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> onWhatsNewConfirmed(dialog, which));
        builder.show();
    }

    /**
     * The popup stays open, so the user can rotate several times in a row.
     */
    private void onPopupOptionRotateLeft(View actionButton) {
        presenter.rotateLeft(selectedObjectId);
    }

    /**
     * Configures the recorder, then asks the system for screen capture consent; the answer comes
     * back in onActivityResult with request code 777.
     */
    private void startScreenCapture() {
        prepareRecordingUi();
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(mediaProjectionManager != null ? mediaProjectionManager.createScreenCaptureIntent() : null, 777);
    }

    private void onPopupOptionRotateRight(View actionButton) {
        presenter.rotateRight(selectedObjectId);
    }

    /**
     * Stops the recorder only if it is recording, and clears recordingActive so showNextHint can
     * show hints again.
     */
    private void resetRecordingState() {
        if (recorder.isRecording()) {
            recorder.stopRecording();
        }
        recordingActive = false;
    }

    /**
     * A stored 1 makes resetEverything skip the confirmation dialog.
     */
    private void onDontShowResetChanged(CompoundButton buttonView, boolean isChecked) {
        prefs.putIntValue("don_not_show_reset_alert", isChecked ? 1 : 0);
    }

    /**
     * Called from clearBoard and the sport event; it changes only visibility and leaves the piece
     * positions alone.
     */
    private void updateDefaultPiecesForSport() {
        int sport = presenter.getSportIndex();
        Log.d("ggg", "sport " + sport);
        // As in positionDefaultPieces, sport 1 shows the pack and sport 6 the ring instead of the
        // ball.
        boolean ballHidden = sport == 1 || sport == 6 || presenter.isBallHidden();
        defaultBall.setVisibility(ballHidden ? View.GONE : View.VISIBLE);
        boolean packHidden = sport != 1 || presenter.isBallHidden();
        defaultPack.setVisibility(packHidden ? View.GONE : View.VISIBLE);
        boolean ringHidden = sport != 6 || presenter.isBallHidden();
        defaultRing.setVisibility(ringHidden ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs when the user confirms the reset dialog.
     */
    private void onResetConfirmed(DialogInterface dialog, int which) {
        resetBoardState();
    }

    /**
     * Clears the reused values and sets IS_PENDING to 0 on the inserted row, which lets other apps
     * see the finished video.
     */
    private void markVideoNotPending() {
        videoValues.clear();
        videoValues.put(MediaStore.MediaColumns.IS_PENDING, Integer.valueOf(0));
        getContentResolver().update(videoUri, videoValues, null, null);
    }

    /**
     * Same ending as onVideoFramesFinished, without the export steps.
     */
    private void onVideoFramesFinishedAll(List<FrameSequence> frameSequences) {
        setVideoControlsEnabled(false);
        presenter.showVideoFrame(frameSequences.size() - 1);
        presenter.resetPlaybackState();
    }

    /**
     * Creates and loads the interstitial ad for this screen
     */
    private void showInterstitialAd() {
        (interstitialAds = new InterstitialAds(this, prefs)).load(this);
    }

    /**
     * The premium flag is sent along with the feedback text.
     */
    private void sendFeedback(String feedback) {
        SupportMailer.send(this, feedback, prefs.isPremium());
    }

    /**
     * After the what's-new dialog, opens the ad manager screen if it should show; otherwise it
     * shows the video button hint.
     */
    private void onWhatsNewConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (ManagerAdFragment.shouldShow(prefs)) {
            ManagerAdFragment.open(getSupportFragmentManager(), prefs);
            return;
        }
        showVideoButtonHint(iv_video);
    }

    private void setViewPosition(float x, float y, View view) {
        view.setX(x);
        view.setY(y);
    }

    /**
     * Audio and microphone are turned off, so the recording holds only the screen; the two strings
     * are the recorder's notification text.
     */
    private void prepareRecordingUi() {
        recorder.setAudioEnabled(false);
        recorder.setMicEnabled(false);
        recorder.setNotificationTitle("Recording your screen");
        recorder.setNotificationText("Drag down to stop the recording");
    }

    /**
     * Used on the file path before API 29: scanning registers the new file with the media store so
     * gallery apps list it; the callback only logs.
     */
    private void scanRecordedFile() {
        MediaScannerConnection.scanFile(this, new String[]{recorder.getOutputPath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Log.i("ExternalStorage", "Scanned " + path + ":");
                Log.i("ExternalStorage", "-> uri=" + uri);
            }
        });
    }

    /**
     * Clears the premium badges on the line types, the substitutes icon and the export button;
     * views that are not bound are skipped.
     */
    private void hidePremiumBadges() {
        List<PremiumAwareImageView> lineTypeImageViews = this.lineTypeImageViews;
        if (lineTypeImageViews != null) {
            for (PremiumAwareImageView badge : lineTypeImageViews) {
                badge.setIsPremium(false);
            }
        }
        PremiumAwareImageView ivSubstitutesIcon = this.ivSubstitutesIcon;
        if (ivSubstitutesIcon != null) {
            ivSubstitutesIcon.setIsPremium(false);
        }
        PremiumAwareImageView iv_export_video = this.iv_export_video;
        if (iv_export_video != null) {
            iv_export_video.setIsPremium(false);
        }
    }

    /**
     * Both board indices go to -1, so no board counts as open and the info button does nothing;
     * the presenter then clears the editor.
     */
    private void resetBoardState() {
        editingBoardIndex = -1;
        currentBoardIndex = -1;
        presenter.resetEditor();
        maybeShowInterstitialAd();
    }

    /**
     * Enables or disables tutorial hints and removes a visible hint overlay when disabling
     */
    private void setHintsEnabled(boolean isEnabled) {
        // The stored flag is the inverse of the argument: disabling stores 1.
        hints.putInt("dont_show_hints", !isEnabled ? 1 : 0);
        if (!isEnabled) {
            View overlayView = findViewById(R.id.view_overlay);
            if (overlayView != null) {
                // The overlay stays in the hierarchy but is hidden, and its new id keeps
                // isTutorialOverlayShown from finding it.
                overlayView.setId(R.id.view_overlay_dismissed);
                overlayView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * From API 29 it inserts a MediaStore row under Movies/AnimatedPlays, hands the URI and name
     * to the recorder and returns true. Before that it creates the folder and returns whether that
     * worked; false makes onActivityResult show an error dialog.
     */
    private boolean prepareVideoOutput() {
        String displayName = ScreenRecorder.buildFileName(exportStartTime, recorder.getTimestamp());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentResolver = getContentResolver();
            (videoValues = new ContentValues()).put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/AnimatedPlays");
            videoValues.put(MediaStore.MediaColumns.TITLE, displayName);
            videoValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            videoValues.put(MediaStore.MediaColumns.MIME_TYPE, recorder.getMimeType());
            videoUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoValues);
            recorder.setDisplayName(displayName);
            recorder.setOutputUri(videoUri);
            return true;
        }
        boolean isDirCreated = createMoviesFolder();
        recorder.setOutputPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/AnimatedPlays");
        return isDirCreated;
    }

    /**
     * Notes are black when the sport index is 1 or the color index is 1 and white otherwise, the
     * same rule addNote uses for new notes.
     */
    @Override
    public void updateTextColors(int color) {
        int sport = presenter.getSportIndex();
        for (int j = 0; j < objectsContainer.getChildCount(); j++) {
            View child = objectsContainer.getChildAt(j);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor((sport == 1 || color == 1) ? Color.BLACK : Color.WHITE);
            }
        }
    }

    @Override
    public void onLineColorChanged(int globalButtonPosition) {
        // The line color and the selector icon are both resolved from the same button position.
        boardView.setLineColor(ResourceMapper.resolveColor(this, globalButtonPosition));
        int selectImgResId = ResourceMapper.getBadgeResId(globalButtonPosition);
        ivSelectLineColor.setImageResource(selectImgResId);
    }

    @Override
    public void showPremiumDialog() {
        premium.openPremiumDialog();
    }

    /**
     * Opens the note dialog at the note's stored position so the existing note can be edited.
     */
    @Override
    public void openEditNote(BoardObject boardObject, int viewId) {
        setHintsEnabled(false);
        openNoteDialog(boardObject, viewId, (int) boardObject.getX(), (int) boardObject.getY());
    }

    @Override
    public void showMainToolbar() {
        // Reverses the toolbar swap done by clearLoading.
        toolbar.setVisibility(View.VISIBLE);
        toolbarVideo.setVisibility(View.INVISIBLE);
        objectsActionBtn.setVisibility(View.INVISIBLE);
        ivRedoActionArrow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAction(VideoAction action) {
        // Each video action starts the hint for its next step: adding a second frame, running the
        // animation, then exporting.
        if (action == VideoAction.CODE_ADD_SECOND_VIDEO_FRAME) {
            showSecondFrameHint(iv_add_video_frame);
            return;
        }
        if (action == VideoAction.CODE_RUN_ANIMATION) {
            showRunAnimationHint(iv_play_video);
            return;
        }
        if (action == VideoAction.CODE_EXPORT_ANIMATION) {
            showVideoExportHint(iv_export_video);
        }
    }

    /**
     * Looks up a player view by id in objectsContainer, moves it and reports the new position to
     * the presenter; unknown ids are ignored.
     */
    @Override
    public void moveObjectView(int x, int y, int componentId) {
        PlayerView draggedPlayer = objectsContainer.findViewById(componentId);
        if (draggedPlayer != null) {
            float posX = x;
            float posY = y;
            setViewPosition(posX, posY, draggedPlayer);
            presenter.moveDraggedPlayer(posX, posY, draggedPlayer.getPlayer());
        }
    }

    /**
     * Ignores ids not found in objectsContainer.
     */
    @Override
    public void rotateObject(int componentId, int rotation) {
        View componentView = objectsContainer.findViewById(componentId);
        if (componentView != null) {
            componentView.setRotation(rotation);
        }
    }

    /**
     * A substitute comes onto the field: the overlay moves from the substitute slot to the field
     * slot.
     */
    @Override
    public void swapPlayers(PlayerOnBoard playerOnField, PlayerOnBoard substitutePlayer, int fieldIndex,
                            int substituteIndex, int shape, int color, int style, int size) {
        animateSubstitution(playerOnField, substitutePlayer, getPlayerOnField(fieldIndex), getSubstitutePlayer(substituteIndex),
                shape, color, style, size);
    }

    /**
     * Only scale values 0, 1 and 2 are applied, each with the factor from
     * BoardObject.getScaleFactor; any other value leaves the view unchanged.
     */
    @Override
    public void resizeObject(int componentId, int scale) {
        View componentView = objectsContainer.findViewById(componentId);
        if (componentView != null) {
            float scaleFactor = BoardObject.getScaleFactor(scale);
            if (scale == 0) {
                componentView.setScaleX(scaleFactor);
                componentView.setScaleY(scaleFactor);
                return;
            }
            if (scale == 1) {
                componentView.setScaleX(scaleFactor);
                componentView.setScaleY(scaleFactor);
                return;
            }
            if (scale == 2) {
                componentView.setScaleX(scaleFactor);
                componentView.setScaleY(scaleFactor);
            }
        }
    }

    /**
     * Puts a player back on team B's stub and reports that position to the presenter.
     */
    @Override
    public void moveToSecondStub(int playerIndex) {
        PlayerView playerBToStub = getPlayerOnField(playerIndex);
        if (playerBToStub != null) {
            setViewPosition(secondTeamStubPosition.getX(), secondTeamStubPosition.getY(), playerBToStub);
            presenter.moveDraggedPlayer(secondTeamStubPosition.getX(), secondTeamStubPosition.getY(), playerBToStub.getPlayer());
        }
    }

    @Override
    public void setRecordingMode(boolean isRecording) {
        //keep screen on
        WindowStyle.setKeepScreenOn(getWindow(), isRecording);
        recordHeaderTextView.setVisibility(isRecording ? View.VISIBLE : View.INVISIBLE);
        // The drawing actions and the undo/redo arrows are hidden while recording, so they are not
        // on screen in the video.
        rlBottomDrawingActionsLayout.setVisibility(isRecording ? View.INVISIBLE : View.VISIBLE);
        llActionArrowsLayout.setVisibility(!isRecording ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Whether any visible player has been moved away from its team's stub position
     */
    @Override
    public boolean hasPlayersOffStub() {
        // A player counts as moved when either coordinate differs from its team's stub by more
        // than 1e-6; invisible players are ignored. Players created at the stub carry exactly the
        // stub coordinates.
        for (PlayerView playerView : teamAplayers) {
            if (!playerView.getPlayer().isInvisible() && (Math.abs(playerView.getX() - firstTeamStubPosition.getX()) > 1e-06
                    || Math.abs(playerView.getY() - firstTeamStubPosition.getY()) > 1e-06)) {
                return true;
            }
        }
        for (PlayerView playerView : teamBplayers) {
            if (!playerView.getPlayer().isInvisible() && (Math.abs(playerView.getX() - secondTeamStubPosition.getX()) > 1e-06
                    || Math.abs(playerView.getY() - secondTeamStubPosition.getY()) > 1e-06)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showTimeline() {
        // Hides the thickness options with an animated transition.
        TransitionManager.beginDelayedTransition(rlBottomDrawingActionsLayout, BoardTransitions.create());
        glLineThicknessesContainer.setVisibility(View.GONE);
    }

    @Override
    public void showSaveHint() {
        // Opens the premium offer.
        premium.openPremiumOffer();
    }

    @Override
    public void onLineCompleted(Line line) {
        // Lines finished on the BoardView go to the presenter, which stores them.
        presenter.addLine(line);
    }

    @Override
    public void onBoardObjectEdit(BoardObject boardObject, int viewId) {
        setHintsEnabled(false);
        // Hints are turned off before the object is edited.
        prepareObjectEdit(boardObject, viewId);
    }

    @Override
    public PlacedPlayer createFirstTeamPlayer(PlayerOnBoard playerOnBoard, int playerIndex, int shape,
                                              int color, int style, int size, boolean mainField) {
        // New team A players are placed on team A's stub.
        return createMainTeamPlayer(playerOnBoard, playerIndex, mainField, firstTeamStubPosition.getX(), firstTeamStubPosition.getY(),
                shape, color, style, size);
    }

    @Override
    public void setFrameState(int totalFrames, int currentFrameIndex) {
        // Shows the 0-based frame index as 1-based. Example: index 2 of 5 frames shows "3/5".
        iv_video_frame_text_view.setText((currentFrameIndex + 1) + "/" + totalFrames);
    }

    @Override
    public void showErrorToast(String error) {
        // A null error shows a fixed fallback text.
        Toast.makeText(this, error == null ? "Error ocurred" : error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Bitmap captureBoardBitmap() {
        // Draws the main container through its drawing cache. The copy keeps the bitmap valid
        // after the cache is destroyed, and RGB_565 keeps no alpha and uses 2 bytes per pixel.
        mainContainer.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        mainContainer.setDrawingCacheEnabled(true);
        Bitmap ret = mainContainer.getDrawingCache(true).copy(Bitmap.Config.RGB_565, false);
        mainContainer.setDrawingCacheEnabled(false);
        mainContainer.destroyDrawingCache();
        return ret;
    }

    @Override
    public void onRecordingError(int resultCode, String message) {
        // Marks the export as failed, so showExportedMessage stays silent when playback ends.
        exportFailed = true;
        if (resultCode == ScreenRecorder.SETTINGS_NOT_SUPPORTED) {
            showMessageDialog(getResources().getString(2131951673), "Some settings are not supported by your device", DialogCode.CODE_NONE);
            return;
        }
        showMessageDialog(getResources().getString(2131951673), "Please contact support", DialogCode.CODE_NONE);
        Log.e("Recorder", "error: " + message);
    }

    @Override
    public void showSaveDialog(int gameId, boolean isVideoMode) {
        playbookOpen = false;
        setHintsEnabled(false);
        SaveEditBoardDialogFragment newFragment = SaveEditBoardDialogFragment.newInstance(gameId, isVideoMode);
        // The back-stack name is "editBoard" when editing an existing game (id above 0) and
        // "SaveBoardFragment" otherwise.
        getSupportFragmentManager().beginTransaction().add(R.id.container, newFragment).addToBackStack(gameId > 0 ? "editBoard" : "SaveBoardFragment").commit();
    }

    @Override
    public void setCounts(int sportId, int backgroundIndex, int linesIndex) {
        // Both images are chosen from the sport together with the background and lines indices.
        ivBoardBackground.setPattern(ResourceMapper.getIconResId(sportId, backgroundIndex));
        ivBoardLines.setImageResource(ResourceMapper.getBackgroundResId(sportId, linesIndex, backgroundIndex));
    }

    @Override
    public void setVideoControlsEnabled(boolean isAnimating) {
        // True means an animation is running: the seek bar, export and remove buttons are disabled
        // and greyed, and pause replaces play and the add-frame button. False restores them all.
        if (isAnimating) {
            iv_video_frame_seek_bar.setEnabled(false);
            iv_add_video_frame.setVisibility(View.GONE);
            iv_pause_video.setVisibility(View.VISIBLE);
            iv_play_video.setVisibility(View.GONE);
            iv_export_video.setEnabled(false);
            iv_export_video.setColorFilter(ContextCompat.getColor(this, 2131099766));
            iv_remove_video_frame.setEnabled(false);
            iv_remove_video_frame.setColorFilter(ContextCompat.getColor(this, 2131099766));
            return;
        }
        iv_video_frame_seek_bar.setEnabled(true);
        iv_add_video_frame.setVisibility(View.VISIBLE);
        iv_pause_video.setVisibility(View.GONE);
        iv_play_video.setVisibility(View.VISIBLE);
        iv_play_video.setEnabled(true);
        iv_play_video.setColorFilter(null);
        iv_export_video.setEnabled(true);
        iv_export_video.setColorFilter(null);
        iv_remove_video_frame.setEnabled(true);
        iv_remove_video_frame.setColorFilter(null);
    }

    @Override
    public void openBoard(int boardIndex, boolean isEdit) {
        // Both indices are set, so later saves and the info button refer to this board.
        editingBoardIndex = boardIndex;
        currentBoardIndex = boardIndex;
        // Edit mode shows cancel and the second save button and hides loading, reset, video, share
        // and settings; otherwise the normal toolbar comes back.
        if (isEdit) {
            iv_cancel.setVisibility(View.VISIBLE);
            iv_save.setVisibility(View.GONE);
            iv_save2.setVisibility(View.VISIBLE);
            iv_load.setVisibility(View.INVISIBLE);
            ivReset.setVisibility(View.INVISIBLE);
            iv_video.setVisibility(View.INVISIBLE);
            iv_share_board.setVisibility(View.GONE);
            iv_settings.setVisibility(View.GONE);
            return;
        }
        iv_cancel.setVisibility(View.GONE);
        iv_save.setVisibility(View.VISIBLE);
        iv_save2.setVisibility(View.GONE);
        iv_load.setVisibility(View.VISIBLE);
        ivReset.setVisibility(View.VISIBLE);
        iv_video.setVisibility(View.VISIBLE);
        iv_share_board.setVisibility(View.VISIBLE);
        iv_settings.setVisibility(View.VISIBLE);
    }

    /**
     * Moves an object view by id; unknown ids are ignored.
     */
    @Override
    public void moveExtraObject(int x, int y, int componentId) {
        View componentView = objectsContainer.findViewById(componentId);
        if (componentView != null) {
            componentView.setX(x);
            componentView.setY(y);
        }
    }

    @Override
    public void exportOrScanRecording() {
        // MediaStore output only needs the pending flag cleared; file output is handed to the
        // media scanner.
        if (recorder.isMediaStoreOutput()) {
            //the recording was written as pending to the media store, mark it as done
            markVideoNotPending();
            return;
        }
        scanRecordedFile();
    }

    @Override
    public void centerPlayerAt(int x, int y, int playerIndex) {
        // The height is taken as 0.75 of the width rather than measured. Example: width 80 gives
        // height 60, so a centre of (200, 150) places the view at (160, 120).
        PlayerView playerView = getPlayerOnField(playerIndex);
        if (playerView != null) {
            int width = playerView.getWidth();
            int height = (int) (playerView.getWidth() * 0.75);
            setViewPosition(x - width / 2, y - height / 2, playerView);
            // Reports the view's resulting position to the presenter.
            presenter.moveDraggedPlayer(playerView.getX(), playerView.getY(), playerView.getPlayer());
        }
    }

    @Override
    public void dismissDialog() {
        // Closes the dialog that prepareExport created.
        progressDialog.dismiss();
    }

    @Override
    public void showLineColorOptions() {
        // Shows the line colors with an animated transition.
        TransitionManager.beginDelayedTransition(rlBottomDrawingActionsLayout, BoardTransitions.create());
        glLineColorsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearBoard() {
        // Walks backwards so removing a child does not shift the ones still to be visited; player
        // views are kept.
        for (int i = objectsContainer.getChildCount() - 1; i >= 0; i--) {
            if (!(objectsContainer.getChildAt(i) instanceof PlayerView)) {
                objectsContainer.removeViewAt(i);
            }
        }
        // Reapplies the default piece visibility for the current sport after the board is cleared.
        updateDefaultPiecesForSport();
    }

    @Override
    public void setPlayerStyle(int playerIndex, int style) {
        PlayerView playerView = getPlayerOnField(playerIndex);
        if (playerView != null) {
            // Unknown indices are ignored.
            playerView.setPlayerStyle(style);
        }
    }

    @Override
    public void animateFrames(List<FrameSequence> frameSequences, HashMap<Integer, BoardObject> boardObjectsMap,
                              List<ObjectAnimator> animators, Handler handler, boolean export) {
        // Schedules each transition from frame i-1 to i at (i-1) * 1800 ms: a 1600 ms move
        // followed by a 200 ms pause. Example: three frames give steps at 0 and 1800 ms.
        for (int i = 1; i < frameSequences.size(); i++) {
            int frame = i - 1;
            FrameSequence sourceFrameSequence = frameSequences.get(frame);
            FrameSequence targetFrameSequence = frameSequences.get(i);
            // At the start of each step, the frame advance task and the line update for the target
            // frame are posted on the caller's handler.
            FrameAdvanceTask task = new FrameAdvanceTask(presenter, this, frameSequences.size(), frame);
            long frameLong = frame;
            long delay = frameLong * 1600L + frameLong * 200L;
            handler.postDelayed(task, delay);
            handler.postDelayed(new FrameUpdateTask(presenter, targetFrameSequence.getLines()), delay);

            // Player states of both frames are indexed by animation object id, so each view can
            // find its start and target.
            HashMap<Integer, VideoFramePlayer> currentFramePlayerIndex = FrameIndex.indexPlayers(sourceFrameSequence.getPlayers());
            HashMap<Integer, VideoFramePlayer> nextFramePlayerIndex = FrameIndex.indexPlayers(targetFrameSequence.getPlayers());

            for (PlayerView playerView : teamAplayers) {
                PlayerOnBoard pickedPlayer = playerView.getPlayer();
                VideoFramePlayer currentObject = currentFramePlayerIndex.get(pickedPlayer.getAniObjID());
                VideoFramePlayer targetObject = nextFramePlayerIndex.get(pickedPlayer.getAniObjID());
                // A player gets an animator only when its model position differs from the target
                // frame's position.
                if (pickedPlayer.getX() != targetObject.getX() || pickedPlayer.getY() != targetObject.getY()) {
                    Log.d("PLAYER", "FRAME: " + frame + " MOVED: " + pickedPlayer.getAniObjID());
                    Path path = new Path();
                    //if the player didn't exist on prev frame we use current position as current
                    if (currentObject != null) {
                        path.moveTo(currentObject.getX(), currentObject.getY());
                    } else {
                        path.moveTo(playerView.getX(), playerView.getY());
                    }
                    path.lineTo(targetObject.getX(), targetObject.getY());
                    // A two-property Path animator moves X and Y together along the straight path.
                    ObjectAnimator anim = ObjectAnimator.ofFloat(playerView, View.X, View.Y, path);
                    anim.setDuration(1600L);
                    // Every animator starts now with a delay and is added to the caller's list, so
                    // the caller can cancel them all.
                    anim.setStartDelay(delay);
                    anim.start();
                    animators.add(anim);
                }
            }

            // Same as the team A loop above, for team B.
            for (PlayerView playerView : teamBplayers) {
                PlayerOnBoard pickedPlayer = playerView.getPlayer();
                VideoFramePlayer currentObject = currentFramePlayerIndex.get(pickedPlayer.getAniObjID());
                VideoFramePlayer targetObject = nextFramePlayerIndex.get(pickedPlayer.getAniObjID());
                if (pickedPlayer.getX() != targetObject.getX() || pickedPlayer.getY() != targetObject.getY()) {
                    Log.d("PLAYER", "FRAME: " + frame + " MOVED: " + pickedPlayer.getAniObjID());
                    Path path = new Path();
                    //if the player didn't exist on prev frame we use current position as current
                    if (currentObject != null) {
                        path.moveTo(currentObject.getX(), currentObject.getY());
                    } else {
                        path.moveTo(playerView.getX(), playerView.getY());
                    }
                    path.lineTo(targetObject.getX(), targetObject.getY());
                    ObjectAnimator anim = ObjectAnimator.ofFloat(playerView, View.X, View.Y, path);
                    anim.setDuration(1600L);
                    anim.setStartDelay(delay);
                    anim.start();
                    animators.add(anim);
                }
            }

            // Object states of both frames are indexed by animation object id.
            HashMap<Integer, VideoFrameObject> currentFrameIndex = FrameIndex.indexObjects(sourceFrameSequence.getObjects());
            HashMap<Integer, VideoFrameObject> targetFrameIndex = FrameIndex.indexObjects(targetFrameSequence.getObjects());

            for (Integer viewId : boardObjectsMap.keySet()) {
                BoardObject boardObject = boardObjectsMap.get(viewId);
                View boardObjectView = findViewById(viewId);
                VideoFrameObject currentObject = currentFrameIndex.get(boardObject.getAniObjID());
                VideoFrameObject targetObject = targetFrameIndex.get(boardObject.getAniObjID());
                // An object that first appears in the target frame jumps there at the step's
                // start, with zero-length animators setting position, alpha 1, scale and rotation.
                if (currentObject == null && targetObject != null) {
                    //--------------------------------- OBJECT CREATED -------------------------------------------------
                    Log.d("OBJECT", "FRAME: " + frame + " ADDED: " + boardObject.getAniObjID());
                    Path path = new Path();
                    path.moveTo(targetObject.getX(), targetObject.getY());
                    ObjectAnimator init = ObjectAnimator.ofFloat(boardObjectView, View.X, View.Y, path);
                    init.setDuration(0L);
                    init.setStartDelay(delay);
                    init.start();
                    animators.add(init);

                    ObjectAnimator animation = ObjectAnimator.ofFloat(boardObjectView, "alpha", 1.0F);
                    animation.setDuration(0L);
                    animation.setStartDelay(delay);
                    animation.start();
                    animators.add(animation);

                    ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(boardObjectView, "scaleX", BoardObject.getScaleFactor(targetObject.getScale()));
                    scaleXAnimation.setDuration(0L);
                    scaleXAnimation.setStartDelay(delay);
                    scaleXAnimation.start();
                    animators.add(scaleXAnimation);

                    ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(boardObjectView, "scaleY", BoardObject.getScaleFactor(targetObject.getScale()));
                    scaleYAnimation.setDuration(0L);
                    scaleYAnimation.setStartDelay(delay);
                    scaleYAnimation.start();
                    animators.add(scaleYAnimation);

                    ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(boardObjectView, "rotation", targetObject.getRotation());
                    rotateAnimation.setDuration(0L);
                    rotateAnimation.setStartDelay(delay);
                    rotateAnimation.start();
                    animators.add(rotateAnimation);
                } else if (currentObject != null && targetObject == null) {
                    //------------------------------------ OBJECT REMOVED ------------------------------------------------
                    Log.d("OBJECT", "FRAME: " + frame + " DELETED: " + boardObject.getAniObjID());
                    // An object that leaves the target frame becomes transparent at the step's
                    // start; its view stays in the container.
                    ObjectAnimator animation = ObjectAnimator.ofFloat(boardObjectView, "alpha", 0.0F);
                    animation.setDuration(0L);
                    animation.setStartDelay(delay);
                    animation.start();
                    animators.add(animation);
                } else if (targetObject != null) {
                    //---------------------------------- OBJECT MOVED -----------------------------------------------------
                    Log.d("OBJECT", "FRAME: " + frame + " MOVED: " + boardObject.getAniObjID());
                    // A moved object travels for 1600 ms, while alpha, scale and rotation switch
                    // to the target values at the step's start.
                    Path path = new Path();
                    if (currentObject != null) {
                        path.moveTo(currentObject.getX(), currentObject.getY());
                    } else {
                        path.moveTo(targetObject.getX(), targetObject.getY());
                    }
                    path.lineTo(targetObject.getX(), targetObject.getY());

                    ObjectAnimator anim = ObjectAnimator.ofFloat(boardObjectView, View.X, View.Y, path);
                    anim.setDuration(1600L);
                    anim.setStartDelay(delay);
                    anim.start();
                    animators.add(anim);

                    ObjectAnimator animation = ObjectAnimator.ofFloat(boardObjectView, "alpha", 1.0F);
                    animation.setDuration(0L);
                    animation.setStartDelay(delay);
                    animation.start();
                    animators.add(animation);

                    ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(boardObjectView, "scaleX", BoardObject.getScaleFactor(targetObject.getScale()));
                    scaleXAnimation.setDuration(0L);
                    scaleXAnimation.setStartDelay(delay);
                    scaleXAnimation.start();
                    animators.add(scaleXAnimation);

                    ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(boardObjectView, "scaleY", BoardObject.getScaleFactor(targetObject.getScale()));
                    scaleYAnimation.setDuration(0L);
                    scaleYAnimation.setStartDelay(delay);
                    scaleYAnimation.start();
                    animators.add(scaleYAnimation);

                    ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(boardObjectView, "rotation", targetObject.getRotation());
                    rotateAnimation.setDuration(0L);
                    rotateAnimation.setStartDelay(delay);
                    rotateAnimation.start();
                    animators.add(rotateAnimation);

                    if (boardObjectView instanceof TextView) {
                        TextView noteTextView = (TextView) boardObjectView;
                        noteTextView.setTypeface(null, targetObject.getTextStyle());
                        noteTextView.setTextSize(targetObject.getTestSize());
                        noteTextView.setText(targetObject.getNote());
                    }
                }
            }
        }
        // Playback ends (n-1) * 1600 + (n-2) * 200 ms after starting. Example: n = 3 gives 3200 +
        // 200 = 3400 ms, which is when the last step starting at 1800 ms finishes.
        handler.postDelayed(() -> onVideoFramesFinished(frameSequences, export),
                (frameSequences.size() - 1) * 1600L + (frameSequences.size() - 2) * 200L);
    }

    /**
     * Applies the state of the given frame to the board objects
     */
    @Override
    public void applyFrame(HashMap<Integer, BoardObject> boardObjectsMap, HashMap<Integer, VideoFrameObject> frameObjects) {
        // Each board object is matched to the frame by animation object id. Found objects take the
        // frame's position, scale, rotation and note text; the rest are hidden with alpha 0, so
        // the same views are reused across frames. Objects without a view are skipped.
        for (Integer viewId : boardObjectsMap.keySet()) {
            VideoFrameObject frameObject = frameObjects.get(boardObjectsMap.get(viewId).getAniObjID());
            View boardObjectView = findViewById(viewId);
            if (boardObjectView == null) {
                continue;
            }
            if (frameObject != null) {
                boardObjectView.setX(frameObject.getX());
                boardObjectView.setY(frameObject.getY());
                boardObjectView.setScaleX(BoardObject.getScaleFactor(frameObject.getScale()));
                boardObjectView.setScaleY(BoardObject.getScaleFactor(frameObject.getScale()));
                boardObjectView.setRotation(frameObject.getRotation());
                if (boardObjectView instanceof TextView) {
                    TextView noteTextView = (TextView) boardObjectView;
                    noteTextView.setTypeface(null, frameObject.getTextStyle());
                    noteTextView.setTextSize(frameObject.getTestSize());
                    noteTextView.setText(frameObject.getNote());
                }
                boardObjectView.setAlpha(1.0F);
                continue;
            }
            boardObjectView.setAlpha(0.0F);
        }
    }

    @Override
    public void showInfoButton(int selectedBoardIndex) {
        // Remembers the board so onInfoClicked can open its details.
        currentBoardIndex = selectedBoardIndex;
        //Show info button on top of screen
        iv_info.setVisibility(View.VISIBLE);
        if (hints.getInt("hint_play_info") == 0) {
            showPlayInfoHint(iv_info);
        }
    }

    @Override
    public void openEditPlayer(PlayerOnBoard playerOnBoard) {
        setHintsEnabled(false);
        // The player editor is opened with the player's id and team id.
        AddPlayerFragment.newInstance(playerOnBoard.getPlayerData().getId(), playerOnBoard.getPlayerData().getTeam().getId())
                .show(getSupportFragmentManager(), "EditPlayer");
    }

    @Override
    public void openSettings() {
        // Clears playbookOpen, so hints can show again on resume.
        playbookOpen = false;
        setHintsEnabled(false);
        SettingsDialogFragment newFragment = SettingsDialogFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.container, newFragment, "settings").addToBackStack("settings").commit();
    }

    @Override
    public void setPlayPauseState(boolean isPlaying) {
        // True shows an enabled play button; false shows pause and leaves play hidden, disabled
        // and greyed.
        iv_pause_video.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
        iv_play_video.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        if (isPlaying) {
            iv_play_video.setEnabled(true);
            iv_play_video.setColorFilter(null);
            return;
        }
        iv_play_video.setEnabled(false);
        iv_play_video.setColorFilter(ContextCompat.getColor(this, 2131099766));
    }

    public void animateSubstitution(PlayerOnBoard playerOnField, PlayerOnBoard substitutionPlayer, View viewOnField,
                                    View liveSubstitution, int shape, int color, int style, int size) {
        // Does nothing unless both views exist. Both real views are rebound to their new players
        // at once, and the overlay, showing the incoming player, moves in 300 ms from one slot to
        // the other.
        if (viewOnField != null && liveSubstitution != null) {
            int[] fieldPosition = new int[2];
            int[] substitutePosition = new int[2];
            viewOnField.getLocationOnScreen(fieldPosition);
            liveSubstitution.getLocationOnScreen(substitutePosition);
            // getY is relative to each view's row, so the row's own y is added to get positions in
            // the shared parent.
            int fieldRowY = (int) ((ViewGroup) viewOnField.getParent()).getY();
            int substituteRowY = (int) ((ViewGroup) liveSubstitution.getParent()).getY();
            setViewPosition(substitutePosition[0], liveSubstitution.getY() + substituteRowY, playerSubstituteAnimView);
            bindPlayerView(playerSubstituteAnimView, substitutionPlayer, shape, color, style, size);
            bindPlayerView((PlayerView) viewOnField, substitutionPlayer, shape, color, style, size);
            bindPlayerView((PlayerView) liveSubstitution, playerOnField, shape, color, style, size);
            playerSubstituteAnimView.setVisibility(View.VISIBLE);

            AnimatorSet liveSubstitutionSwap = new AnimatorSet();
            ObjectAnimator xAnimation = ObjectAnimator.ofFloat(playerSubstituteAnimView, "x", fieldPosition[0]);
            ObjectAnimator yAnimation = ObjectAnimator.ofFloat(playerSubstituteAnimView, "y", viewOnField.getY() + fieldRowY);
            liveSubstitutionSwap.setDuration(300L);
            liveSubstitutionSwap.setInterpolator(new LinearInterpolator());
            liveSubstitutionSwap.playTogether(xAnimation, yAnimation);
            // While the animation runs, animating blocks the long-press drags of players and
            // objects.
            liveSubstitutionSwap.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    playerSubstituteAnimView.setVisibility(View.GONE);
                    viewOnField.setVisibility(View.VISIBLE);
                    animating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                }
            });
            liveSubstitutionSwap.start();
        }
    }

    @Override
    public void logRecordingStart() {
        // Only logs the start.
        Log.d("Recorder", "OnStartRecording called");
    }

    @Override
    public PlacedPlayer createSecondTeamPlayer(PlayerOnBoard playerOnBoard, int playerIndex, int shape,
                                               int color, int style, int size, boolean mainField) {
        // New team B players are placed on team B's stub.
        return createSecondTeamPlayerAt(playerOnBoard, playerIndex, mainField, secondTeamStubPosition.getX(), secondTeamStubPosition.getY(),
                shape, color, style, size);
    }

    @Override
    public void showObjectPopup(int selectedObjectId) {
        // Builds the popup on first use, sets the scale bar from the object's scale, shows the
        // note edit button only for type 99, and anchors the popup below the object view.
        if (objectsPopup == null) {
            createObjectsPopup();
        }
        View actionView = findViewById(selectedObjectId);
        if (actionView != null) {
            BoardObject boardObject = presenter.getObject(selectedObjectId);
            if (boardObject != null) {
                ProgressBar scaleBar = (SeekBar) objectsPopup.getContentView().findViewById(R.id.sb_scale);
                if (scaleBar != null) {
                    scaleBar.setProgress(2 - boardObject.getScale());
                }
                ImageView editNoteButton = objectsPopup.getContentView().findViewById(R.id.iv_delete);
                if (boardObject.getType() == 99) {
                    editNoteButton.setVisibility(View.VISIBLE);
                } else {
                    editNoteButton.setVisibility(View.GONE);
                }
            }
            objectsPopup.showAsDropDown(actionView);
        }
    }

    @Override
    public void clearLoading() {
        // Creates the recorder and the seek listener on first use only, then switches to the video
        // toolbar. Remove, play and export stay disabled until setTimeline sees enough frames.
        if (recorder == null) {
            recorder = new ScreenRecorder(this, this);
        }
        if (frameSeekListener == null) {
            frameSeekListener = new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    presenter.showVideoFrame(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            };
            iv_video_frame_seek_bar.setOnSeekBarChangeListener(frameSeekListener);
        }
        hidePanels();
        resetPlaybackView();
        // The presenter refreshes its state after the panels are hidden.
        presenter.refreshState();
        showVideoModeHint();
        iv_remove_video_frame.setEnabled(false);
        iv_remove_video_frame.setColorFilter(ContextCompat.getColor(this, 2131099766));
        iv_play_video.setEnabled(false);
        iv_play_video.setColorFilter(ContextCompat.getColor(this, 2131099766));
        iv_export_video.setEnabled(false);
        iv_export_video.setColorFilter(ContextCompat.getColor(this, 2131099766));
        toolbar.setVisibility(View.INVISIBLE);
        toolbarVideo.setVisibility(View.VISIBLE);
        objectsActionBtn.setVisibility(View.VISIBLE);
        ivRedoActionArrow.setVisibility(View.INVISIBLE);
    }

    @Override
    public void moveToFirstStub(int playerIndex) {
        // Puts a player back on team A's stub and reports that position to the presenter.
        PlayerView playerAToStub = getPlayerOnField(playerIndex);
        if (playerAToStub != null) {
            setViewPosition(firstTeamStubPosition.getX(), firstTeamStubPosition.getY(), playerAToStub);
            presenter.moveDraggedPlayer(firstTeamStubPosition.getX(), firstTeamStubPosition.getY(), playerAToStub.getPlayer());
        }
    }

    @Override
    public AndroidInjector androidInjector() {
        return androidInjector;
    }

    @Override
    public void drawLine(Line line) {
        boardView.addLine(line);
    }

    @Override
    public void disableRedo() {
        ivRedoActionArrow.setEnabled(false);
        // Greys the redo icon with a tint as well as disabling it.
        ImageViewCompat.setImageTintList(ivRedoActionArrow, ColorStateList.valueOf(ContextCompat.getColor(this, 2131099766)));
    }

    @Override
    public void animateFramesFrom(List<FrameSequence> frameSequences, HashMap<Integer, BoardObject> boardObjectsMap,
                                  List<ObjectAnimator> animators, Handler handler, int fromFrame) {
        // Schedules only the frame advance and line update tasks from fromFrame on, without view
        // animators. Example: five frames from frame 2 post steps at 0, 1800 and 3600 ms and
        // finish at 3 * 1600 + 2 * 200 = 5200 ms.
        for (int i = fromFrame; i < frameSequences.size(); i++) {
            FrameSequence targetFrameSequence = frameSequences.get(i);
            // The advance task gets i - 1, the frame being left.
            FrameAdvanceTask task = new FrameAdvanceTask(presenter, this, frameSequences.size(), i - 1);
            long step = i - fromFrame;
            long delay = 1600L * step + step * 200L;
            handler.postDelayed(task, delay);
            handler.postDelayed(new FrameUpdateTask(presenter, targetFrameSequence.getLines()), delay);
        }
        handler.postDelayed(() -> onVideoFramesFinishedAll(frameSequences),
                (frameSequences.size() - fromFrame) * 1600L + (frameSequences.size() - fromFrame - 1) * 200L);
    }

    @Override
    public void setTimeline(int totalFrames, int currentFrame) {
        // When the current frame equals the total it is shown as is, otherwise as 1-based.
        // Example: total 4 with current 1 shows "2/4", and total 4 with current 4 shows "4/4".
        if (totalFrames == currentFrame) {
            iv_video_frame_text_view.setText(currentFrame + "/" + totalFrames);
        } else {
            iv_video_frame_text_view.setText((currentFrame + 1) + "/" + totalFrames);
        }
        // The listener is detached while max and progress are set, so these changes do not call
        // presenter.showVideoFrame.
        iv_video_frame_seek_bar.setOnSeekBarChangeListener(null);
        iv_video_frame_seek_bar.setMax(totalFrames - 1);
        iv_video_frame_seek_bar.setProgress(currentFrame);
        iv_video_frame_seek_bar.setOnSeekBarChangeListener(frameSeekListener);
        // Removing needs at least one frame; playing and exporting need at least two, since each
        // step moves between two frames.
        if (totalFrames > 0) {
            iv_remove_video_frame.setEnabled(true);
            iv_remove_video_frame.setColorFilter(null);
        } else {
            iv_remove_video_frame.setEnabled(false);
            iv_remove_video_frame.setColorFilter(ContextCompat.getColor(this, 2131099766));
        }
        if (totalFrames > 1) {
            iv_play_video.setEnabled(true);
            iv_play_video.setColorFilter(null);
            iv_export_video.setEnabled(true);
            iv_export_video.setColorFilter(null);
            return;
        }
        iv_play_video.setEnabled(false);
        iv_play_video.setColorFilter(ContextCompat.getColor(this, 2131099766));
        iv_export_video.setEnabled(false);
        iv_export_video.setColorFilter(ContextCompat.getColor(this, 2131099766));
    }

    @Override
    public int addNote(String initialText, int initialNoteTypeFace, int initialTextSize, float x, float y,
                             int rotation, int scale) {
        // The tag 99 marks the view as a note; showObjectPopup and the drop handler use the same
        // value. The text color follows the rule in updateTextColors.
        TextView view = (TextView) getLayoutInflater().inflate(2131558430, objectsContainer, false);
        view.setScaleX(BoardObject.getScaleFactor(scale));
        view.setScaleY(BoardObject.getScaleFactor(scale));
        view.setText(initialText);
        view.setTextColor((presenter.getSportIndex() == 1 || presenter.getColorIndex() == 1) ? Color.BLACK : Color.WHITE);
        view.setTextSize(initialTextSize);
        view.setTypeface(null, initialNoteTypeFace);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.setX(x - view.getWidth() / 2);
        view.setY(y - view.getHeight() / 2);
        view.setRotation(rotation);
        view.setTag(Integer.valueOf(99));
        view.setId(ViewIds.generateId());
        // A long press moves the note by drag, and a double tap selects it and opens the object
        // popup.
        view.setOnTouchListener(new ExtraObjectTouchListener(view, "CLIP_DATA_EXTRA_OBJECT_MOVE", null,
                new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                selectedObjectId = view.getId();
                view.setAlpha(1.0F);
                presenter.showObjectPopup(selectedObjectId);
                return super.onDoubleTap(e);
            }
        })));
        view.setOnDragListener(new ExtraObjectDragListener());
        objectsContainer.addView(view);
        // The generated id is returned so the presenter can refer to this note later.
        return view.getId();
    }

    @Override
    public void swapSubstitutePlayers(PlayerOnBoard playerOnField, PlayerOnBoard substitutePlayer, int substituteIndex,
                                      int fieldIndex, int shape, int color,
                                      int style, int size) {
        // The reverse of swapPlayers: the overlay moves from the field slot to the substitute
        // slot.
        animateSubstitution(playerOnField, substitutePlayer, getSubstitutePlayer(substituteIndex), getPlayerOnField(fieldIndex),
                shape, color, style, size);
    }

    @Override
    public PlacedPlayer createSecondTeamPlayerAt(PlayerOnBoard playerOnBoard, int playerIndex, boolean mainField, float x,
                                                 float y, int shape, int color, int style, int size) {
        // Indexes teamBplayers directly, so playerIndex here is 0 to 10, not the global 11 to 21.
        // It returns the requested x and y rather than reading them back from the view.
        PlayerView playerView = teamBplayers[playerIndex];
        bindPlayerView(playerView, playerOnBoard, shape, color, style, size);
        setViewPosition(x, y, playerView);
        playerView.setVisibility(mainField ? View.VISIBLE : View.INVISIBLE);
        return new PlacedPlayer(x, y, playerView.getId());
    }

    @Override
    public void editNoteText(int viewId, String note, int noteTypeFace, int textSize) {
        // Only text views are changed.
        View objectView = findViewById(viewId);
        if (objectView instanceof TextView) {
            TextView noteTextView = (TextView) objectView;
            noteTextView.setTypeface(null, noteTypeFace);
            noteTextView.setTextSize(textSize);
            noteTextView.setText(note);
        }
    }

    @Override
    public void enableRedo() {
        ivRedoActionArrow.setEnabled(true);
        // Clears the grey tint set by disableRedo.
        ImageViewCompat.setImageTintList(ivRedoActionArrow, null);
    }

    @Override
    public void setPlayButtons(boolean isVideoMode) {
        // True shows a disabled play button; false shows pause and an enabled play button.
        iv_pause_video.setVisibility(isVideoMode ? View.GONE : View.VISIBLE);
        iv_play_video.setVisibility(isVideoMode ? View.VISIBLE : View.GONE);
        if (isVideoMode) {
            iv_play_video.setEnabled(false);
            iv_play_video.setColorFilter(ContextCompat.getColor(this, 2131099766));
            return;
        }
        iv_play_video.setEnabled(true);
        iv_play_video.setColorFilter(null);
    }

    @Override
    public void showMessageDialog(String title, String message, DialogCode code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // CODE_VIDEO_OBJECTS chains to the video objects hint once the dialog is closed.
                if (code == DialogCode.CODE_VIDEO_OBJECTS) {
                    showVideoObjectsHint(objectsActionBtn);
                }
            }
        });
        builder.create().show();
    }

    @Override
    public void setPlayerColor(int playerIndex, int shape, int color) {
        PlayerView playerView = getPlayerOnField(playerIndex);
        if (playerView != null) {
            // Unknown indices are ignored.
            playerView.refreshPlayerLayout(shape, color);
        }
    }

    @Override
    public void prepareExport() {
        // The spinner dialog is created on first use and reused for later exports.
        if (progressDialog == null) {
            (progressDialog = new ProgressDialog(this)).setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(getString(2131952044));
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    @Override
    public void showTextInputDialog() {
        // Asks for a video title and posts an ExportBoardEvent for the unsaved board (index -1)
        // with video on; onExportBoardEventReceived receives it through EventBus.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        EditText edittext = new EditText(this);
        edittext.setPadding(50, edittext.getPaddingTop(), 50, edittext.getPaddingBottom());
        edittext.setHint(2131951688);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        alert.setMessage(2131951795);
        alert.setView(edittext);
        alert.setCancelable(false);
        alert.setPositiveButton(getString(android.R.string.ok), (dialog, whichButton) -> {
            // Toggles the soft keyboard when the dialog closes, matching the keyboard forced open
            // by the focus listener.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            String videoTitle = String.valueOf(edittext.getText());
            EventBus.getDefault().post(new ExportBoardEvent(-1, videoTitle, true, null));
        });
        alert.setNegativeButton(getString(android.R.string.cancel), (dialog, whichButton) -> imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0));
        AlertDialog alertDialog = alert.show();
        edittext.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
        edittext.requestFocus();
    }

    @Override
    public void showObject(int componentId) {
        View componentView = objectsContainer.findViewById(componentId);
        if (componentView != null) {
            // Objects are hidden and shown through alpha; their views stay in the container.
            componentView.setAlpha(1.0F);
        }
    }

    @Override
    public int addObjectView(int icType, float x, float y, int rotation, int scale) {
        // The layout depends on the object type, the tag keeps the type, and the generated id is
        // returned to the presenter.
        ImageView pic = (ImageView) getLayoutInflater().inflate(ResourceMapper.getLayoutResId(icType), objectsContainer, false);
        pic.setScaleX(BoardObject.getScaleFactor(scale));
        pic.setScaleY(BoardObject.getScaleFactor(scale));
        pic.setX(x);
        pic.setY(y);
        pic.setRotation(rotation);
        pic.setTag(Integer.valueOf(icType));
        pic.setId(ViewIds.generateId());
        pic.setOnTouchListener(new ExtraObjectTouchListener(pic, "CLIP_DATA_EXTRA_OBJECT_MOVE", null,
                new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                selectedObjectId = pic.getId();
                pic.setAlpha(1.0F);
                presenter.showObjectPopup(selectedObjectId);
                return super.onDoubleTap(e);
            }
        })));
        pic.setOnDragListener(new ExtraObjectDragListener());
        objectsContainer.addView(pic);
        return pic.getId();
    }

    @Override
    public void showLineOptions() {
        TransitionManager.beginDelayedTransition(rlBottomDrawingActionsLayout, BoardTransitions.create());
        // Shows the line options with an animated transition.
        glLineOptionsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeObject(int componentId) {
        View componentView = objectsContainer.findViewById(componentId);
        if (componentView != null) {
            // The view only becomes transparent; ExtraObjectTouchListener ignores touches on views
            // with alpha 0, so a removed object cannot be dragged.
            componentView.setAlpha(0.0F);
        }
    }

    @Override
    public void setPlayerBoardColor(int playerIndex, int color) {
        PlayerView playerView = getPlayerOnField(playerIndex);
        if (playerView != null) {
            // The name color depends on the sport as well as the color index.
            playerView.updateNameColor(presenter.getSportIndex(), color);
        }
    }

    @Override
    public PlacedPlayer createMainTeamPlayer(PlayerOnBoard playerOnBoard, int playerIndex, boolean mainField, float x,
                                             float y, int shape, int color, int style, int size) {
        // Indices past the team A array throw, since only 11 team A field players exist.
        if (playerIndex >= teamAplayers.length) {
            throw new RuntimeException("Not a player on field exception");
        }
        PlayerView playerView = teamAplayers[playerIndex];
        bindPlayerView(playerView, playerOnBoard, shape, color, style, size);
        setViewPosition(x, y, playerView);
        playerView.setVisibility(mainField ? View.VISIBLE : View.INVISIBLE);
        // Returns the view's position as read back after placing it.
        return new PlacedPlayer(playerView.getX(), playerView.getY(), playerView.getId());
    }

    @Override
    public void showPlayer(int playerIndex) {
        // Unknown indices are ignored.
        View playerView = getPlayerOnField(playerIndex);
        if (playerView != null) {
            playerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateSubstituteColors(int color) {
        int sport = presenter.getSportIndex();
        //for team A
        for (int i = 0; i < 9; i++) {
            teamASubstitutes[i].updateNameColor(sport, color);
        }
        //for team B
        for (int i = 0; i < 9; i++) {
            teamBSubstitutes[i].updateNameColor(sport, color);
        }
    }

    @Override
    public void setLineType(int lineDash, int lineEnding, int lineShape) {
        boardView.setLineStyle(lineDash, lineEnding, lineShape);
        // The selector icon is chosen from the same three values passed to the board.
        int lineTypeResId = ResourceMapper.getGridResId(lineDash, lineEnding, lineShape);
        ivSelectLineType.setImageResource(lineTypeResId);
    }

    @Override
    public void resetExportState() {
        TransitionManager.beginDelayedTransition(rlBottomDrawingActionsLayout, BoardTransitions.create());
        // Hides the line options with an animated transition.
        glLineOptionsContainer.setVisibility(View.GONE);
    }

    @Override
    public void openPlaybook() {
        // Marks the playbook as open, so onResume does not show hints.
        playbookOpen = true;
        setHintsEnabled(false);
        PlaybookFragment newFragment = PlaybookFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.container, newFragment).addToBackStack("boards").commit();
    }

    public void bindPlayerData(PlayerView playerView, Player player, int shape, int color, int style, int size) {
        // Passes the player data and appearance to the view.
        playerView.bindPlayer(player, shape, color, style, size);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 777 matches startScreenCapture; a refused capture does nothing.
        if (requestCode == 777 && resultCode == RESULT_OK) {
            presenter.refreshAfterDelay();
            // An output that cannot be prepared shows an error dialog and no recording starts.
            if (!prepareVideoOutput()) {
                showMessageDialog(getResources().getString(2131951667), getResources().getString(2131951666), DialogCode.CODE_NONE);
                return;
            }
            // Recording starts 100 ms later; recordingActive is set only once the recorder has
            // been started.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recorder.start(data, resultCode, MainActivity.this);
                    recordingActive = true;
                }
            }, 100L);
        }
    }

    @OnClick(R.id.iv_board_objects2)
    public void onAddShapeActionClicked() {
        // Behaves exactly like the objects menu button.
        onBoardObjectsMenuOptionClicked();
    }

    @OnClick(R.id.iv_add_video_frame)
    public void onAddVideoFrameClicked() {
        // The add-frame button calls presenter.exportVideo.
        presenter.exportVideo();
    }

    /**
     * MAIN delivery runs these view changes on the UI thread whatever thread posts; the other
     * subscribers here use the default mode and run on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUpgradedEvent(AppUpgradedEvent appUpgradedEvent) {
        hidePremiumBadges();
        hideLockedObjects();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Subscribe
    public void onBoardColorSelected(BoardColorEvent boardColorEvent) {
        // Only the substitutes are recoloured here.
        int color = boardColorEvent.getColor();
        int sport = presenter.getSportIndex();
        //for team A
        for (int i = 0; i < 9; i++) {
            teamASubstitutes[i].updateNameColor(sport, color);
        }
        //for team B
        for (int i = 0; i < 9; i++) {
            teamBSubstitutes[i].updateNameColor(sport, color);
        }
    }

    @OnClick(R.id.iv_board_objects)
    public void onBoardObjectsMenuOptionClicked() {
        // Menu listeners are attached on the first open only; the presenter is told whether the
        // menu is currently shown.
        if (!extraMenuBuilt) {
            attachExtraObjectListeners();
            extraMenuBuilt = true;
        }
        presenter.setToolsHidden(rlExtraObjectsMenu.isShown());
    }

    @Subscribe
    public void onBoardSportSelected(BoardSportEvent boardSportEvent) {
        // Recolours the substitutes for the new sport and switches the default piece to match.
        int selectedSport = boardSportEvent.getSport();
        int color = boardSportEvent.getColor();
        //for team A
        for (int i = 0; i < 9; i++) {
            teamASubstitutes[i].updateNameColor(selectedSport, color);
        }
        //for team B
        for (int i = 0; i < 9; i++) {
            teamBSubstitutes[i].updateNameColor(selectedSport, color);
        }
        updateDefaultPiecesForSport();
    }

    @OnClick(R.id.iv_cancel)
    public void onCancelEditActionClicked() {
        // Restores the normal toolbar and sets both board indices to 0, then switches prefs to
        // new-board mode.
        openBoard(0, false);
        prefs.setNewBoardMode(true);
    }

    @Subscribe
    public void onChangeBallVisibilityEvent(BallVisibilityEvent ballVisibilityEvent) {
        // Only the piece that belongs to the current sport changes: the pack for sport 1, the ring
        // for sport 6, otherwise the ball.
        int sport = presenter.getSportIndex();
        if (sport == 1) {
            defaultPack.setVisibility(ballVisibilityEvent.isVisible() ? View.VISIBLE : View.GONE);
            return;
        }
        if (sport == 6) {
            defaultRing.setVisibility(ballVisibilityEvent.isVisible() ? View.VISIBLE : View.GONE);
            return;
        }
        defaultBall.setVisibility(ballVisibilityEvent.isVisible() ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onChangeGridVisibilityEvent(GridVisibilityEvent gridEvent) {
        // Sets the board's grid mode straight from the event.
        boardView.setGridMode(gridEvent.isVisible());
    }

    @OnClick(R.id.iv_trash)
    public void onClearAllClicked() {
        // The trash button calls presenter.clearSelection.
        presenter.clearSelection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558428);
        // Views must be bound before any of the setup below touches them.
        ButterKnife.bind(this);
        App.getInstance().analytics = new Analytics(this);
        App.getInstance().services = new ActivityServices(this);
        App.getInstance().billing = new BillingManager(this, prefs);
        // Board drops are handled on the main container, so drop coordinates are relative to it.
        mainContainer.setOnDragListener(boardDragListener);
        boardView.setBoardListener(this);
        // Drawing starts enabled only if the line color selector is already visible.
        boardView.setIsDrawingEnabled(ivSelectLineColor.isShown());
        presenter.bindView(this);
        boardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private void finishSetup() {
                presenter.refreshFormation();
                showWhatsNewOrHint();
            }

            @Override
            public void onGlobalLayout() {
                // Removing the listener makes this setup run only on the first layout, once the
                // board has a size.
                boardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                presenter.setBoardSize(boardView.getWidth(), boardView.getHeight());
                setCounts(presenter.getSportIndex(), presenter.getColorIndex(), presenter.getModeIndex());
                updateGridMode();
                // Players are set up before the default pieces, whose position uses the height of
                // a team A player.
                setupPlayers();
                positionDefaultPieces();
                if (prefs.isPremium()) {
                    hidePremiumBadges();
                }
                // The formation refresh and the what's-new or rating dialog come 400 ms after
                // layout.
                new Handler().postDelayed(() -> finishSetup(), 400L);
                scheduleInterstitialAd();
            }
        });
        WindowStyle.apply(getWindow());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and ends the billing connection when the activity is destroyed.
        presenter.detachView();
        App.getInstance().billing.endConnection();
    }

    @Subscribe
    public void onExportBoardEventReceived(ExportBoardEvent exportBoardEvent) {
        // Video exports need the storage permission only before API 29. Without it, the method
        // returns after requesting it and onRequestPermissionsResult continues from pendingExport.
        if (exportBoardEvent.isVideo()) {
            boolean isUnsaved = exportBoardEvent.getBoardIndex() == -1;
            setHintsEnabled(false);
            //access to external storage needed
            boolean permissionGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    || requestPermissionIfNeeded(Manifest.permission.WRITE_EXTERNAL_STORAGE, 23);
            exportFailed = false;
            pendingExport = exportBoardEvent;
            exportStartTime = System.currentTimeMillis();
            if (permissionGranted) {
                // An unsaved board (index -1) starts from frame 0; a saved one is loaded first.
                if (isUnsaved) {
                    presenter.showVideoFrame(0);
                } else {
                    presenter.loadGame(exportBoardEvent.getBoardIndex(), false, exportBoardEvent.isVideo(), true);
                }
                recordHeaderTextView.setText(exportBoardEvent.getTitle());
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(2131951795);
                builder.setMessage(2131951794);
                builder.setCancelable(false);
                // Screen capture starts only after the user confirms this dialog.
                builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startScreenCapture();
                    }
                });
                builder.show();
                return;
            }
        } else {
            // Image exports share the given bytes, or a capture of the board when there are none;
            // nothing is shared if saving returns no URI.
            byte[] imageBytes = exportBoardEvent.imageBytes;
            Uri uri;
            if (imageBytes == null) {
                uri = ImageShare.saveBitmap(captureBoardBitmap(), this);
            } else {
                uri = ImageShare.saveBytes(imageBytes, this);
            }
            if (uri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("image/*");
                startActivity(Intent.createChooser(shareIntent, getString(2131951790)));
            }
        }
    }

    @OnClick({R.id.iv_record_video, R.id.iv_export_video})
    public void onExportVideoClicked() {
        // Both the record and export buttons request the export through the presenter.
        presenter.requestVideoExport();
    }

    @OnClick(R.id.iv_info)
    public void onInfoClicked() {
        //Show board details fragment for current board
        int boardIndex = currentBoardIndex;
        // Only runs when a board is set.
        if (boardIndex != -1) {
            BoardDetailsFragment.newInstance(boardIndex).show(getSupportFragmentManager(), "boardDetailsFragment");
        }
    }

    @OnClick(R.id.iv_select_line_color_holder)
    public void onLineColorOptionsClicked() {
        // Passes whether the color container is shown now, so the presenter can toggle it.
        presenter.setExportMode(glLineColorsContainer.isShown());
    }

    @OnClick({R.id.iv_line_color_red_button, R.id.iv_line_color_blue_button, R.id.iv_line_color_green_button, R.id.iv_line_color_color_blind_button})
    public void onLineColorSelected(View view) {
        // The index starts at 3, which is the value for the red button: red 3, blue 1, green 0 and
        // the color-blind button 2.
        int lineColorIndex = 3;
        switch (view.getId()) {
            case R.id.iv_line_color_red_button:
                boardView.setLineColor(ContextCompat.getColor(this, android.R.color.black));
                break;
            case R.id.iv_line_color_blue_button:
                boardView.setLineColor(ContextCompat.getColor(this, 2131099694));
                lineColorIndex = 1;
                break;
            case R.id.iv_line_color_green_button:
                boardView.setLineColor(ContextCompat.getColor(this, 2131100470));
                lineColorIndex = 0;
                break;
            case R.id.iv_line_color_color_blind_button:
                boardView.setLineColor(ContextCompat.getColor(this, 2131100514));
                lineColorIndex = 2;
                break;
            default:
                break;
        }
        presenter.setLineColor(lineColorIndex);
    }

    @OnClick(R.id.toggle_btn_line_thickness)
    public void onLineThicknessOptionsClicked() {
        // Passes whether the thickness container is shown now, so the presenter can toggle it.
        presenter.setToolbarMode(glLineThicknessesContainer.isShown());
    }

    @OnClick({R.id.iv_line_thickness_0_button, R.id.iv_line_thickness_1_button, R.id.iv_line_thickness_2_button})
    public void onLineThicknessSelected(View view) {
        // Button 0 and any unlisted id give thickness 0.
        int thicknessGlobalIndex = 0;
        switch (view.getId()) {
            case R.id.iv_line_thickness_1_button:
                thicknessGlobalIndex = 1;
                break;
            case R.id.iv_line_thickness_2_button:
                thicknessGlobalIndex = 2;
                break;
            default:
                break;
        }
        boardView.setLineThickness(thicknessGlobalIndex);
        presenter.setLineThickness(thicknessGlobalIndex);
    }

    @OnClick({R.id.iv_line_contin_arrow_ending, R.id.toggle_btn_line_type_01, R.id.toggle_btn_line_type_02, R.id.toggle_btn_line_type_03,
            R.id.iv_line_contin_no_ending, R.id.toggle_btn_line_type_04, R.id.toggle_btn_line_type_05, R.id.toggle_btn_line_type_06,
            R.id.iv_line_dash_arrow_ending, R.id.toggle_btn_line_type_07, R.id.toggle_btn_line_type_08, R.id.toggle_btn_line_type_09,
            R.id.iv_line_dash_no_ending, R.id.toggle_btn_line_type_10, R.id.toggle_btn_line_type_11, R.id.toggle_btn_line_type_12})
    public void onLineTypeOptionsItemClicked(PremiumAwareImageView selectedBtn) {
        // Premium line types open the premium dialog for non-premium users and change nothing.
        if (selectedBtn.isPremium() && !prefs.isPremium()) {
            showPremiumDialog();
            return;
        }
        int iLineType = 0;
        // All sixteen buttons are deselected, then the clicked one is selected.
        setSelectedImages(lineTypeImageViews, false);
        setSelectedImages(Arrays.asList(ivLineContArrowEnding, ivLineContNoEnding, ivLineDashArrowEnding, ivLineDashNoEnding), false);
        // Defaults are type 0, col type 1 and thickness 4; each case overrides some of them, and
        // an unlisted id gives 0, 0 and 0.
        int iColType = 1;
        selectedBtn.setSelected(true);
        int iLineThick = 4;
        switch (selectedBtn.getId()) {
            case 2131362267:
                iLineThick = 1;
                iColType = 0;
                break;
            case 2131362268:
                iLineThick = 1;
                iColType = 0;
                iLineType = 1;
                break;
            case 2131362269:
                iColType = 0;
                break;
            case 2131362270:
                iColType = 0;
                iLineType = 1;
                break;
            case 2131362272:
                iLineThick = 0;
                iLineType = 1;
                iColType = 0;
                break;
            case 2131362273:
                iColType = 0;
                iLineThick = 2;
                break;
            case 2131362274:
                iColType = 0;
                iLineType = 1;
                iLineThick = 2;
                break;
            case 2131362275:
                iLineThick = 1;
                break;
            case 2131362276:
                iLineThick = 1;
                iLineType = 1;
                break;
            case 2131362277:
                break;
            case 2131362280:
                // This case sets thickness 0 and then falls into the next case, which sets type 1.
                iLineThick = 0;
                // falls through
            case 2131362278:
                iLineType = 1;
                break;
            case 2131362279:
                iLineThick = 0;
                break;
            case 2131362281:
                iLineThick = 2;
                break;
            case 2131362282:
                iLineType = 1;
                iLineThick = 2;
                break;
            default:
                iLineThick = 0;
                iColType = 0;
                break;
        }
        // The values go to the presenter in the order type, col type, thickness.
        presenter.setLineType(iLineType, iColType, iLineThick);
    }

    @OnClick(R.id.ll_line_types_container)
    public void onLineTypesOptionsClicked() {
        // Passes whether the line options are shown now, so the presenter can toggle them.
        presenter.setPlaybackMode(glLineOptionsContainer.isShown());
    }

    @OnClick(R.id.iv_load)
    public void onLoadBoardClicked() {
        // The load button calls presenter.showDrawingTools.
        presenter.showDrawingTools();
    }

    @OnClick(R.id.locked_item_action)
    public void onLockedItemActionClicked() {
        // The locked items button opens the premium dialog.
        showPremiumDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops an active recording.
        if (recordingActive) {
            resetRecordingState();
        }
    }

    @OnClick(R.id.iv_pause_video)
    public void onPauseVideoClicked() {
        presenter.pausePlayback();
    }

    @OnClick(R.id.iv_pencil)
    public void onPencilClicked() {
        // Passes the current drawing mode, so the presenter can toggle the drawing panel.
        presenter.setPanelVisible(drawingMode);
    }

    @OnClick(R.id.iv_play_video)
    public void onPlayVideoClicked() {
        presenter.resumePlayback();
    }

    @Subscribe
    public void onPlayerSizeSelected(PlayerSizeEvent sizeEvent) {
        // Resizes all nine substitutes of each team.
        int size = sizeEvent.getSize();
        //for team A
        for (int i = 0; i < 9; i++) {
            teamASubstitutes[i].setPlayerSize(size);
        }
        //for team B
        for (int i = 0; i < 9; i++) {
            teamBSubstitutes[i].setPlayerSize(size);
        }
    }

    @Subscribe
    public void onPlayerStyleSelected(PlayerStyleEvent styleEvent) {
        // Restyles all nine substitutes of each team.
        int style = styleEvent.getStyle();
        //for team A
        for (int i = 0; i < 9; i++) {
            teamASubstitutes[i].setPlayerStyle(style);
        }
        //for team B
        for (int i = 0; i < 9; i++) {
            teamBSubstitutes[i].setPlayerStyle(style);
        }
    }

    @OnClick(R.id.iv_quit_video_number)
    public void onQuitVideoClicked() {
        // Leaving video mode turns hints back on and clears playbookOpen.
        setHintsEnabled(true);
        playbookOpen = false;
        presenter.stopPlayback();
    }

    @OnClick(R.id.iv_redo_action)
    public void onRedoActionClicked() {
        // Undo and redo can both trigger the interstitial check.
        presenter.redo();
        maybeShowInterstitialAd();
    }

    @OnClick(R.id.iv_remove_video_frame)
    public void onRemoveVideoFrameClicked() {
        // Removes the current frame through the presenter.
        presenter.removeVideoFrame();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //RECEIVED WRITE EXTERNAL STORAGE PERMISSION
        if (requestCode == 23) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // This relies on pendingExport being set by onExportBoardEvent before the
                // permission request. As on the direct path, an unsaved board (index -1) starts
                // from frame 0 and a saved one is loaded.
                if (pendingExport.getBoardIndex() == -1) {
                    presenter.showVideoFrame(0);
                } else {
                    presenter.loadGame(pendingExport.getBoardIndex(), false, pendingExport.isVideo(), true);
                }
                recordHeaderTextView.setText(pendingExport.getTitle());
                //delayed to have time for the game to show up on screen
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startScreenCapture();
                    }
                }, 100L);
                return;
            }
            Toast.makeText(getApplicationContext(), "No permission for android.permission.WRITE_EXTERNAL_STORAGE", Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //if coming back from Playbook fragment dont show hints
        if (!playbookOpen) {
            showNextHint();
        }
    }

    @OnClick(R.id.iv_save)
    public void onSaveBoardClicked() {
        // The save button calls presenter.startPlayback.
        presenter.startPlayback();
    }

    @OnClick(R.id.iv_save2)
    public void onSaveEditedBoardClicked() {
        // Saves the board opened for editing under its index.
        presenter.saveEditedBoard(editingBoardIndex);
    }

    @OnClick(R.id.iv_save_video)
    public void onSaveVideoClicked() {
        // The save-video button calls presenter.startAnimation.
        presenter.startAnimation();
    }

    @OnClick(R.id.iv_settings)
    public void onSettingsClicked() {
        // Settings open through the presenter.
        presenter.openSettings();
    }

    @OnClick(R.id.iv_share_board)
    public void onShareBoardClicked() {
        // Calls the event handler directly with an empty event, so the board is captured as a
        // bitmap.
        onShareBoardEventReceived(new ShareBoardEvent());
    }

    @Subscribe
    public void onShareBoardEventReceived(ShareBoardEvent shareBoardEvent) {
        // Logs the share, then shares the given bytes or a board capture if saving returns a URI.
        App.getInstance().analytics.logEvent("play_shared_board", null);
        byte[] imageBytes = shareBoardEvent.imageBytes;
        Uri uri;
        if (imageBytes == null) {
            uri = ImageShare.saveBitmap(captureBoardBitmap(), this);
        } else {
            uri = ImageShare.saveBytes(imageBytes, this);
        }
        if (uri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            startActivity(Intent.createChooser(shareIntent, getString(2131952062)));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so events reach the activity only while it
        // is started.
        EventBus.getDefault().register(this);
        prefs.saveAppVersion();
        // The session count and start time set here drive the checks in maybeShowInterstitialAd.
        prefs.incrementSessionCount();
        prefs.setSessionStart(Calendar.getInstance().getTime().getTime());
        //load interstitial ad
        if (!prefs.isPremium()) {
            InterstitialAds ads = interstitialAds;
            // Reloads an ad only if one was created before.
            if (ads != null) {
                ads.load(this);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping also stops an active recording.
        EventBus.getDefault().unregister(this);
        //stop recording screen
        if (recordingActive) {
            resetRecordingState();
        }
    }

    @OnClick(R.id.subs_field_arrow)
    public void onSubstitutesClicked() {
        // Passes whether the substitute rows are shown now, so the presenter can toggle them.
        presenter.setRecordingMode(llSubstitutesTeamA.isShown());
        //showing hint for first substitute
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The substitutions hint is shown 800 ms after the click, on the first team A
                // substitute.
                showSubstitutionsHint(teamASubstitutes[0]);
            }
        }, 800L);
    }

    @OnClick(R.id.iv_undo_action)
    public void onUndoActionClicked() {
        presenter.undo();
        maybeShowInterstitialAd();
    }

    @OnClick(R.id.iv_video)
    public void onVideoClicked() {
        // The video button calls presenter.hideLoading.
        presenter.hideLoading();
    }

    @Override
    public void setPlayerOnBoard(int playerIndex, PlayerOnBoard playerOnBoard, int shape, int color, int style, int size) {
        // Unknown indices are ignored.
        PlayerView playerView = getPlayerOnField(playerIndex);
        if (playerView != null) {
            bindPlayerView(playerView, playerOnBoard, shape, color, style, size);
        }
    }

    @Override
    public void setLineThicknessAt(int globalButtonPosition) {
        // The thickness and its selector icon come from the same button position.
        boardView.setLineThickness(globalButtonPosition);
        int resId = ResourceMapper.getTintResId(globalButtonPosition);
        ivSelectLineThickness.setImageResource(resId);
    }

    public void bindPlayerView(PlayerView playerView, PlayerOnBoard playerOnBoard, int shape, int color, int style, int size) {
        // The model is set before the data is bound, so the view's player and its looks stay in
        // step.
        playerView.setPlayer(playerOnBoard);
        bindPlayerData(playerView, playerOnBoard.getPlayerData(), shape, color, style, size);
    }

    @Override
    public void updateLineups(PlayerOnBoard[] substitutesHomeTeam, PlayerOnBoard[] substitutesAwayTeam, int homeShape, int awayShape, int homeColor, int awayColor, int style, int size) {
        // Home substitutes use indices from 0 and away substitutes from 9. A null entry hides its
        // slot, and an index with no view is skipped.
        llSubstitutesTeamA.setVisibility(View.VISIBLE);
        llSubstitutesTeamB.setVisibility(View.VISIBLE);
        for (int i = 0; i < substitutesHomeTeam.length; i++) {
            PlayerView playerView = getSubstitutePlayer(i);
            PlayerOnBoard playerOnBoard = substitutesHomeTeam[i];
            if (playerOnBoard != null && playerView != null) {
                bindPlayerView(playerView, playerOnBoard, homeShape, homeColor, style, size);
                playerView.setVisibility(View.VISIBLE);
            } else if (playerView != null) {
                playerView.setVisibility(View.INVISIBLE);
            }
        }
        for (int i = 0; i < substitutesAwayTeam.length; i++) {
            PlayerView playerView = getSubstitutePlayer(i + 9);
            PlayerOnBoard playerOnBoard = substitutesAwayTeam[i];
            if (playerOnBoard != null && playerView != null) {
                bindPlayerView(playerView, playerOnBoard, awayShape, awayColor, style, size);
                playerView.setVisibility(View.VISIBLE);
            } else if (playerView != null) {
                playerView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void disableUndo() {
        ivUndoActionArrow.setEnabled(false);
        // Greys the undo icon with a tint as well as disabling it.
        ImageViewCompat.setImageTintList(ivUndoActionArrow, ColorStateList.valueOf(ContextCompat.getColor(this, 2131099766)));
    }

    @Override
    public void resetPlaybackView() {
        // Hides both substitute rows.
        llSubstitutesTeamA.setVisibility(View.GONE);
        llSubstitutesTeamB.setVisibility(View.GONE);
    }

    @Override
    public void showExportView() {
        TransitionManager.beginDelayedTransition(rlBottomDrawingActionsLayout, BoardTransitions.create());
        // Hides the line colors with an animated transition.
        glLineColorsContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_reset)
    public void resetEverything() {
        // Asks for confirmation unless the "don't show again" box was checked before; checking it
        // stores 1 right away through onDontShowResetChanged.
        if (prefs.getIntValue("don_not_show_reset_alert") == 0) {
            View promptView = getLayoutInflater().inflate(R.layout.prompt_with_checkbox, null, false);
            ((CheckBox) promptView.findViewById(R.id.dont_show_again))
                    .setOnCheckedChangeListener((buttonView, isChecked) -> onDontShowResetChanged(buttonView, isChecked));
            new AlertDialog.Builder(this).setTitle(getString(2131952107)).setView(promptView).setCancelable(false)
                    .setPositiveButton(getString(android.R.string.yes), (dialog, which) -> onResetConfirmed(dialog, which))
                    .setNegativeButton(getString(android.R.string.no), (dialog, which) -> dialog.cancel()).create().show();
            return;
        }
        resetBoardState();
    }

    @Override
    public void hideInfoButton() {
        // Hides the info button.
        iv_info.setVisibility(View.GONE);
    }

    /**
     * Moves the field players to their positions in the given frame
     */
    @Override
    public void applyPlayerFrame(HashMap<Integer, PlayerOnBoard> boardPlayersMap, HashMap<Integer, VideoFramePlayer> currentFrame) {
        // Each view's player is looked up through its animation object id, and the frame entry of
        // that player is applied. moveObjectView also reports the new position to the presenter.
        for (PlayerView playerView : teamAplayers) {
            VideoFramePlayer playerFrame = currentFrame.get(boardPlayersMap.get(playerView.getPlayer().getAniObjID()).getAniObjID());
            if (playerFrame != null) {
                moveObjectView((int) playerFrame.getX(), (int) playerFrame.getY(), playerView.getId());
            }
        }
        for (PlayerView playerView : teamBplayers) {
            VideoFramePlayer playerFrame = currentFrame.get(boardPlayersMap.get(playerView.getPlayer().getAniObjID()).getAniObjID());
            if (playerFrame != null) {
                moveObjectView((int) playerFrame.getX(), (int) playerFrame.getY(), playerView.getId());
            }
        }
    }

    @Override
    public void hidePlayer(int playerIndex) {
        // Hides the player only; its model is left unchanged.
        View playerView = getPlayerOnField(playerIndex);
        if (playerView != null) {
            playerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void startPlaybackView() {
        // Closes the option containers, turns off drawing and shows the block-drawing view. The
        // info button appears only for board indices above 0.
        resetExportState();
        showExportView();
        showTimeline();
        int boardIndex = currentBoardIndex;
        if (boardIndex > 0) {
            showInfoButton(boardIndex);
        }
        TransitionManager.beginDelayedTransition(rlBottomDrawingActionsLayout, BoardTransitions.create());
        ivSelectLineColor.setVisibility(View.GONE);
        ivSelectLineType.setVisibility(View.GONE);
        ivSelectLineThickness.setVisibility(View.GONE);
        ivBlockDrawing.setVisibility(View.VISIBLE);
        boardView.setIsDrawingEnabled(false);
        drawingMode = false;
    }

    @Override
    public void enterDrawingMode() {
        // Turns drawing on and shows the line tools, then starts the drawing hint chain 800 ms
        // later.
        if (currentBoardIndex > 0) {
            hideInfoButton();
        }
        TransitionManager.beginDelayedTransition(rlBottomDrawingActionsLayout, BoardTransitions.create());
        ivSelectLineColor.setVisibility(View.VISIBLE);
        ivSelectLineType.setVisibility(View.VISIBLE);
        ivSelectLineThickness.setVisibility(View.VISIBLE);
        ivBlockDrawing.setVisibility(View.INVISIBLE);
        boardView.setIsDrawingEnabled(true);
        drawingMode = true;
        //showing hint for drawing tools
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showLineStyleHint(ivSelectLineType);
            }
        }, 800L);
    }

    @Override
    public void updateHintVisibilityOnBackStack() {
        // Looks at the top back-stack entry: the four listed fragment names turn hints off, while
        // an unnamed entry, any other name or an empty back stack turn them on.
        int c = getSupportFragmentManager().getBackStackEntryCount();
        if (c > 0) {
            String nextTag = getSupportFragmentManager().getBackStackEntryAt(c - 1).getName();
            if (nextTag == null) {
                setHintsEnabled(true);
                return;
            }
            if (nextTag.compareTo("teamListFragment") == 0 || nextTag.compareTo("positionsListFragment") == 0
                    || nextTag.compareTo("moreAppsFragment") == 0 || nextTag.compareTo("teamPlayersListFragment") == 0) {
                setHintsEnabled(false);
                return;
            }
        }
        setHintsEnabled(true);
    }

    @Override
    public void undoLastLine() {
        // Removes the last line through the board view.
        boardView.undoLastLine();
    }

    @Override
    public void setVideoFrameProgress(int currentFrameIndex) {
        // Detaches the listener so setting progress from code does not call
        // presenter.showVideoFrame.
        iv_video_frame_seek_bar.setOnSeekBarChangeListener(null);
        iv_video_frame_seek_bar.setProgress(currentFrameIndex);
        iv_video_frame_seek_bar.setOnSeekBarChangeListener(frameSeekListener);
    }

    @Override
    public void clearHighlights() {
        // Removes all lines through the board view.
        boardView.clearLines();
    }

    @Override
    public void showObjectsMenu() {
        //if user is premium hide locked objects
        if (prefs.isPremium()) {
            hideLockedObjects();
        }
        rlExtraObjectsMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the locked row once; lockedViewsHidden makes repeated calls do nothing.
     */
    public void hideLockedObjects() {
        if (lockedViewsHidden) {
            return;
        }
        List<LinearLayout> lockedObjectsViews = this.lockedObjectsViews;
        if (lockedObjectsViews != null) {
            for (LinearLayout layout : lockedObjectsViews) {
                layout.setVisibility(View.GONE);
            }
        }
        lockedViewsHidden = true;
    }

    @Override
    public void bindPlayerDataAt(int playerIndex, Player player, int shape, int color, int style, int size) {
        PlayerView playerView = getPlayerOnField(playerIndex);
        if (playerView != null) {
            bindPlayerData(playerView, player, shape, color, style, size);
        }
    }

    @Override
    public void enableUndo() {
        ivUndoActionArrow.setEnabled(true);
        ImageViewCompat.setImageTintList(ivUndoActionArrow, null);
        //show tutorial hint
        showUndoHint(ivUndoActionArrow);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPlayerSize(int playerIndex, int size) {
        // Unknown indices are ignored.
        PlayerView playerView = getPlayerOnField(playerIndex);
        if (playerView != null) {
            playerView.setPlayerSize(size);
        }
    }

    @Override
    public void hidePanels() {
        // Hides the extra objects menu.
        rlExtraObjectsMenu.setVisibility(View.GONE);
    }

    @Override
    public void showThicknessOptions() {
        TransitionManager.beginDelayedTransition(rlBottomDrawingActionsLayout, BoardTransitions.create());
        // Shows the thickness options with an animated transition.
        glLineThicknessesContainer.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_stop_recording, R.id.iv_start_recording2})
    public void onStartStopRecordingVideoClicked() {}

    /**
     * Records the touch offset on ACTION_DOWN and starts a drag after a long press, with the
     * player model as local state. Touches are not consumed while drawing, animating or dragging.
     */
    private class PlayerTouchListener extends LongPressTouchListener {
        private PlayerView player;
        private String dragLabel;

        public PlayerTouchListener(PlayerView player, String dragLabel, LongPressTouchListener.LongPressCallback callback, GestureDetectorCompat gestureDetector) {
            super(null, callback, gestureDetector);
            this.player = player;
            this.dragLabel = dragLabel;
        }

        @Override
        protected void onLongPressDetected() {
            super.onLongPressDetected();
            // Drags start only for the two player labels and only when nothing blocks them.
            if (!drawingMode && !animating && !dragBlocked
                    && (dragLabel.equals("CLIP_DATA_PLAYER") || dragLabel.equals("CLIP_DATA_PLAYER_SUBSTITUTE"))) {
                ClipData data = new ClipData(dragLabel, new String[0], new ClipData.Item(""));
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(player) {
                    @Override
                    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
                        outShadowSize.set(player.getWidth(), player.getHeight());
                        // The shadow touch point is the offset recorded on ACTION_DOWN.
                        outShadowTouchPoint.set((int) dragStartX, (int) dragStartY);
                    }
                };
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    player.startDragAndDrop(data, shadowBuilder, player.getPlayer(), 0);
                } else {
                    player.startDrag(data, shadowBuilder, player.getPlayer(), 0);
                }
                draggedView = player;
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The parent always sees the event, so long-press detection keeps working even when
            // this listener returns false.
            super.onTouch(v, event);
            if (!drawingMode && !animating && !dragBlocked) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dragStartX = event.getX();
                    dragStartY = event.getY();
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Lets a field player be dropped on a substitute. The drop calls exchangeBoardPlayers with the
     * dragged player, this substitute, its index and the dragged view's index.
     */
    private class SubstituteDragListener implements View.OnDragListener {
        public SubstituteDragListener() {}

        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
                CharSequence dragLabel = event.getClipDescription().getLabel();
                // A substitute that is itself being dragged hides until the drop or the end of the
                // drag.
                if (dragLabel.equals("CLIP_DATA_PLAYER_SUBSTITUTE") && v.getId() == draggedView.getId()) {
                    draggedView.setVisibility(View.INVISIBLE);
                }
                // Returning true only for field player drags means only those drags deliver a drop
                // to substitutes.
                return dragLabel.equals("CLIP_DATA_PLAYER");
            }
            if (event.getAction() == DragEvent.ACTION_DROP) {
                PlayerView draggedOverView = (PlayerView) v;
                PlayerOnBoard draggedOverPlayer = draggedOverView.getPlayer();
                ClipData cd = event.getClipData();
                if (cd != null && cd.getDescription().getLabel().toString().equals("CLIP_DATA_PLAYER")) {
                    PlayerOnBoard draggedPlayer = (PlayerOnBoard) event.getLocalState();
                    return presenter.exchangeBoardPlayers(draggedPlayer, draggedOverPlayer, draggedOverView.getIndex(),
                            ((PlayerView) draggedView).getIndex());
                }
            } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED && !event.getResult()) {
                // A drag that no listener accepted shows the hidden source view again.
                if (v.getId() == draggedView.getId()) {
                    draggedView.setVisibility(View.VISIBLE);
                }
                return false;
            }
            return true;
        }
    }

    /**
     * The mirror of SubstituteDragListener: a substitute dropped on a field player calls
     * swapBoardPlayers. The grid is shown when a drag starts.
     */
    private class PlayerDragListener implements View.OnDragListener {
        public PlayerDragListener() {}

        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
                if (presenter.isGridVisible()) {
                    boardView.setGridVisible(true);
                }
                CharSequence dragLabel = event.getClipDescription().getLabel();
                if (dragLabel.equals("CLIP_DATA_PLAYER") && v.getId() == draggedView.getId()) {
                    draggedView.setVisibility(View.INVISIBLE);
                }
                // Only substitute drags deliver a drop to field players.
                return dragLabel.equals("CLIP_DATA_PLAYER_SUBSTITUTE");
            }
            if (event.getAction() == DragEvent.ACTION_DROP) {
                PlayerView draggedOverView = (PlayerView) v;
                PlayerOnBoard draggedOverPlayer = draggedOverView.getPlayer();
                ClipData cd = event.getClipData();
                if (cd != null && cd.getDescription().getLabel().toString().equals("CLIP_DATA_PLAYER_SUBSTITUTE")) {
                    PlayerOnBoard draggedPlayer = (PlayerOnBoard) event.getLocalState();
                    return presenter.swapBoardPlayers(draggedPlayer, draggedOverPlayer, draggedOverView.getIndex(),
                            ((PlayerView) draggedView).getIndex());
                }
            } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED && !event.getResult()) {
                if (v.getId() == draggedView.getId()) {
                    draggedView.setVisibility(View.VISIBLE);
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Long press moves an existing object or note by drag, with the object's index as local state;
     * touches on transparent views are ignored.
     */
    private class ExtraObjectTouchListener extends LongPressTouchListener {
        private String dragLabel;
        View dragView;

        public ExtraObjectTouchListener(View dragView, String dragLabel, LongPressTouchListener.LongPressCallback callback, GestureDetectorCompat gestureDetector) {
            super(null, callback, gestureDetector);
            this.dragLabel = dragLabel;
            this.dragView = dragView;
        }

        @Override
        protected void onLongPressDetected() {
            super.onLongPressDetected();
            if (!drawingMode && !animating && !dragBlocked && dragLabel.equals("CLIP_DATA_EXTRA_OBJECT_MOVE")) {
                Integer viewIndex = ResourceMapper.getViewIndex(dragView.getId());
                ClipData data = new ClipData("CLIP_DATA_EXTRA_OBJECT_MOVE", new String[0], new ClipData.Item(""));
                //shadow bounds of the scaled and rotated view
                double theta = Math.toRadians(dragView.getRotation());
                // The shadow is the bounding box of the scaled and rotated view: width w|cos| +
                // h|sin|, height w|sin| + h|cos|. Example: 100 by 40 at 30 degrees gives about 106
                // by 84.
                int w = (int) (dragView.getWidth() * dragView.getScaleX());
                int h = (int) (dragView.getHeight() * dragView.getScaleY());
                double sin = Math.abs(Math.sin(theta));
                double cos = Math.abs(Math.cos(theta));
                int shadowWidth = (int) (w * cos + h * sin);
                int shadowHeight = (int) (w * sin + h * cos);
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(dragView) {
                    @Override
                    public void onDrawShadow(Canvas canvas) {
                        // Scaling and rotating about the shadow's centre, then translating, draws
                        // the view centred in the larger shadow.
                        canvas.scale(dragView.getScaleX(), dragView.getScaleY(), shadowWidth / 2, shadowHeight / 2);
                        canvas.rotate(dragView.getRotation(), shadowWidth / 2, shadowHeight / 2);
                        canvas.translate((shadowWidth - dragView.getWidth()) / 2, (shadowHeight - dragView.getHeight()) / 2);
                        super.onDrawShadow(canvas);
                    }

                    @Override
                    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
                        outShadowSize.set(shadowWidth, shadowHeight);
                        outShadowTouchPoint.set((int) dragStartX, (int) dragStartY);
                    }
                };
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    dragView.startDragAndDrop(data, shadowBuilder, viewIndex, 0);
                } else {
                    dragView.startDrag(data, shadowBuilder, viewIndex, 0);
                }
                draggedView = dragView;
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            super.onTouch(v, event);
            if (!drawingMode && !animating && !dragBlocked) {
                // Alpha 0 marks an object removed or absent from the shown frame, so it cannot be
                // picked up.
                if (v.getAlpha() == 0.0F) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The offset is stored truncated to whole pixels.
                    dragStartX = (int) event.getX();
                    dragStartY = (int) event.getY();
                }
                return true;
            }
            return false;
        }
    }

    private class ExtraObjectDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
                if (presenter.isGridVisible()) {
                    boardView.setGridVisible(true);
                }
                if (event.getClipDescription().getLabel().equals("CLIP_DATA_EXTRA_OBJECT_MOVE")
                        && v.getId() == draggedView.getId()) {
                    draggedView.setVisibility(View.INVISIBLE);
                }
            }
            return false;
        }
    }
}
