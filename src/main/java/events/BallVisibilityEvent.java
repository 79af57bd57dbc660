package events;

/**
 * The ball was shown or hidden in the settings.
 */
public class BallVisibilityEvent {
    /**
     * True when the ball is shown, false when it is hidden.
     */
    private final boolean visible;

    public BallVisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
