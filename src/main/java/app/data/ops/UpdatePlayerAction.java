/*
 * Sends a name, number and position to DatabaseHelper.updatePosition inside an executor task and
 * reports to an UpdatePlayerCallback, wrapping any exception in OperationFailure.
 * UpdatePlayerActionInjector sets the database field, which must be present before updatePlayer
 * runs.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations;
import errors.FolderError;
import errors.OperationFailure;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

import java.sql.SQLException;

public class UpdatePlayerAction {
	DatabaseHelper database;
    final AsyncExecutor executor;

    public UpdatePlayerAction(AsyncExecutor executor) {
        this.executor = executor;
    }

    public void updatePlayer(final UpdatePlayerCallback callback, final String name, final int number, final int position) {
        executor.execute(new DbOperations.DbTask<Void>() {
            @Override public Void call() throws SQLException {
                // The task then returns null because its result type is Void and success carries
                // no data.
                database.updatePosition(name, number, position);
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

    public interface UpdatePlayerCallback {
        void onSuccess();
        void onError(FolderError error);
    }
}
