/*
 * Saves a Player through DatabaseHelper.updatePlayer inside an executor task and reports to a
 * PlayerAddCallback, wrapping any exception in OperationFailure. The database field comes from
 * PlayerAddActionInjector and must be set before addPlayer runs.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations;
import errors.FolderError;
import errors.OperationFailure;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Player;

import java.sql.SQLException;

public class PlayerAddAction {
	DatabaseHelper database;
    final AsyncExecutor executor;

    public PlayerAddAction(AsyncExecutor executor) {
        this.executor = executor;
    }

    public void addPlayer(final PlayerAddCallback callback, final Player player) {
        executor.execute(new DbOperations.DbTask<Void>() {
            @Override public Void call() throws SQLException {
                // The Player object is passed as given; the task returns null because success
                // carries no data.
                database.updatePlayer(player);
                return null;
            }
        }, new DbOperations.DbCallback<Void>() {
            @Override public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }

            @Override public void onSuccess(Void result) {
                callback.onSuccess();
            }
        });
    }

    public interface PlayerAddCallback {
        void onSuccess();
        void onError(FolderError error);
    }
}
