/*
 * Loads lists of Player from BoardEntryRepository inside an executor task in three ways: all of
 * them, by an id, or excluding a given list of PlayerOnBoard. All three report to the same
 * PlayerListCallback type. Each public method pairs a private fetch helper with an identical
 * callback that forwards the list to onLoaded or wraps the exception in OperationFailure. It takes
 * the repository through its constructor and has no database field to inject.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations;
import errors.FolderError;
import errors.OperationFailure;

import repository.BoardEntryRepository;

import com.ralsarex.coachboardhockey.data.models.Player;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;

import java.sql.SQLException;
import java.util.List;

public class PlayerListLoader {
    private final AsyncExecutor executor;
    private final BoardEntryRepository repository;

    public PlayerListLoader(AsyncExecutor executor, BoardEntryRepository repository) {
        this.executor = executor;
        this.repository = repository;
    }

    /**
     * Returns the list from getAllBoards unchanged; any filtering is left to the repository.
     */
    private List<Player> fetchAll() throws SQLException {
        return repository.getAllBoards();
    }

    /**
     * The boardId argument is passed straight to getBoardsInFolder.
     */
    private List<Player> fetchForBoard(int boardId) throws SQLException {
        return repository.getBoardsInFolder(boardId);
    }

    /**
     * The list reference is captured when loadForPlayers is called, so any changes the caller
     * makes before the task runs are seen by getBoardsNotIn.
     */
    private List<Player> fetchForPlayers(List<PlayerOnBoard> boardPlayers) throws SQLException {
        return repository.getBoardsNotIn(boardPlayers);
    }

    public void loadAll(final PlayerListCallback callback) {
        executor.execute(() -> fetchAll(), new DbOperations.DbCallback<List<Player>>() {
            @Override public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }

            @Override public void onSuccess(List<Player> result) {
                callback.onLoaded(result);
            }
        });
    }

    /**
     * Same pattern as loadAll; only the fetch differs, keyed by the given id.
     */
    public void loadForBoard(final PlayerListCallback callback, final int boardId) {
        executor.execute(() -> fetchForBoard(boardId), new DbOperations.DbCallback<List<Player>>() {
            @Override public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }

            @Override public void onSuccess(List<Player> result) {
                callback.onLoaded(result);
            }
        });
    }

    /**
     * Same pattern again, fetching players not in the given PlayerOnBoard list.
     */
    public void loadForPlayers(final PlayerListCallback callback, final List<PlayerOnBoard> boardPlayers) {
        executor.execute(() -> fetchForPlayers(boardPlayers), new DbOperations.DbCallback<List<Player>>() {
            @Override public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }

            @Override public void onSuccess(List<Player> result) {
                callback.onLoaded(result);
            }
        });
    }

    public interface PlayerListCallback {
        void onLoaded(List<Player> players);

        void onError(FolderError error);
    }
}
