/*
 * Drives a BoardsView through executeCommand. Each load first shows the spinner, then the shared
 * boardsCallback hides it and either shows the boards with an empty-state flag or, on error, shows
 * the empty state alone. Removing a board goes through DeleteBoardTask and tells the view whether
 * the board is gone altogether; if the removal fails, the same folder list or all-boards list is
 * loaded again. Undo hands a resolve request to BoardResolveUseCase and passes the restored board
 * back to the view.
 */
package boards;

import app.data.ops.BoardResolveUseCase;
import app.data.ops.DeleteBoardTask;
import app.data.ops.PlayerListLoader;
import errors.FolderError;
import presenter.BasePresenter;
import results.BoardRemovalResult;

import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.Player;

import java.util.List;

/**
 * Lists all boards or one folder's boards, takes a board out of the list and puts it back.
 */
public class BoardsPresenter extends BasePresenter {
    private final DeleteBoardTask deleteBoardTask;
    private final BoardResolveUseCase boardResolveUseCase;
    private final PlayerListLoader boardListLoader;

    public BoardsPresenter(DeleteBoardTask deleteBoardTask, BoardResolveUseCase boardResolveUseCase, PlayerListLoader boardListLoader) {
        this.deleteBoardTask = deleteBoardTask;
        this.boardResolveUseCase = boardResolveUseCase;
        this.boardListLoader = boardListLoader;
    }

    public void loadAllBoards() {
        // The spinner is shown before the load starts, and both callback outcomes hide it again.
        executeCommand((BoardsView view) -> view.showLoading(true));
        boardListLoader.loadAll(boardsCallback());
    }

    public void loadFolderBoards(int folderId) {
        executeCommand((BoardsView view) -> view.showLoading(true));
        boardListLoader.loadForBoard(boardsCallback(), folderId);
    }

    /**
     * A new callback is made for each load; both loads share it, so results are handled the same
     * whichever list was asked for.
     */
    private PlayerListLoader.PlayerListCallback boardsCallback() {
        return new PlayerListLoader.PlayerListCallback() {
            @Override
            public void onLoaded(List<Player> boards) {
                executeCommand((BoardsView view) -> {
                    view.showLoading(false);
                    // An empty result turns the empty state on and still passes the empty list to
                    // showBoards.
                    view.showEmptyState(boards.isEmpty());
                    view.showBoards(boards);
                });
            }

            @Override
            public void onError(FolderError error) {
                executeCommand((BoardsView view) -> {
                    view.showLoading(false);
                    view.showEmptyState(true);
                });
            }
        };
    }

    /**
     * Takes the board out of the folder, or deletes it when it is in no other folder or the list
     * is the list of all boards (-1).
     */
    public void moveBoard(Board board, int folderId) {
        deleteBoardTask.deleteBoard(new DeleteBoardTask.DeleteBoardCallback() {
            @Override
            public void onSuccess(BoardRemovalResult result) {
                // isBoardGone tells the view whether the board was deleted outright rather than
                // only taken out of this folder.
                executeCommand((BoardsView view) -> view.showBoardDeleted(result.getBoard(), result.isBoardGone()));
            }

            @Override
            public void onError(FolderError error) {
                // The row was taken out before the move; the list is loaded again to show it.
                if (folderId == -1) {
                    loadAllBoards();
                } else {
                    loadFolderBoards(folderId);
                }
            }
        }, board, folderId);
    }

    /**
     * The folder id goes to the resolve use case along with the request; a resolved board goes to
     * onBoardRestored.
     */
    public void undoMove(BoardResolveUseCase.BoardResolveRequest request, int folderId) {
        boardResolveUseCase.resolveBoardAsync(new BoardResolveUseCase.BoardResolveCallback() {
            @Override
            public void onSuccess(Board board) {
                executeCommand((BoardsView view) -> view.onBoardRestored(board));
            }

            @Override
            public void onError(FolderError error) {
            }
        }, request, folderId);
    }
}
