/*
 * Asks PlayerOnBoardRepository for the players with positions for a player id, on AsyncExecutor,
 * and returns them through LoadPositionsCallback. Both collaborators come through the constructor,
 * so no injector step is needed before loadPositions. The DbCallback passes the list to onSuccess,
 * or wraps a reported failure in OperationFailure for onError.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations;
import errors.FolderError;
import errors.OperationFailure;
import repository.PlayerOnBoardRepository;

import com.ralsarex.coachboardhockey.data.models.Player;

import java.sql.SQLException;
import java.util.List;

public class LoadPositionsTask {
    private final AsyncExecutor executor;
    private final PlayerOnBoardRepository repository;

    public interface LoadPositionsCallback {
        void onSuccess(List<Player> positions);
        void onError(FolderError error);
    }

    public LoadPositionsTask(AsyncExecutor executor, PlayerOnBoardRepository repository) {
        this.executor = executor;
        this.repository = repository;
    }

    public void loadPositions(final LoadPositionsCallback callback, final int playerId) {
        this.executor.execute(new DbOperations.DbTask() {
            @Override
            public List call() throws SQLException {
                return LoadPositionsTask.this.repository.getPlayersWithPositions(playerId);
            }
        }, new DbOperations.DbCallback() {
            @Override
            public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }

            @Override
            public void onResult(Object result) {
                // The repository's list is passed on as it is, and its elements are not checked
                // here.
                deliverPositions((List) result);
            }

            public void deliverPositions(List positions) {
                callback.onSuccess(positions);
            }
        });
    }
}
