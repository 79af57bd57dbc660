package events;

/**
 * A player style was chosen in the settings.
 */
public class PlayerStyleEvent {
    private final int style;

    /**
     * The style is passed through as an int, unchanged.
     */
    public PlayerStyleEvent(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }
}
