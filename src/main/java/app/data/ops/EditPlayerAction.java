/*
 * Passes an id, name, number, position and image to DatabaseHelper.updateTeam inside an executor
 * task, then reports to a FolderAddCallback, wrapping any exception in OperationFailure.
 * EditPlayerActionInjector assigns the database field, which must be set before editPlayer runs.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations;
import errors.OperationFailure;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Image;

import java.sql.SQLException;

public class EditPlayerAction {
	DatabaseHelper database;
    final AsyncExecutor executor;

    public EditPlayerAction(AsyncExecutor executor) {
        this.executor = executor;
    }

    public void editPlayer(final FolderAddAction.FolderAddCallback callback, final int id, final String name, final int number, final int position, final Image image) {
        executor.execute(new DbOperations.DbTask<Void>() {
            @Override public Void call() throws SQLException {
                // Returns null because the task's result type is Void, so success carries no data.
                database.updateTeam(id, name, number, position, image);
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
}
