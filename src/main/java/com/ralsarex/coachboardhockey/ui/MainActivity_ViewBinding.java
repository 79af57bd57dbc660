/*
 * Binds MainActivity's views into its fields and attaches click listeners that call its handler
 * methods. Every lookup is required, so a missing id or a view of the wrong type throws
 * IllegalStateException while the constructor runs, with a message naming the field or method.
 * Each view that gets a listener is also kept in a private field so that unbind can detach it.
 * unbind nulls the activity's fields first, then removes and forgets the listeners, and it throws
 * on a second call because it clears target at the start.
 */
package com.ralsarex.coachboardhockey.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.ui.widget.BoardView;
import com.ralsarex.coachboardhockey.ui.widget.PatternView;
import com.ralsarex.coachboardhockey.ui.widget.PlayerView;
import com.ralsarex.coachboardhockey.ui.widget.PremiumAwareImageView;

/**
 * Binds MainActivity's views to its fields and its click handlers to their views; unbind
 * clears both and throws when called twice.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null to tell that the bindings were already cleared.
   */
  private MainActivity target;

  /**
   * These fields exist only so that unbind can remove each listener. Where the activity has a
   * field for the same view they duplicate it; for click-only views they are the sole reference
   * kept here.
   */
  private View ivLineContinArrowEndingView;
  private View ivLineContinNoEndingView;
  private View ivLineDashArrowEndingView;
  private View ivLineDashNoEndingView;
  private View ivRedoActionView;
  private View ivResetView;
  private View ivSelectLineColorHolderView;
  private View toggleBtnLineThicknessView;
  private View ivUndoActionView;
  private View ivAddVideoFrameView;
  private View ivBoardObjectsView;
  private View ivCancelView;
  private View ivExportVideoView;
  private View ivInfoView;
  private View ivLoadView;
  private View ivPauseVideoView;
  private View ivPlayVideoView;
  private View ivQuitVideoNumberView;
  private View ivRecordVideoView;
  private View ivRemoveVideoFrameView;
  private View ivSaveView;
  private View ivSave2View;
  private View ivSaveVideoView;
  private View ivSettingsView;
  private View ivShareBoardView;
  private View ivTrashView;
  private View ivVideoView;
  private View ivBoardObjects2View;
  private View ivPencilView;
  /**
   * The colour and thickness buttons have no activity field; their handler receives the tapped
   * view to tell them apart.
   */
  private View ivLineColorRedButtonView;
  private View ivLineColorBlueButtonView;
  private View ivLineColorGreenButtonView;
  private View ivLineColorColorBlindButtonView;
  private View ivLineThickness0ButtonView;
  private View ivLineThickness1ButtonView;
  private View ivLineThickness2ButtonView;
  /**
   * The twelve type toggles are held twice: in the activity's lineTypeImageViews list and here,
   * for their listeners.
   */
  private View toggleBtnLineType01View;
  private View toggleBtnLineType02View;
  private View toggleBtnLineType03View;
  private View toggleBtnLineType04View;
  private View toggleBtnLineType05View;
  private View toggleBtnLineType06View;
  private View toggleBtnLineType07View;
  private View toggleBtnLineType08View;
  private View toggleBtnLineType09View;
  private View toggleBtnLineType10View;
  private View toggleBtnLineType11View;
  private View toggleBtnLineType12View;
  private View llLineTypesContainerView;
  private View lockedItemActionView;
  /**
   * The arrow that handles the substitutes click, a different view from the ivSubstitutesIcon
   * field.
   */
  private View subsFieldArrowView;
  /**
   * Two views, one for stopping and one for starting, that both call the same handler.
   */
  private View ivStopRecordingView;
  private View ivStartRecording2View;

  /**
   * Searches from the window's decor view, so it must run after the activity's content view is
   * set, or the first required lookup throws.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    // Delegates to the two-argument constructor with the activity's whole window as the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the listeners can capture it; they call the activity directly and keep
   * doing so until unbind detaches them.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each view with a handler: the view is found once, then cast for the field and
    // given its listener.
    View view;
    // Throws IllegalStateException naming 'addShapeBtn' if add_shape_btn is missing or is not a
    // Button.
    target.addShapeBtn = Utils.findRequiredViewAsType(source, R.id.add_shape_btn, "field 'addShapeBtn'", Button.class);
    // The field name and the id differ; only the id R.id.field decides which view is bound.
    target.boardView = Utils.findRequiredViewAsType(source, R.id.field, "field 'boardView'", BoardView.class);
    target.defaultBall = Utils.findRequiredViewAsType(source, R.id.default_ball, "field 'defaultBall'", View.class);
    target.defaultPack = Utils.findRequiredViewAsType(source, R.id.default_pack, "field 'defaultPack'", View.class);
    target.defaultRing = Utils.findRequiredViewAsType(source, R.id.default_ring, "field 'defaultRing'", View.class);
    target.fieldFrameLayout = Utils.findRequiredViewAsType(source, R.id.field_layout, "field 'fieldFrameLayout'", FrameLayout.class);
    target.firstTeamStubPosition = Utils.findRequiredViewAsType(source, R.id.initial_stub_position_1, "field 'firstTeamStubPosition'", TextView.class);
    // Typed as ViewGroup, so the layout may use any container class under these ids.
    target.glLineColorsContainer = Utils.findRequiredViewAsType(source, R.id.ll_line_colors_container, "field 'glLineColorsContainer'", ViewGroup.class);
    target.glLineOptionsContainer = Utils.findRequiredViewAsType(source, R.id.ll_line_options_container, "field 'glLineOptionsContainer'", ViewGroup.class);
    target.glLineThicknessesContainer = Utils.findRequiredViewAsType(source, R.id.ll_line_thicknesses_container, "field 'glLineThicknessesContainer'", ViewGroup.class);
    target.ivBlockDrawing = Utils.findRequiredViewAsType(source, R.id.ivBlockDrawing, "field 'ivBlockDrawing'", ImageView.class);
    // Despite its prefix, this view must be a PatternView or the binding fails.
    target.ivBoardBackground = Utils.findRequiredViewAsType(source, R.id.ivBoardBackground, "field 'ivBoardBackground'", PatternView.class);
    target.ivBoardLines = Utils.findRequiredViewAsType(source, R.id.ivBoardLines, "field 'ivBoardLines'", ImageView.class);
    // The description names both the field and the method, so a failure message points to both
    // uses of the id.
    view = Utils.findRequiredView(source, R.id.iv_line_contin_arrow_ending, "field 'ivLineContArrowEnding' and method 'onLineTypeOptionsItemClicked'");
    // castView casts the view already found and throws if it is not a PremiumAwareImageView.
    target.ivLineContArrowEnding = Utils.castView(view, R.id.iv_line_contin_arrow_ending, "field 'ivLineContArrowEnding'", PremiumAwareImageView.class);
    // Kept only for unbind, which removes this listener.
    ivLineContinArrowEndingView = view;
    // A debouncing listener drops any further click on any such listener until the main thread
    // runs its re-enable post, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam cannot fail here, because this listener sits only on the view already cast to
        // PremiumAwareImageView above.
        target.onLineTypeOptionsItemClicked(Utils.castParam(p0, "doClick", 0, "onLineTypeOptionsItemClicked", 0, PremiumAwareImageView.class));
      }
    });
    // The four line-ending views share one handler, which receives the tapped view to tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.iv_line_contin_no_ending, "field 'ivLineContNoEnding' and method 'onLineTypeOptionsItemClicked'");
    target.ivLineContNoEnding = Utils.castView(view, R.id.iv_line_contin_no_ending, "field 'ivLineContNoEnding'", PremiumAwareImageView.class);
    ivLineContinNoEndingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineTypeOptionsItemClicked(Utils.castParam(p0, "doClick", 0, "onLineTypeOptionsItemClicked", 0, PremiumAwareImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line_dash_arrow_ending, "field 'ivLineDashArrowEnding' and method 'onLineTypeOptionsItemClicked'");
    target.ivLineDashArrowEnding = Utils.castView(view, R.id.iv_line_dash_arrow_ending, "field 'ivLineDashArrowEnding'", PremiumAwareImageView.class);
    ivLineDashArrowEndingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the dashed arrow-ending view itself, the same view stored in
        // ivLineDashArrowEnding.
        target.onLineTypeOptionsItemClicked(Utils.castParam(p0, "doClick", 0, "onLineTypeOptionsItemClicked", 0, PremiumAwareImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line_dash_no_ending, "field 'ivLineDashNoEnding' and method 'onLineTypeOptionsItemClicked'");
    target.ivLineDashNoEnding = Utils.castView(view, R.id.iv_line_dash_no_ending, "field 'ivLineDashNoEnding'", PremiumAwareImageView.class);
    ivLineDashNoEndingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineTypeOptionsItemClicked(Utils.castParam(p0, "doClick", 0, "onLineTypeOptionsItemClicked", 0, PremiumAwareImageView.class));
      }
    });
    // The field is named ivRedoActionArrow while the id is iv_redo_action; the field must be an
    // AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.iv_redo_action, "field 'ivRedoActionArrow' and method 'onRedoActionClicked'");
    target.ivRedoActionArrow = Utils.castView(view, R.id.iv_redo_action, "field 'ivRedoActionArrow'", AppCompatImageView.class);
    ivRedoActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the tapped view is not passed on.
        target.onRedoActionClicked();
      }
    });
    // A tap here calls resetEverything, and the same view is stored in ivReset.
    view = Utils.findRequiredView(source, R.id.iv_reset, "field 'ivReset' and method 'resetEverything'");
    target.ivReset = Utils.castView(view, R.id.iv_reset, "field 'ivReset'", ImageView.class);
    ivResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetEverything();
      }
    });
    // The holder view is stored as ivSelectLineColor and opens the colour choices through
    // onLineColorOptionsClicked.
    view = Utils.findRequiredView(source, R.id.iv_select_line_color_holder, "field 'ivSelectLineColor' and method 'onLineColorOptionsClicked'");
    target.ivSelectLineColor = Utils.castView(view, R.id.iv_select_line_color_holder, "field 'ivSelectLineColor'", ImageView.class);
    ivSelectLineColorHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineColorOptionsClicked();
      }
    });
    // The thickness toggle is stored as ivSelectLineThickness and must be an ImageView.
    view = Utils.findRequiredView(source, R.id.toggle_btn_line_thickness, "field 'ivSelectLineThickness' and method 'onLineThicknessOptionsClicked'");
    target.ivSelectLineThickness = Utils.castView(view, R.id.toggle_btn_line_thickness, "field 'ivSelectLineThickness'", ImageView.class);
    toggleBtnLineThicknessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineThicknessOptionsClicked();
      }
    });
    // Bound as a field only; no listener is attached to this view, and the line-types container
    // further down takes those clicks instead.
    target.ivSelectLineType = Utils.findRequiredViewAsType(source, R.id.toggle_btn_line_type, "field 'ivSelectLineType'", ImageView.class);
    // Field only; taps on the substitutes area go to subs_field_arrow, bound near the end of the
    // constructor.
    target.ivSubstitutesIcon = Utils.findRequiredViewAsType(source, R.id.subs_field_arrow_icon, "field 'ivSubstitutesIcon'", PremiumAwareImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_undo_action, "field 'ivUndoActionArrow' and method 'onUndoActionClicked'");
    target.ivUndoActionArrow = Utils.castView(view, R.id.iv_undo_action, "field 'ivUndoActionArrow'", AppCompatImageView.class);
    ivUndoActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoActionClicked();
      }
    });
    // The video-frame controls keep the id's snake-case spelling in their activity field names.
    view = Utils.findRequiredView(source, R.id.iv_add_video_frame, "field 'iv_add_video_frame' and method 'onAddVideoFrameClicked'");
    target.iv_add_video_frame = Utils.castView(view, R.id.iv_add_video_frame, "field 'iv_add_video_frame'", AppCompatImageView.class);
    ivAddVideoFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddVideoFrameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_board_objects, "field 'iv_board_objects' and method 'onBoardObjectsMenuOptionClicked'");
    target.iv_board_objects = Utils.castView(view, R.id.iv_board_objects, "field 'iv_board_objects'", ImageView.class);
    ivBoardObjectsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardObjectsMenuOptionClicked();
      }
    });
    // iv_cancel must be a Button despite its prefix.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onCancelEditActionClicked'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", Button.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelEditActionClicked();
      }
    });
    // Export is one of two views that call onExportVideoClicked; the other is iv_record_video.
    view = Utils.findRequiredView(source, R.id.iv_export_video, "field 'iv_export_video' and method 'onExportVideoClicked'");
    target.iv_export_video = Utils.castView(view, R.id.iv_export_video, "field 'iv_export_video'", PremiumAwareImageView.class);
    ivExportVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExportVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "field 'iv_info' and method 'onInfoClicked'");
    target.iv_info = Utils.castView(view, R.id.iv_info, "field 'iv_info'", ImageView.class);
    ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_load, "field 'iv_load' and method 'onLoadBoardClicked'");
    target.iv_load = Utils.castView(view, R.id.iv_load, "field 'iv_load'", ImageView.class);
    ivLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadBoardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pause_video, "field 'iv_pause_video' and method 'onPauseVideoClicked'");
    target.iv_pause_video = Utils.castView(view, R.id.iv_pause_video, "field 'iv_pause_video'", AppCompatImageView.class);
    ivPauseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_video, "field 'iv_play_video' and method 'onPlayVideoClicked'");
    target.iv_play_video = Utils.castView(view, R.id.iv_play_video, "field 'iv_play_video'", AppCompatImageView.class);
    ivPlayVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayVideoClicked();
      }
    });
    // The id is iv_quit_video_number while the field is iv_quit_video_mode.
    view = Utils.findRequiredView(source, R.id.iv_quit_video_number, "field 'iv_quit_video_mode' and method 'onQuitVideoClicked'");
    target.iv_quit_video_mode = Utils.castView(view, R.id.iv_quit_video_number, "field 'iv_quit_video_mode'", ImageView.class);
    ivQuitVideoNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuitVideoClicked();
      }
    });
    // A second entry point to onExportVideoClicked; this view must be a Button and is stored as
    // iv_record_video_mode.
    view = Utils.findRequiredView(source, R.id.iv_record_video, "field 'iv_record_video_mode' and method 'onExportVideoClicked'");
    target.iv_record_video_mode = Utils.castView(view, R.id.iv_record_video, "field 'iv_record_video_mode'", Button.class);
    ivRecordVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExportVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remove_video_frame, "field 'iv_remove_video_frame' and method 'onRemoveVideoFrameClicked'");
    target.iv_remove_video_frame = Utils.castView(view, R.id.iv_remove_video_frame, "field 'iv_remove_video_frame'", AppCompatImageView.class);
    ivRemoveVideoFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveVideoFrameClicked();
      }
    });
    // iv_save and iv_save2 call different handlers: onSaveBoardClicked here and
    // onSaveEditedBoardClicked below.
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'iv_save' and method 'onSaveBoardClicked'");
    target.iv_save = Utils.castView(view, R.id.iv_save, "field 'iv_save'", ImageView.class);
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveBoardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save2, "field 'iv_save2' and method 'onSaveEditedBoardClicked'");
    target.iv_save2 = Utils.castView(view, R.id.iv_save2, "field 'iv_save2'", ImageView.class);
    ivSave2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveEditedBoardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save_video, "field 'iv_save_video' and method 'onSaveVideoClicked'");
    target.iv_save_video = Utils.castView(view, R.id.iv_save_video, "field 'iv_save_video'", ImageView.class);
    ivSaveVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'iv_settings' and method 'onSettingsClicked'");
    target.iv_settings = Utils.castView(view, R.id.iv_settings, "field 'iv_settings'", ImageView.class);
    ivSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
    // The share view calls onShareBoardClicked; its listener is removed in unbind like the rest.
    view = Utils.findRequiredView(source, R.id.iv_share_board, "field 'iv_share_board' and method 'onShareBoardClicked'");
    target.iv_share_board = Utils.castView(view, R.id.iv_share_board, "field 'iv_share_board'", ImageView.class);
    ivShareBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareBoardClicked();
      }
    });
    // The trash view calls onClearAllClicked, a different handler from the reset view's
    // resetEverything.
    view = Utils.findRequiredView(source, R.id.iv_trash, "field 'iv_trash' and method 'onClearAllClicked'");
    target.iv_trash = Utils.castView(view, R.id.iv_trash, "field 'iv_trash'", ImageView.class);
    ivTrashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onVideoClicked'");
    target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClicked();
      }
    });
    // The seek bar and the frame text are bound as fields only; no listener for them is set here.
    target.iv_video_frame_seek_bar = Utils.findRequiredViewAsType(source, R.id.iv_video_frame_seek_bar, "field 'iv_video_frame_seek_bar'", SeekBar.class);
    target.iv_video_frame_text_view = Utils.findRequiredViewAsType(source, R.id.iv_video_frame_text_view, "field 'iv_video_frame_text_view'", TextView.class);
    target.llActionArrowsLayout = Utils.findRequiredViewAsType(source, R.id.ll_action_arrows, "field 'llActionArrowsLayout'", ViewGroup.class);
    target.llSubstitutesTeamA = Utils.findRequiredViewAsType(source, R.id.subfield_01, "field 'llSubstitutesTeamA'", LinearLayout.class);
    target.llSubstitutesTeamB = Utils.findRequiredViewAsType(source, R.id.subfield_02, "field 'llSubstitutesTeamB'", LinearLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", RelativeLayout.class);
    // iv_board_objects2 calls onAddShapeActionClicked, while iv_board_objects above calls
    // onBoardObjectsMenuOptionClicked.
    view = Utils.findRequiredView(source, R.id.iv_board_objects2, "field 'objectsActionBtn' and method 'onAddShapeActionClicked'");
    target.objectsActionBtn = Utils.castView(view, R.id.iv_board_objects2, "field 'objectsActionBtn'", AppCompatImageView.class);
    ivBoardObjects2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddShapeActionClicked();
      }
    });
    // The container comes from the id R.id.layer and must be a RelativeLayout.
    target.objectsContainer = Utils.findRequiredViewAsType(source, R.id.layer, "field 'objectsContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pencil, "field 'pencil' and method 'onPencilClicked'");
    target.pencil = Utils.castView(view, R.id.iv_pencil, "field 'pencil'", ImageView.class);
    ivPencilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPencilClicked();
      }
    });
    // Must be a PlayerView; it is bound as a field only.
    target.playerSubstituteAnimView = Utils.findRequiredViewAsType(source, R.id.player_substitute_anim_view, "field 'playerSubstituteAnimView'", PlayerView.class);
    target.premiumLoadingView = Utils.findRequiredViewAsType(source, R.id.premium, "field 'premiumLoadingView'", ViewGroup.class);
    target.recordHeaderTextView = Utils.findRequiredViewAsType(source, R.id.text_header, "field 'recordHeaderTextView'", TextView.class);
    target.rlBottomDrawingActionsLayout = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'rlBottomDrawingActionsLayout'", ViewGroup.class);
    target.rlExtraObjectsMenu = Utils.findRequiredViewAsType(source, R.id.fixed_container_row_menu_objects, "field 'rlExtraObjectsMenu'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.secondTeamStubPosition = Utils.findRequiredViewAsType(source, R.id.initial_stub_position_2, "field 'secondTeamStubPosition'", TextView.class);
    // The toolbar field is the ll_bottom_options ViewGroup, not a toolbar widget.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_options, "field 'toolbar'", ViewGroup.class);
    target.toolbarVideo = Utils.findRequiredViewAsType(source, R.id.ll_video_options, "field 'toolbarVideo'", ViewGroup.class);
    // The list keeps argument order without nulls; every lookup is required, so it always holds 12
    // views, with index 0 being toggle_btn_line_type_01 and index 11 being
    // toggle_btn_line_type_12.
    target.lineTypeImageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.toggle_btn_line_type_01, "field 'lineTypeImageViews'", PremiumAwareImageView.class),
        Utils.findRequiredViewAsType(source, R.id.toggle_btn_line_type_02, "field 'lineTypeImageViews'", PremiumAwareImageView.class),
        Utils.findRequiredViewAsType(source, R.id.toggle_btn_line_type_03, "field 'lineTypeImageViews'", PremiumAwareImageView.class),
        Utils.findRequiredViewAsType(source, R.id.toggle_btn_line_type_04, "field 'lineTypeImageViews'", PremiumAwareImageView.class),
        Utils.findRequiredViewAsType(source, R.id.toggle_btn_line_type_05, "field 'lineTypeImageViews'", PremiumAwareImageView.class),
        Utils.findRequiredViewAsType(source, R.id.toggle_btn_line_type_06, "field 'lineTypeImageViews'", PremiumAwareImageView.class),
        Utils.findRequiredViewAsType(source, R.id.toggle_btn_line_type_07, "field 'lineTypeImageViews'", PremiumAwareImageView.class),
        Utils.findRequiredViewAsType(source, R.id.toggle_btn_line_type_08, "field 'lineTypeImageViews'", PremiumAwareImageView.class),
        Utils.findRequiredViewAsType(source, R.id.toggle_btn_line_type_09, "field 'lineTypeImageViews'", PremiumAwareImageView.class),
        Utils.findRequiredViewAsType(source, R.id.toggle_btn_line_type_10, "field 'lineTypeImageViews'", PremiumAwareImageView.class),
        Utils.findRequiredViewAsType(source, R.id.toggle_btn_line_type_11, "field 'lineTypeImageViews'", PremiumAwareImageView.class),
        Utils.findRequiredViewAsType(source, R.id.toggle_btn_line_type_12, "field 'lineTypeImageViews'", PremiumAwareImageView.class));
    // A one-element list holding the iv_board_type layout.
    target.lockedObjectsViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_board_type, "field 'lockedObjectsViews'", LinearLayout.class));
    // The array follows argument order: teamAplayers[0] is holder_team_1_st_shirt and
    // teamAplayers[10] is holder_team_11_th_shirt, 11 entries in all.
    target.teamAplayers = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.holder_team_1_st_shirt, "field 'teamAplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_2_nd_shirt, "field 'teamAplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_3_rd_shirt, "field 'teamAplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_4_th_shirt, "field 'teamAplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_5_th_shirt, "field 'teamAplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_6_th_shirt, "field 'teamAplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_7_th_shirt, "field 'teamAplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_8_th_shirt, "field 'teamAplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_9_th_shirt, "field 'teamAplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_10_th_shirt, "field 'teamAplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_11_th_shirt, "field 'teamAplayers'", PlayerView.class));
    // The same order for the second team: 11 entries, from holder_team_2_1_st_shirt to
    // holder_team_2_11_th_shirt.
    target.teamBplayers = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.holder_team_2_1_st_shirt, "field 'teamBplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_2_2_nd_shirt, "field 'teamBplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_2_3_rd_shirt, "field 'teamBplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_2_4_th_shirt, "field 'teamBplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_2_5_th_shirt, "field 'teamBplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_2_6_th_shirt, "field 'teamBplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_2_7_th_shirt, "field 'teamBplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_2_8_th_shirt, "field 'teamBplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_2_9_th_shirt, "field 'teamBplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_2_10_th_shirt, "field 'teamBplayers'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_team_2_11_th_shirt, "field 'teamBplayers'", PlayerView.class));
    // Nine substitute views for the first team, index 0 through 8.
    target.teamASubstitutes = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.holder_sub_team_1_st_shirt, "field 'teamASubstitutes'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_sub_team_2_nd_shirt, "field 'teamASubstitutes'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_sub_team_3_rd_shirt, "field 'teamASubstitutes'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_sub_team_4_th_shirt, "field 'teamASubstitutes'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_sub_team_5_th_shirt, "field 'teamASubstitutes'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_sub_team_6_th_shirt, "field 'teamASubstitutes'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_sub_team_7_th_shirt, "field 'teamASubstitutes'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_sub_team_8_th_shirt, "field 'teamASubstitutes'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_sub_team_9_th_shirt, "field 'teamASubstitutes'", PlayerView.class));
    // Nine substitute views for the second team, in the same order as the first team's.
    target.teamBSubstitutes = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.holder_sub_team_2_1_st_shirt, "field 'teamBSubstitutes'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_sub_team_2_2_nd_shirt, "field 'teamBSubstitutes'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_sub_team_2_3_rd_shirt, "field 'teamBSubstitutes'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_sub_team_2_4_th_shirt, "field 'teamBSubstitutes'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_sub_team_2_5_th_shirt, "field 'teamBSubstitutes'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_sub_team_2_6_th_shirt, "field 'teamBSubstitutes'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_sub_team_2_7_th_shirt, "field 'teamBSubstitutes'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_sub_team_2_8_th_shirt, "field 'teamBSubstitutes'", PlayerView.class),
        Utils.findRequiredViewAsType(source, R.id.holder_sub_team_2_9_th_shirt, "field 'teamBSubstitutes'", PlayerView.class));
    // From here on the views are bound only for clicks, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_line_color_red_button, "method 'onLineColorSelected'");
    ivLineColorRedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view itself is passed, so onLineColorSelected tells the four colour buttons apart by
        // the view it gets.
        target.onLineColorSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line_color_blue_button, "method 'onLineColorSelected'");
    ivLineColorBlueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineColorSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line_color_green_button, "method 'onLineColorSelected'");
    ivLineColorGreenButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineColorSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line_color_color_blind_button, "method 'onLineColorSelected'");
    ivLineColorColorBlindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineColorSelected(p0);
      }
    });
    // The three thickness buttons, 0, 1 and 2, share one handler, which receives the tapped view.
    view = Utils.findRequiredView(source, R.id.iv_line_thickness_0_button, "method 'onLineThicknessSelected'");
    ivLineThickness0ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineThicknessSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line_thickness_1_button, "method 'onLineThicknessSelected'");
    ivLineThickness1ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineThicknessSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line_thickness_2_button, "method 'onLineThicknessSelected'");
    ivLineThickness2ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineThicknessSelected(p0);
      }
    });
    // The type toggles were already found for lineTypeImageViews; this second lookup by the same
    // id returns the same view and gives it a listener.
    view = Utils.findRequiredView(source, R.id.toggle_btn_line_type_01, "method 'onLineTypeOptionsItemClicked'");
    toggleBtnLineType01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The cast holds because lineTypeImageViews already required a PremiumAwareImageView for
        // each of these ids.
        target.onLineTypeOptionsItemClicked(Utils.castParam(p0, "doClick", 0, "onLineTypeOptionsItemClicked", 0, PremiumAwareImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_btn_line_type_02, "method 'onLineTypeOptionsItemClicked'");
    toggleBtnLineType02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineTypeOptionsItemClicked(Utils.castParam(p0, "doClick", 0, "onLineTypeOptionsItemClicked", 0, PremiumAwareImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_btn_line_type_03, "method 'onLineTypeOptionsItemClicked'");
    toggleBtnLineType03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineTypeOptionsItemClicked(Utils.castParam(p0, "doClick", 0, "onLineTypeOptionsItemClicked", 0, PremiumAwareImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_btn_line_type_04, "method 'onLineTypeOptionsItemClicked'");
    toggleBtnLineType04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineTypeOptionsItemClicked(Utils.castParam(p0, "doClick", 0, "onLineTypeOptionsItemClicked", 0, PremiumAwareImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_btn_line_type_05, "method 'onLineTypeOptionsItemClicked'");
    toggleBtnLineType05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineTypeOptionsItemClicked(Utils.castParam(p0, "doClick", 0, "onLineTypeOptionsItemClicked", 0, PremiumAwareImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_btn_line_type_06, "method 'onLineTypeOptionsItemClicked'");
    toggleBtnLineType06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineTypeOptionsItemClicked(Utils.castParam(p0, "doClick", 0, "onLineTypeOptionsItemClicked", 0, PremiumAwareImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_btn_line_type_07, "method 'onLineTypeOptionsItemClicked'");
    toggleBtnLineType07View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineTypeOptionsItemClicked(Utils.castParam(p0, "doClick", 0, "onLineTypeOptionsItemClicked", 0, PremiumAwareImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_btn_line_type_08, "method 'onLineTypeOptionsItemClicked'");
    toggleBtnLineType08View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineTypeOptionsItemClicked(Utils.castParam(p0, "doClick", 0, "onLineTypeOptionsItemClicked", 0, PremiumAwareImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_btn_line_type_09, "method 'onLineTypeOptionsItemClicked'");
    toggleBtnLineType09View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineTypeOptionsItemClicked(Utils.castParam(p0, "doClick", 0, "onLineTypeOptionsItemClicked", 0, PremiumAwareImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_btn_line_type_10, "method 'onLineTypeOptionsItemClicked'");
    toggleBtnLineType10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineTypeOptionsItemClicked(Utils.castParam(p0, "doClick", 0, "onLineTypeOptionsItemClicked", 0, PremiumAwareImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_btn_line_type_11, "method 'onLineTypeOptionsItemClicked'");
    toggleBtnLineType11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineTypeOptionsItemClicked(Utils.castParam(p0, "doClick", 0, "onLineTypeOptionsItemClicked", 0, PremiumAwareImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_btn_line_type_12, "method 'onLineTypeOptionsItemClicked'");
    toggleBtnLineType12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineTypeOptionsItemClicked(Utils.castParam(p0, "doClick", 0, "onLineTypeOptionsItemClicked", 0, PremiumAwareImageView.class));
      }
    });
    // Taps on the line-types container open the type options, in place of a listener on
    // toggle_btn_line_type.
    view = Utils.findRequiredView(source, R.id.ll_line_types_container, "method 'onLineTypesOptionsClicked'");
    llLineTypesContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineTypesOptionsClicked();
      }
    });
    // The locked-item action view calls onLockedItemActionClicked and has no activity field.
    view = Utils.findRequiredView(source, R.id.locked_item_action, "method 'onLockedItemActionClicked'");
    lockedItemActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLockedItemActionClicked();
      }
    });
    // The substitutes arrow handles the substitutes taps; ivSubstitutesIcon has no listener of its
    // own.
    view = Utils.findRequiredView(source, R.id.subs_field_arrow, "method 'onSubstitutesClicked'");
    subsFieldArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubstitutesClicked();
      }
    });
    // The stop and start views both call onStartStopRecordingVideoClicked, which gets no view and
    // so cannot tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.iv_stop_recording, "method 'onStartStopRecordingVideoClicked'");
    ivStopRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartStopRecordingVideoClicked();
      }
    });
    // The second recording button; its listener is removed last in unbind.
    view = Utils.findRequiredView(source, R.id.iv_start_recording2, "method 'onStartStopRecordingVideoClicked'");
    ivStartRecording2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartStopRecordingVideoClicked();
      }
    });
  }

  /**
   * Call once, while the activity is being torn down; after it returns, all bound activity fields
   * are null.
   */
  @Override
  public void unbind() {
    // A local copy, because the field is cleared before the activity's fields are reset.
    MainActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call is caught even if a later step throws.
    this.target = null;

    // After this block, activity code that reads any bound field gets null.
    target.addShapeBtn = null;
    target.boardView = null;
    target.defaultBall = null;
    target.defaultPack = null;
    target.defaultRing = null;
    target.fieldFrameLayout = null;
    target.firstTeamStubPosition = null;
    target.glLineColorsContainer = null;
    target.glLineOptionsContainer = null;
    target.glLineThicknessesContainer = null;
    target.ivBlockDrawing = null;
    target.ivBoardBackground = null;
    target.ivBoardLines = null;
    target.ivLineContArrowEnding = null;
    target.ivLineContNoEnding = null;
    target.ivLineDashArrowEnding = null;
    target.ivLineDashNoEnding = null;
    target.ivRedoActionArrow = null;
    target.ivReset = null;
    target.ivSelectLineColor = null;
    target.ivSelectLineThickness = null;
    target.ivSelectLineType = null;
    target.ivSubstitutesIcon = null;
    target.ivUndoActionArrow = null;
    target.iv_add_video_frame = null;
    target.iv_board_objects = null;
    target.iv_cancel = null;
    target.iv_export_video = null;
    target.iv_info = null;
    target.iv_load = null;
    target.iv_pause_video = null;
    target.iv_play_video = null;
    target.iv_quit_video_mode = null;
    target.iv_record_video_mode = null;
    target.iv_remove_video_frame = null;
    target.iv_save = null;
    target.iv_save2 = null;
    target.iv_save_video = null;
    target.iv_settings = null;
    target.iv_share_board = null;
    target.iv_trash = null;
    target.iv_video = null;
    target.iv_video_frame_seek_bar = null;
    target.iv_video_frame_text_view = null;
    target.llActionArrowsLayout = null;
    target.llSubstitutesTeamA = null;
    target.llSubstitutesTeamB = null;
    target.mainContainer = null;
    target.objectsActionBtn = null;
    target.objectsContainer = null;
    target.pencil = null;
    target.playerSubstituteAnimView = null;
    target.premiumLoadingView = null;
    target.recordHeaderTextView = null;
    target.rlBottomDrawingActionsLayout = null;
    target.rlExtraObjectsMenu = null;
    target.rootLayout = null;
    target.secondTeamStubPosition = null;
    target.toolbar = null;
    target.toolbarVideo = null;
    // The lists and arrays are dropped as a whole; the views they held are not changed.
    target.lineTypeImageViews = null;
    target.lockedObjectsViews = null;
    target.teamAplayers = null;
    target.teamBplayers = null;
    target.teamASubstitutes = null;
    target.teamBSubstitutes = null;

    // Removing the listener keeps a view that outlives the binding from calling back into the
    // activity; the reference is then dropped.
    ivLineContinArrowEndingView.setOnClickListener(null);
    ivLineContinArrowEndingView = null;
    ivLineContinNoEndingView.setOnClickListener(null);
    ivLineContinNoEndingView = null;
    ivLineDashArrowEndingView.setOnClickListener(null);
    ivLineDashArrowEndingView = null;
    ivLineDashNoEndingView.setOnClickListener(null);
    ivLineDashNoEndingView = null;
    ivRedoActionView.setOnClickListener(null);
    ivRedoActionView = null;
    ivResetView.setOnClickListener(null);
    ivResetView = null;
    ivSelectLineColorHolderView.setOnClickListener(null);
    ivSelectLineColorHolderView = null;
    toggleBtnLineThicknessView.setOnClickListener(null);
    toggleBtnLineThicknessView = null;
    ivUndoActionView.setOnClickListener(null);
    ivUndoActionView = null;
    // The video-frame, object, edit and video toolbar listeners are removed in the order they were
    // attached in the constructor.
    ivAddVideoFrameView.setOnClickListener(null);
    ivAddVideoFrameView = null;
    ivBoardObjectsView.setOnClickListener(null);
    ivBoardObjectsView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    ivExportVideoView.setOnClickListener(null);
    ivExportVideoView = null;
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
    ivLoadView.setOnClickListener(null);
    ivLoadView = null;
    ivPauseVideoView.setOnClickListener(null);
    ivPauseVideoView = null;
    ivPlayVideoView.setOnClickListener(null);
    ivPlayVideoView = null;
    ivQuitVideoNumberView.setOnClickListener(null);
    ivQuitVideoNumberView = null;
    ivRecordVideoView.setOnClickListener(null);
    ivRecordVideoView = null;
    ivRemoveVideoFrameView.setOnClickListener(null);
    ivRemoveVideoFrameView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivSave2View.setOnClickListener(null);
    ivSave2View = null;
    ivSaveVideoView.setOnClickListener(null);
    ivSaveVideoView = null;
    ivSettingsView.setOnClickListener(null);
    ivSettingsView = null;
    ivShareBoardView.setOnClickListener(null);
    ivShareBoardView = null;
    ivTrashView.setOnClickListener(null);
    ivTrashView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    ivBoardObjects2View.setOnClickListener(null);
    ivBoardObjects2View = null;
    ivPencilView.setOnClickListener(null);
    ivPencilView = null;
    // The colour buttons have no activity field, so these are the only references to them kept
    // here.
    ivLineColorRedButtonView.setOnClickListener(null);
    ivLineColorRedButtonView = null;
    ivLineColorBlueButtonView.setOnClickListener(null);
    ivLineColorBlueButtonView = null;
    ivLineColorGreenButtonView.setOnClickListener(null);
    ivLineColorGreenButtonView = null;
    ivLineColorColorBlindButtonView.setOnClickListener(null);
    ivLineColorColorBlindButtonView = null;
    // The three thickness buttons, cleared like the colour buttons.
    ivLineThickness0ButtonView.setOnClickListener(null);
    ivLineThickness0ButtonView = null;
    ivLineThickness1ButtonView.setOnClickListener(null);
    ivLineThickness1ButtonView = null;
    ivLineThickness2ButtonView.setOnClickListener(null);
    ivLineThickness2ButtonView = null;
    // The type toggles lose their listeners here; their list field in the activity was nulled
    // above.
    toggleBtnLineType01View.setOnClickListener(null);
    toggleBtnLineType01View = null;
    toggleBtnLineType02View.setOnClickListener(null);
    toggleBtnLineType02View = null;
    toggleBtnLineType03View.setOnClickListener(null);
    toggleBtnLineType03View = null;
    toggleBtnLineType04View.setOnClickListener(null);
    toggleBtnLineType04View = null;
    toggleBtnLineType05View.setOnClickListener(null);
    toggleBtnLineType05View = null;
    toggleBtnLineType06View.setOnClickListener(null);
    toggleBtnLineType06View = null;
    toggleBtnLineType07View.setOnClickListener(null);
    toggleBtnLineType07View = null;
    toggleBtnLineType08View.setOnClickListener(null);
    toggleBtnLineType08View = null;
    toggleBtnLineType09View.setOnClickListener(null);
    toggleBtnLineType09View = null;
    toggleBtnLineType10View.setOnClickListener(null);
    toggleBtnLineType10View = null;
    toggleBtnLineType11View.setOnClickListener(null);
    toggleBtnLineType11View = null;
    toggleBtnLineType12View.setOnClickListener(null);
    toggleBtnLineType12View = null;
    // The container's listener for the type options is removed.
    llLineTypesContainerView.setOnClickListener(null);
    llLineTypesContainerView = null;
    lockedItemActionView.setOnClickListener(null);
    lockedItemActionView = null;
    // The substitutes arrow stops calling onSubstitutesClicked.
    subsFieldArrowView.setOnClickListener(null);
    subsFieldArrowView = null;
    // Both recording buttons are detached, and after this no bound view calls into the activity.
    ivStopRecordingView.setOnClickListener(null);
    ivStopRecordingView = null;
    ivStartRecording2View.setOnClickListener(null);
    ivStartRecording2View = null;
  }
}
