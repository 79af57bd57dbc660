package events;

/**
 * A board is to be exported: an animated one as a video, a still one as its image.
 */
public class ExportBoardEvent {
    private final int boardIndex;
    private final String title;
    private final boolean video;
    /**
     * Public with no getter. The array is kept as passed, not copied, so the sender's later
     * changes show here.
     */
    public final byte[] imageBytes;

    /**
     * video decides the export format, and imageBytes serves a still board.
     */
    public ExportBoardEvent(int boardIndex, String title, boolean video, byte[] imageBytes) {
        this.boardIndex = boardIndex;
        this.title = title;
        this.video = video;
        this.imageBytes = imageBytes;
    }

    public int getBoardIndex() {
        return boardIndex;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVideo() {
        return video;
    }
}
