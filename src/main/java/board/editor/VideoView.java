/*
 * Lists the display calls of the board editor, which pass player slot indices, view ids and plain
 * values rather than views. addObjectView and addNote return an int, while the other object calls
 * take an int viewId. Besides the four player creators, hasPlayersOffStub, addObjectView, addNote
 * and captureBoardBitmap, every call returns nothing.
 */
package board.editor;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Handler;

import com.ralsarex.coachboardhockey.data.models.BoardObject;
import com.ralsarex.coachboardhockey.data.models.Line;
import com.ralsarex.coachboardhockey.data.models.PlacedPlayer;
import com.ralsarex.coachboardhockey.data.models.Player;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;
import com.ralsarex.coachboardhockey.data.video.FrameSequence;
import com.ralsarex.coachboardhockey.data.video.VideoFrameObject;
import com.ralsarex.coachboardhockey.data.video.VideoFramePlayer;

import java.util.HashMap;
import java.util.List;

/**
 * Display side of the board editor, covering frames, players, objects, playback, notes, dialogs
 * and undo state. Player slots 0-10 are the home team, 11-21 the away team.
 */
public interface VideoView {
    // players
    PlacedPlayer createFirstTeamPlayer(PlayerOnBoard playerOnBoard, int playerIndex, int shape, int color, int style, int size, boolean mainField);

    /**
     * Takes the same arguments as createFirstTeamPlayer, in the same order.
     */
    PlacedPlayer createSecondTeamPlayer(PlayerOnBoard playerOnBoard, int playerIndex, int shape, int color, int style, int size, boolean mainField);

    /**
     * Unlike the two calls above, the mainField flag and an x, y position come before shape.
     */
    PlacedPlayer createMainTeamPlayer(PlayerOnBoard playerOnBoard, int playerIndex, boolean mainField, float x, float y, int shape, int color, int style, int size);

    PlacedPlayer createSecondTeamPlayerAt(PlayerOnBoard playerOnBoard, int playerIndex, boolean mainField, float x, float y, int shape, int color, int style, int size);

    /**
     * In these player calls the style settings run shape, color, style, size.
     */
    void setPlayerOnBoard(int playerIndex, PlayerOnBoard playerOnBoard, int shape, int color, int style, int size);

    void bindPlayerDataAt(int playerIndex, Player player, int shape, int color, int style, int size);

    void showPlayer(int playerIndex);

    void hidePlayer(int playerIndex);

    /**
     * The coordinates come before the id here, and likewise in centerPlayerAt and moveExtraObject.
     */
    void moveObjectView(int x, int y, int viewId);

    void centerPlayerAt(int x, int y, int playerIndex);

    void moveToFirstStub(int playerIndex);

    void moveToSecondStub(int playerIndex);

    void setPlayerBoardColor(int playerIndex, int color);

    /**
     * Takes the shape along with the color, unlike setPlayerBoardColor.
     */
    void setPlayerColor(int playerIndex, int shape, int color);

    void setPlayerSize(int playerIndex, int size);

    void setPlayerStyle(int playerIndex, int style);

    void updateTextColors(int color);

    void updateSubstituteColors(int color);

    boolean hasPlayersOffStub();

    void openEditPlayer(PlayerOnBoard playerOnBoard);

    // substitutes
    void updateLineups(PlayerOnBoard[] homeSubstitutes, PlayerOnBoard[] awaySubstitutes, int homeShape, int awayShape, int homeColor, int awayColor, int style, int size);

    /**
     * fieldIndex comes before substituteIndex here, but after it in swapSubstitutePlayers.
     */
    void swapPlayers(PlayerOnBoard playerOnField, PlayerOnBoard substitutePlayer, int fieldIndex, int substituteIndex, int shape, int color, int style, int size);

    void swapSubstitutePlayers(PlayerOnBoard playerOnField, PlayerOnBoard substitutePlayer, int substituteIndex, int fieldIndex, int shape, int color, int style, int size);

