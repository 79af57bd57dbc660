package events;

/**
 * A player size was chosen in the settings.
 */
public class PlayerSizeEvent {
    private final int size;

    /**
     * The size is passed through as an int, unchanged.
     */
    public PlayerSizeEvent(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
