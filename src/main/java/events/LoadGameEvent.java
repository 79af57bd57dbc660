/*
 * Carries a saved board's id with two flags, animation and inBackground, each set once and read
 * through a getter; the names are set by the sender, and the event itself gives them no further
 * meaning.
 */
package events;

/**
 * A saved board is to be opened on the board.
 */
public class LoadGameEvent {
    private final int gameId;
    private final boolean animation;
    private final boolean inBackground;

    public LoadGameEvent(int gameId, boolean animation, boolean inBackground) {
        this.gameId = gameId;
        this.animation = animation;
        this.inBackground = inBackground;
    }

    public int getGameId() {
        return gameId;
    }

    public boolean isAnimation() {
        return animation;
    }

    public boolean isInBackground() {
        return inBackground;
    }
}
