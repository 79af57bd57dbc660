package events;

/**
 * A board mode (period) was chosen in the settings.
 */
public class BoardModeEvent {
    private final int mode;

    /**
     * The mode is passed through as an int, unchanged.
     */
    public BoardModeEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
