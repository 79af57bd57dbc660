/*
 * Keeps both ends of a player's move, so the step can be read back toward either position; all
 * five fields are 0 until the setters run.
 */
package actions;

/**
 * A player moved from (oldX, oldY) to (newX, newY); the index is the player's view id.
 */
public class MovePlayerAction extends BoardAction {
    private int playerIndex;
    private int newX;
    private int newY;
    private int oldX;
    private int oldY;

    public MovePlayerAction(Kind kind) {
        super(kind);
    }

    public int getPlayerIndex() {
        return playerIndex;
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

    public void setPlayerIndex(int playerIndex) {
        this.playerIndex = playerIndex;
    }

    public void setNewPosition(int x, int y) {
        this.newX = x;
        this.newY = y;
    }

    /**
     * Stores the pre-move x and y together; call it with the coordinates taken before the player
     * was moved.
     */
    public void setOldPosition(int x, int y) {
        this.oldX = x;
        this.oldY = y;
    }
}
