/*
 * Keeps both ends of an extra object's move, so a step can be read back toward either position;
 * every field is 0 until its setter runs.
 */
package actions;

/**
 * An extra object moved from (oldX, oldY) to (newX, newY); the id is its view id.
 */
public class MoveExtraObjectAction extends BoardAction {
    private int objectId;
    private int newX;
    private int newY;
    private int oldX;
    private int oldY;

    public MoveExtraObjectAction(Kind kind) {
        super(kind);
    }

    public int getObjectId() {
        return objectId;
    }

    public int getNewX() {
        return newX;
    }

    public int getNewY() {
        return newY;
    }

    public int getOldX() {
        return oldX;
    }

    public int getOldY() {
        return oldY;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setNewPosition(int x, int y) {
        this.newX = x;
        this.newY = y;
    }

    /**
     * The position before the move; it stays (0, 0) if never set, since int fields default to
     * zero.
     */
    public void setOldPosition(int x, int y) {
        this.oldX = x;
        this.oldY = y;
    }
}
