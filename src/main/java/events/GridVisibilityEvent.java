package events;

/**
 * The board grid was shown or hidden in the settings.
 */
public class GridVisibilityEvent {
    private final boolean visible;

    /**
     * True when the grid is shown, false when it is hidden.
     */
    public GridVisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
