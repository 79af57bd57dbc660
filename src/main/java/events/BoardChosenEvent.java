package events;

import com.ralsarex.coachboardhockey.data.models.Board;

/**
 * A board was picked in the board chooser to join a folder.
 */
public class BoardChosenEvent {
    private final Board board;

    /**
     * The board is stored as passed and is not copied.
     */
    public BoardChosenEvent(Board board) {
        this.board = board;
    }

    public Board getBoard() {
        return board;
    }
}
