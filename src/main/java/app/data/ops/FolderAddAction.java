/*
 * Creates a folder by name through DatabaseHelper.addFolder inside an executor task. On success it
 * logs a folder_added analytics event and then notifies the FolderAddCallback; on error it skips
 * the event and calls onError with an OperationFailure. FolderAddActionInjector sets the database
 * field. FolderAddCallback is also the callback type used by the board-to-folder and edit-player
 * actions.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations;
import errors.FolderError;
import errors.OperationFailure;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

import java.sql.SQLException;

public class FolderAddAction {
	DatabaseHelper database;
    final AsyncExecutor executor;

    public FolderAddAction(AsyncExecutor executor) {
        this.executor = executor;
    }
    
    private Void insertFolder(String name) throws SQLException {
    	database.addFolder(name);
    	return null;
    }

    public void addFolder(final FolderAddCallback callback, String name) {
        executor.execute(() -> insertFolder(name), new DbOperations.DbCallback<Void>() {
            @Override public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }

            @Override public void onSuccess(Void result) {
        		// The event is logged only on success, without parameters, and before the callback
        		// runs.
        		App.getInstance()
                .analytics
                .logEvent("folder_added", null);
                callback.onSuccess();
            }
        });
    }

    public interface FolderAddCallback {
        void onSuccess();
        void onError(FolderError error);
    }
}
