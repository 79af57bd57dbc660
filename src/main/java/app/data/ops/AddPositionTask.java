/*
 * Inserts a position with a name and integer type through AsyncExecutor, then reports back on
 * AddPositionCallback. addPosition passes insertPosition as the work and an anonymous DbCallback
 * as the reply. A failure reported to onError is wrapped in OperationFailure. A result logs a
 * position_added analytics event, then calls onSuccess.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations;
import errors.FolderError;
import errors.OperationFailure;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

import java.sql.SQLException;

public class AddPositionTask {
    /**
     * Package-visible so AddPositionTaskInjector can set it, and it must be set before
     * addPosition's work runs.
     */
    DatabaseHelper databaseHelper;
    final AsyncExecutor executor;

    public interface AddPositionCallback {
        void onError(FolderError error);
        void onSuccess();
    }

    public AddPositionTask(AsyncExecutor executor) {
        this.executor = executor;
    }

    /**
     * Returns null as Void so the insert fits the executor's value-returning task shape.
     */
    private Void insertPosition(String str, int type) throws SQLException {
        databaseHelper.addPosition(str, type);
        return null;
    }

    public void addPosition(AddPositionCallback callback, final String name, final int type) {
        executor.execute(() -> AddPositionTask.this.insertPosition(name, type), new DbOperations.DbCallback() {
            @Override
            public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }

            @Override
            public void onResult(Object result) {
                announceAdded((Void) result);
            }

            public void announceAdded(Void v) {
                App.getInstance().analytics.logEvent("position_added", null);
                callback.onSuccess();
            }
        });
    }
}
