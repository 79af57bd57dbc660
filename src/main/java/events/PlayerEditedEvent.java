package events;

/**
 * A player's details were saved.
 */
public class PlayerEditedEvent {
    private final int playerId;

    /**
     * Receivers get only the id and must reload the player's details.
     */
    public PlayerEditedEvent(int playerId) {
        this.playerId = playerId;
    }

    public int getPlayerId() {
        return playerId;
    }
}
