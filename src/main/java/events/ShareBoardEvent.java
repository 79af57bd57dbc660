package events;

/**
 * A board's image is to be shared; without image bytes the board on screen is captured.
 */
public class ShareBoardEvent {
    public final byte[] imageBytes;

    public ShareBoardEvent() {
        this(null);
    }

    /**
     * The array is stored as given, not copied.
     */
    public ShareBoardEvent(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }
}
