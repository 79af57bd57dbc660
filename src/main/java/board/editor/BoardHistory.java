package board.editor;

import app.actions.BoardAction;

import com.ralsarex.coachboardhockey.data.models.BoardObject;
import com.ralsarex.coachboardhockey.data.models.Line;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;

/**
 * Undo and redo stacks of board actions. pop and popRedo take from the top of their stack.
 */
public interface BoardHistory {
    void recordRemoveObject(int objectResId, BoardObject boardObject);

    void recordDrawLine(Line line);

    void clear();

    void push(BoardAction action);

    void recordRotateObject(int objectResId, BoardObject boardObject, int previousRotation, int newRotation);

    BoardAction pop();

    boolean hasRedo();

    /**
     * StackedBoardHistory stores these arguments, in order, as startX, startY, endX and endY.
     */
    void recordMoveObject(float newX, float newY, float width, float height, int objectResId);

    void pushRedo(BoardAction action);

    BoardAction popRedo();

    boolean hasUndo();

    void recordResizeObject(int objectResId, BoardObject boardObject, int previousScalePercent, int newScalePercent);

    /**
     * StackedBoardHistory stores the last two arguments as the start length and the end length.
     */
    void recordEditNote(int objectResId, String previousText, int newShotId, int shotId);

    void recordAddObject(int objectResId, float width, float height, int newShotId);

    void recordMovePlayer(float previousX, float previousY, float newX, float newY, int shotId, PlayerOnBoard player);
}
