package events;

/**
 * Asks for the save dialog of a stored board.
 */
public class EditGameDetailsEvent {
    private final int gameId;
    private final boolean animation;

    /**
     * gameId names the stored board, and animation tells which kind it is.
     */
    public EditGameDetailsEvent(int gameId, boolean animation) {
        this.gameId = gameId;
        this.animation = animation;
    }

    public int getGameId() {
        return gameId;
    }

    public boolean isAnimation() {
        return animation;
    }
}
