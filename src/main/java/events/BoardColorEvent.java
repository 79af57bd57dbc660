package events;

/**
 * A board colour was chosen in the settings.
 */
public class BoardColorEvent {
    private final int color;

    /**
     * The colour is passed through as an int, unchanged.
     */
    public BoardColorEvent(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
