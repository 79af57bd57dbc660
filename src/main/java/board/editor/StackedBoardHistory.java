package board.editor;

import app.actions.AddObjectAction;
import app.actions.BoardAction;
import app.actions.DrawLineAction;
import app.actions.EditNoteAction;
import app.actions.MoveObjectAction;
import app.actions.MovePlayerAction;
import app.actions.RemoveObjectAction;
import app.actions.ResizeObjectAction;
import app.actions.RotateObjectAction;

import com.ralsarex.coachboardhockey.data.models.BoardObject;
import com.ralsarex.coachboardhockey.data.models.Line;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;

import java.util.Stack;

/**
 * actions feeds undo and undoActions feeds redo; both are raw stacks holding BoardAction.
 */
public class StackedBoardHistory implements BoardHistory {
    private Stack actions = new Stack();
    private Stack undoActions = new Stack();

    private void pushAction(BoardAction action) {
        this.actions.push(action);
    }

    @Override
    public void recordRemoveObject(int shotId, BoardObject object) {
        RemoveObjectAction action = new RemoveObjectAction(BoardAction.Type.REMOVE_EXTRA_OBJECT);
        action.setShotId(shotId);
        action.setBoardObject(object);
        pushAction(action);
    }

    @Override
    public void recordDrawLine(Line line) {
        DrawLineAction action = new DrawLineAction(BoardAction.Type.DRAW_LINE);
        action.setLine(line);
        pushAction(action);
    }

    @Override
    public void clear() {
        this.actions.clear();
        this.undoActions.clear();
    }

    @Override
    public void push(BoardAction action) {
        this.actions.push(action);
    }

    @Override
    public void recordRotateObject(int shotId, BoardObject object, int startRotation, int endRotation) {
        RotateObjectAction action = new RotateObjectAction(BoardAction.Type.ROTATE_EXTRA_OBJECT);
        action.setShotId(shotId);
        action.setBoardObject(object);
        action.setStartRotation(startRotation);
        action.setEndRotation(endRotation);
        pushAction(action);
    }

    @Override
    public BoardAction pop() {
        // Stack.pop throws EmptyStackException on an empty stack, so check hasUndo first.
        return (BoardAction) this.actions.pop();
    }

    @Override
    public boolean hasRedo() {
        return !this.undoActions.isEmpty();
    }

    @Override
    public void recordMoveObject(float startX, float startY, float endX, float endY, int shotId) {
        MoveObjectAction action = new MoveObjectAction(BoardAction.Type.MOVE_EXTRA_OBJECT);
        // Casting to int truncates toward zero: 12.9 becomes 12, and -0.5 becomes 0.
        action.setEndX((int) endX);
        action.setEndY((int) endY);
        action.setStartX((int) startX);
        action.setStartY((int) startY);
        action.setShotId(shotId);
        pushAction(action);
    }

    @Override
    public void pushRedo(BoardAction action) {
        this.undoActions.push(action);
    }

    @Override
    public BoardAction popRedo() {
        // Throws EmptyStackException when the redo stack is empty, so check hasRedo first.
        return (BoardAction) this.undoActions.pop();
    }

    @Override
    public boolean hasUndo() {
        return !this.actions.isEmpty();
    }

    @Override
    public void recordResizeObject(int shotId, BoardObject object, int startSize, int endSize) {
        ResizeObjectAction action = new ResizeObjectAction(BoardAction.Type.RESIZE_EXTRA_OBJECT);
        action.setShotId(shotId);
        action.setBoardObject(object);
        action.setStartSize(startSize);
        action.setEndSize(endSize);
        pushAction(action);
    }

    @Override
    public void recordEditNote(int shotId, String oldNote, int startLength, int endLength) {
        EditNoteAction action = new EditNoteAction(BoardAction.Type.EDIT_NOTE_OBJECT);
        action.setShotId(shotId);
        action.setOldNote(oldNote);
        action.setEndLength(endLength);
        action.setStartLength(startLength);
        pushAction(action);
    }

    @Override
    public void recordAddObject(int shotId, float x, float y, int objectId) {
        AddObjectAction action = new AddObjectAction(BoardAction.Type.ADD_EXTRA_OBJECT);
        // Truncated toward zero, as with the move coordinates.
        action.setX((int) x);
        action.setY((int) y);
        action.setObjectId(objectId);
        action.setShotId(shotId);
        pushAction(action);
    }

    @Override
    public void recordMovePlayer(float startX, float startY, float endX, float endY, int shotId, PlayerOnBoard player) {
        MovePlayerAction action = new MovePlayerAction(BoardAction.Type.MOVE_PLAYER);
        action.setEndX((int) endX);
        action.setEndY((int) endY);
        action.setStartX((int) startX);
        action.setStartY((int) startY);
        action.setShotId(shotId);
        pushAction(action);
    }
}
