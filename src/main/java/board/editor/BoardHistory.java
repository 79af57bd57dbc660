package board.editor;

import actions.BoardAction;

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
     * The new position comes first and the position the object started from second; undo goes
     * back to the second.
     */
    void recordMoveObject(float newX, float newY, float oldX, float oldY, int objectResId);

    void pushRedo(BoardAction action);

    BoardAction popRedo();

    boolean hasUndo();

    void recordResizeObject(int objectResId, BoardObject boardObject, int previousScalePercent, int newScalePercent);

    /**
     * Takes the note's text, style and size from before the edit.
     */
    void recordEditNote(int objectResId, String previousText, int previousStyle, int previousSize);

    void recordAddObject(int type, float x, float y, int objectResId);

    void recordMovePlayer(float newX, float newY, float oldX, float oldY, int viewId, PlayerOnBoard player);
}