    // extra objects and notes
    int addObjectView(int type, float x, float y, int rotation, int scale);

    /**
     * Text, style and size come before the position, rotation and scale that it shares with
     * addObjectView.
     */
    int addNote(String text, int textStyle, int textSize, float x, float y, int rotation, int scale);

    void editNoteText(int viewId, String text, int textStyle, int textSize);

    void moveExtraObject(int x, int y, int viewId);

    void rotateObject(int viewId, int rotation);

    void resizeObject(int viewId, int scale);

    void showObject(int viewId);

    void removeObject(int viewId);

    void clearBoard();

    void showObjectPopup(int viewId);

    void openEditNote(BoardObject boardObject, int viewId);

    void onBoardObjectEdit(BoardObject boardObject, int viewId);

    // lines
    void drawLine(Line line);

    void undoLastLine();

    void clearHighlights();

    void onLineColorChanged(int color);

    void setLineThicknessAt(int thickness);

    /**
     * The mode, dash and ending values are passed as plain ints.
     */
    void setLineType(int mode, int dash, int ending);

    // panels
    void setCounts(int sport, int color, int mode);

    void resetPlaybackView();

    void hidePanels();

    void showObjectsMenu();

    void startPlaybackView();

    void enterDrawingMode();

    void showLineOptions();

    void resetExportState();

    void showLineColorOptions();

    void showExportView();

    void showThicknessOptions();

    void showTimeline();

    /**
     * These four toggles take no arguments, so the state comes from whoever calls them.
     */
    void enableUndo();

    void disableUndo();

    void enableRedo();

    void disableRedo();

    // saved boards and screens
    void openBoard(int boardIndex, boolean isEdit);

    void showInfoButton(int boardIndex);

    void hideInfoButton();

    /**
     * Takes the game id and a flag for whether the board is in video mode.
     */
    void showSaveDialog(int gameId, boolean isVideoMode);

    void openPlaybook();

    void openSettings();

    void prepareExport();

    void dismissDialog();

    Bitmap captureBoardBitmap();

    // video frames and playback
    void clearLoading();

    /**
     * Both frame calls take the total first and the current frame second.
     */
    void setTimeline(int totalFrames, int currentFrame);

    void setFrameState(int totalFrames, int currentFrame);

    void setVideoFrameProgress(int currentFrame);

    /**
     * Both maps use Integer keys; applyPlayerFrame takes its board and frame maps in the same
     * order.
     */
    void applyFrame(HashMap<Integer, BoardObject> boardObjects, HashMap<Integer, VideoFrameObject> frameObjects);

    void applyPlayerFrame(HashMap<Integer, PlayerOnBoard> boardPlayers, HashMap<Integer, VideoFramePlayer> framePlayers);

    /**
     * The plain variant ends with an export flag, and the From variant with the frame to start at.
     */
    void animateFrames(List<FrameSequence> frames, HashMap<Integer, BoardObject> boardObjects, List<ObjectAnimator> animators, Handler handler, boolean export);

    void animateFramesFrom(List<FrameSequence> frames, HashMap<Integer, BoardObject> boardObjects, List<ObjectAnimator> animators, Handler handler, int fromFrame);

    void setVideoControlsEnabled(boolean isAnimating);

    /**
     * setPlayButtons takes a pausing flag, while setPlayPauseState takes a paused flag.
     */
    void setPlayButtons(boolean pausing);

    void setPlayPauseState(boolean paused);

    void setRecordingMode(boolean isRecording);

    void showMainToolbar();

    /**
     * The hint is chosen by a VideoAction code; message dialogs below take a DialogCode.
     */
    void showAction(VideoAction action);

    void showTextInputDialog();

    // messages and premium
    void showToast(String message);

    void showErrorToast(String message);

    /**
     * The title comes before the message, and the DialogCode is last.
     */
    void showMessageDialog(String title, String message, DialogCode code);

    void showPremiumDialog();

    void showSaveHint();
}
