package results;

import com.ralsarex.coachboardhockey.data.models.Board;

/**
 * A removed board, and whether it is gone altogether rather than from one folder only.
 */
public class BoardRemovalResult {
    private final Board board;
    /**
     * True when the board's own rows were deleted, not only its place in one folder.
     */
    private final boolean boardGone;

    public BoardRemovalResult(Board board, boolean boardGone) {
        this.board = board;
        this.boardGone = boardGone;
    }

    public Board getBoard() {
        return board;
    }

    public boolean isBoardGone() {
        return boardGone;
    }
}
