package events;

/**
 * A saved board's details were edited.
 */
public class BoardEditedEvent {
    /**
     * No getters read these fields.
     */
    private final int boardId;
    private final int folderId;

    public BoardEditedEvent(int boardId, int folderId) {
        this.boardId = boardId;
        this.folderId = folderId;
    }
}
