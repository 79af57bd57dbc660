package boards;

import com.ralsarex.coachboardhockey.data.models.Board;

import java.util.List;

/**
 * A list of saved boards as its presenter drives it.
 */
public interface BoardsView {
    /**
     * shouldUpdate carries the presenter's isBoardGone, which is true when the board was deleted.
     */
    void showBoardDeleted(Board board, boolean shouldUpdate);

    void showLoading(boolean isLoading);

    void showEmptyState(boolean isEmpty);

    void showBoards(List boards);

    void onBoardRestored(Board board);
}
