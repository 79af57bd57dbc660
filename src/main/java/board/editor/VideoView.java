package board.editor;

import android.graphics.Bitmap;
import android.os.Handler;

import com.ralsarex.coachboardhockey.data.models.BoardObject;
import com.ralsarex.coachboardhockey.data.models.Line;
import com.ralsarex.coachboardhockey.data.models.PlacedPlayer;
import com.ralsarex.coachboardhockey.data.models.Player;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;

import java.util.HashMap;
import java.util.List;

/**
 * Display side of the board editor, covering frames, players, objects, playback, notes, dialogs
 * and undo state.
 */
public interface VideoView {
    void setSpeed(int speed);

    void showTimerAt(int timerTime);

    void exitAnimation();

    void removeObject(BoardObject object, int shotId);

    void showVideo();

    /**
     * The code picks the step to run, from the values of VideoAction.
     */
    void runAnimationCode(VideoAction videoAction);

    void moveFrame(int shotId, int targetPosition, int offset);

    void setCanvasSize(int width, int height);

    void swapPlayers(PlayerOnBoard player1, PlayerOnBoard player2, int i, int i2, int i3, int i4, int i5, int i6);

    void setPlayerCount(int playerCount, int cornerId);

    void selectFrame(int shotId);

    void setInteractive(boolean isInteractive);

    boolean isPlaying();

    void enableUndo();

    void finish();

    void bringObjectToFront(BoardObject object, int shotId);

    /**
     * Returns the PlacedPlayer built for this player; createPlayerItem has the same signature.
     */
    PlacedPlayer createPlayerView(PlayerOnBoard player, int playerIndex, int xOffset, int iconWidth, int iconHeight, int idx, boolean isGroup);

    void setPeriodText(int period, int time);

    void showMessage(String message);

    /**
     * Returns the current board drawn into a bitmap.
     */
    Bitmap captureBitmap();

    void setFrameVisible(int shotId, boolean visible);

    void updatePlayer(int objectId, int newNumber, int newColor);

    void setGridVisible(boolean visible);

    void setObjectVisible(int objectId, boolean visible);

    void resizeObjectTo(int objectId, int x, int y);

    void moveObjectTo(int objectId, int x, int y);

    void showNotes();

    void hideVideo();

    void showProgress();

    void setScore(int homeScore, int awayScore);

    void loadFrames(List shotList, HashMap lineMap, List objects, Handler handler, boolean load);

    void setFrameMaps(HashMap map1, HashMap map2);

    void setPeriod(int period);

    void addPlayer(PlayerOnBoard player);

    void clearSelection();

    void setPlaying(boolean isPlaying);

    PlacedPlayer createPlayerItem(PlayerOnBoard player, int playerIndex, int xOffset, int iconWidth, int iconHeight, int idx, boolean isGroup);

    void removeFrame(int frameId);

    void hideLoading();

    void setSelectedFrame(int shotId);

    void drawLine(Line line);

    void hideNotes();

    /**
     * Unlike loadFrames, this takes a scroll target in place of a boolean flag.
     */
    void loadFramesAt(List shotList, HashMap lineMap, List objectsList, Handler handler, int scrollTo);

    void setFrameColor(int frameId, int color);

    /**
     * Returns an int for the text item that was added; addTextObject does the same without the
     * text.
     */
    int addTextItem(String text, int shotId, int textOffset, float startX, float startY, int initialEndIndex, int colorType);

    void swapPlayerSlots(PlayerOnBoard player1, PlayerOnBoard player2, int i, int i2, int i3, int i4, int i5, int i6);

    PlacedPlayer createPlayerLabel(PlayerOnBoard player, int isGeneric, boolean isSelected, float x, float y, int labelWidth, int shotId, int color1, int color2);

    void setNote(int shotId, String note, int i2, int i3);

    void resetBoard();

    void setLocked(boolean isLocked);

    /**
     * The dialog code selects which dialog, if any, goes with the opened video.
     */
    void openVideo(String path, String videoId, DialogCode dialogCode);

    void moveToFrame(int i, int i2, int i3);

    void finishAnimation();

    void toggleToolbar();

    void setTimer(int elapsedTime);

    int addTextObject(int shotId, float x, float y, int initialEndIndex, int colorType);

    void showKeyboard();

    void setShotCount(int shotCount);

    void setBoardSize(int width, int height);

    PlacedPlayer createPlayerMarker(PlayerOnBoard player, int isGeneric, boolean isSelected, float x, float y, int labelWidth, int shotId, int color1, int color2);

    void setFrameIndex(int index);

    void setPlayerNumber(int number);

    void drawFrameLine(int i, int i2, int i3);

    void hideToolbar();

    void redo();

    void placePlayer(int id, PlayerOnBoard player, int position, int x, int y, int playerColor);

    void setBoardMode(int mode);

    void setPlayerGroups(PlayerOnBoard[] players, PlayerOnBoard[] slots, int numSlots, int x, int y, int width, int height, int shotId);

    void disableUndo();

    void stopPlayback();

    void dismissDialog();

    void undo();

    void setPlayerMaps(HashMap map1, HashMap map2);

    void setOrientation(int sign);

    void startAnimation();

    void showDialog();

    void hideKeyboard();

    void setAnimationSpeed(int speed);

    void clearBoard();

    void showEmpty();

    void addPlayerObject(int type, Player player, int color, int frameNumber, int frameIndex, int textColor);

    void clearFrames();

    void setTitle(String title);

    void setCursor(int cursorType, int i2);

    void showLoading();

    void hideEmpty();
}
