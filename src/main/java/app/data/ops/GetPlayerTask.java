/*
 * Looks up one Player by id on AsyncExecutor and hands it to GetPlayerCallback. The anonymous
 * DbTask queries the player DAO. The DbCallback passes the cast result to onSuccess, or wraps a
 * reported failure in OperationFailure for onError. GetPlayerTaskInjector must set databaseHelper
 * before the task runs, and GetPlayerTaskFactory.get does that.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations;
import errors.FolderError;
import errors.OperationFailure;
import repository.PlayerOnBoardRepository;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Player;

import java.sql.SQLException;

public class GetPlayerTask {
    DatabaseHelper databaseHelper;
    private final AsyncExecutor executor;
    private final PlayerOnBoardRepository repository;

    public interface GetPlayerCallback {
        void onSuccess(Player folder);
        void onError(FolderError error);
    }

    public GetPlayerTask(AsyncExecutor executor, PlayerOnBoardRepository repository) {
        this.executor = executor;
        this.repository = repository;
    }

    public void getPlayer(GetPlayerCallback callback, int playerId) {
        executor.execute(new DbOperations.DbTask() {
            @Override
            public Player call() throws SQLException {
                // ORMLite's queryForId returns null when no row has this id, so onSuccess can
                // receive null.
                return (Player) databaseHelper.getPlayerDao().queryForId(playerId);
            }
        }, new DbOperations.DbCallback() {
            @Override
            public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }

            @Override
            public void onResult(Object result) {
                deliverPlayer((Player) result);
            }

            public void deliverPlayer(Player folder) {
                callback.onSuccess(folder);
            }
        });
    }
}
