package events;

/**
 * A saved board was deleted for good.
 */
public class BoardDeletedEvent {
    private final int boardId;

    /**
     * Receivers identify the board only by this id.
     */
    public BoardDeletedEvent(int boardId) {
        this.boardId = boardId;
    }

    public int getBoardId() {
        return boardId;
    }
}
