/*
 * Removes a board either from one folder or altogether, through AsyncExecutor. removeBoard chooses
 * the scope and returns a BoardRemovalResult. Its flag is true when removeBoard was called with -1
 * and the board's widget refreshed, and false when only the given folder was passed. deleteBoard
 * logs play_deleted for either outcome before onSuccess, and wraps a reported failure in
 * OperationFailure for onError.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations;
import errors.FolderError;
import errors.OperationFailure;
import repository.BoardEntryRepository;
import results.BoardRemovalResult;
import widget.WidgetRefresher;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Board;

import java.sql.SQLException;

public class DeleteBoardTask {
    DatabaseHelper databaseHelper;
    final AsyncExecutor executor;
    final BoardEntryRepository boardRepository;

    public interface DeleteBoardCallback {
        void onSuccess(BoardRemovalResult result);
        void onError(FolderError error);
    }

    public DeleteBoardTask(AsyncExecutor executor, BoardEntryRepository boardRepository) {
        this.executor = executor;
        this.boardRepository = boardRepository;
    }

    /**
     * A folderId of -1 always removes the whole board. Otherwise the board's folder entries are
     * counted. With two entries, deleting from folder 5 calls removeBoard(board, 5) and returns
     * false. With one entry left, the next delete falls through to full removal and returns true.
     */
    private BoardRemovalResult removeBoard(int folderId, Board board) throws SQLException {
        if (folderId == -1) {
            databaseHelper.removeBoard(board, -1);
            WidgetRefresher.refresh(App.getInstance().getApplicationContext(), board.getId());
            return new BoardRemovalResult(board, true);
        }
        // While other entries still refer to the board, only this folder's entry is removed
        if (databaseHelper.getFolderEntryDao().queryForEq("boardId", board.getId()).size() > 1) {
            databaseHelper.removeBoard(board, folderId);
            return new BoardRemovalResult(board, false);
        }
        // Zero or one entry left: remove with -1 and refresh the widget, as the folderId -1 branch
        // does.
        databaseHelper.removeBoard(board, -1);
        WidgetRefresher.refresh(App.getInstance().getApplicationContext(), board.getId());
        return new BoardRemovalResult(board, true);
    }

    public void deleteBoard(final DeleteBoardCallback callback, final Board board, final int folderId) {
        this.executor.execute(() -> DeleteBoardTask.this.removeBoard(folderId, board), new DbOperations.DbCallback() {
            @Override
            public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }

            @Override
            public void onResult(Object result) {
                announceDeleted((BoardRemovalResult) result);
            }

            public void announceDeleted(BoardRemovalResult result) {
                App.getInstance().analytics.logEvent("play_deleted", null);
                callback.onSuccess(result);
            }
        });
    }
}
