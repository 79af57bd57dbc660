/*
 * Keeps editor history as two stacks of BoardAction; each record method builds one action, fills
 * in its fields and pushes it for undo. Moving actions between undo and redo is left to callers
 * using pop, push, popRedo and pushRedo, and only clear empties the redo stack, since nothing else
 * here touches it.
 */
package board.editor;

import actions.AddExtraObjectAction;
import actions.BoardAction;
import actions.DrawLineAction;
import actions.EditNoteObjectAction;
import actions.MoveExtraObjectAction;
import actions.MovePlayerAction;
import actions.RemoveExtraObjectAction;
import actions.ResizeExtraObjectAction;
import actions.RotateExtraObjectAction;

import com.ralsarex.coachboardhockey.data.models.BoardObject;
import com.ralsarex.coachboardhockey.data.models.Line;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;

import java.util.Stack;

/**
 * actions feeds undo and redoActions feeds redo; both are raw stacks holding BoardAction.
 */
public class StackedBoardHistory implements BoardHistory {
    /**
     * The top is the latest action, so pop returns the newest first.
     */
    private Stack actions = new Stack();
    private Stack redoActions = new Stack();

    /**
     * Every record method ends here; it has the same effect as push.
     */
    private void pushAction(BoardAction action) {
        this.actions.push(action);
    }

    @Override
    public void recordRemoveObject(int objectId, BoardObject object) {
        RemoveExtraObjectAction action = new RemoveExtraObjectAction(BoardAction.Kind.REMOVE_EXTRA_OBJECT);
        action.setId(objectId);
        // Keeps the whole removed object, not only its id.
        action.setObject(object);
        pushAction(action);
    }

    @Override
    public void recordDrawLine(Line line) {
        DrawLineAction action = new DrawLineAction(BoardAction.Kind.DRAW_LINE);
        action.setLine(line);
        pushAction(action);
    }

    /**
     * Empties undo and redo together.
     */
    @Override
    public void clear() {
        this.actions.clear();
        this.redoActions.clear();
    }

    @Override
    public void push(BoardAction action) {
        this.actions.push(action);
    }

    @Override
    public void recordRotateObject(int objectId, BoardObject object, int startRotation, int endRotation) {
        RotateExtraObjectAction action = new RotateExtraObjectAction(BoardAction.Kind.ROTATE_EXTRA_OBJECT);
        action.setId(objectId);
        // Both angles are stored, start then end, so either direction can be applied.
        action.setRotations(startRotation, endRotation);
        pushAction(action);
    }

    @Override
    public BoardAction pop() {
        // An empty stack throws EmptyStackException; hasUndo is the check to make first.
        return (BoardAction) this.actions.pop();
    }

    @Override
    public boolean hasRedo() {
        return !this.redoActions.isEmpty();
    }

    @Override
    public void recordMoveObject(float newX, float newY, float oldX, float oldY, int objectId) {
        MoveExtraObjectAction action = new MoveExtraObjectAction(BoardAction.Kind.MOVE_EXTRA_OBJECT);
        // Float coordinates are cast to int, which truncates toward zero: 120.7 becomes 120 and
        // -0.4 becomes 0.
        action.setNewPosition((int) newX, (int) newY);
        action.setOldPosition((int) oldX, (int) oldY);
        action.setObjectId(objectId);
        pushAction(action);
    }

    @Override
    public void pushRedo(BoardAction action) {
        // Pushing here leaves the undo stack untouched.
        this.redoActions.push(action);
    }

    @Override
    public BoardAction popRedo() {
        // Throws EmptyStackException when the stack is empty; check hasRedo first.
        return (BoardAction) this.redoActions.pop();
    }

    @Override
    public boolean hasUndo() {
        return !this.actions.isEmpty();
    }

    @Override
    public void recordResizeObject(int objectId, BoardObject object, int startSize, int endSize) {
        ResizeExtraObjectAction action = new ResizeExtraObjectAction(BoardAction.Kind.RESIZE_EXTRA_OBJECT);
        action.setId(objectId);
        // The start and end scale percents are both kept.
        action.setScales(startSize, endSize);
        pushAction(action);
    }

    @Override
    public void recordEditNote(int objectId, String oldNote, int oldStyle, int oldSize) {
        EditNoteObjectAction action = new EditNoteObjectAction(BoardAction.Kind.EDIT_NOTE_OBJECT);
        action.setId(objectId);
        // Only the previous text, size and style are stored; the new values are not.
        action.setText(oldNote);
        action.setTextSize(oldSize);
        action.setTextStyle(oldStyle);
        pushAction(action);
    }

    @Override
    public void recordAddObject(int type, float x, float y, int objectId) {
        AddExtraObjectAction action = new AddExtraObjectAction(BoardAction.Kind.ADD_EXTRA_OBJECT);
        // The same truncation as in the move records applies; for example, 33.9 becomes 33.
        action.setPosition((int) x, (int) y);
        action.setId(objectId);
        action.setType(type);
        pushAction(action);
    }

    @Override
    public void recordMovePlayer(float newX, float newY, float oldX, float oldY, int viewId, PlayerOnBoard player) {
        MovePlayerAction action = new MovePlayerAction(BoardAction.Kind.MOVE_PLAYER);
        action.setNewPosition((int) newX, (int) newY);
        action.setOldPosition((int) oldX, (int) oldY);
        // viewId is stored as the player index.
        action.setPlayerIndex(viewId);
        pushAction(action);
    }
}
