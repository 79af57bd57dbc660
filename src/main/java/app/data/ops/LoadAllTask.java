/*
 * Loads every row of the folder DAO on AsyncExecutor and returns the raw List through
 * LoadAllCallback. The DbCallback hands the list to onSuccess, or wraps a reported failure in
 * OperationFailure for onError. LoadAllTaskInjector fills in databaseHelper, and it must be set
 * before loadAll's task runs.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations;
import errors.FolderError;
import errors.OperationFailure;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class LoadAllTask {
    private final AsyncExecutor executor;
    DatabaseHelper databaseHelper;

    public interface LoadAllCallback {
        void onSuccess(List folders);
        void onError(FolderError error);
    }

    public LoadAllTask(AsyncExecutor executor) {
        this.executor = executor;
    }

    public void loadAll(LoadAllCallback callback) {
        executor.execute(new DbOperations.DbTask() {
            @Override
            public List call() {
                // This call() declares no checked exception, so a query SQLException is printed
                // and rethrown as an unchecked exception.
                try {
                    return databaseHelper.getFolderDao().queryForAll();
                } catch (SQLException e) {
                    e.printStackTrace();
                    throw new NullPointerException("sfdf");
                }
            }
        }, new DbOperations.DbCallback() {
            @Override
            public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }

            @Override
            public void onResult(Object result) {
                deliverAll((List) result);
            }

            public void deliverAll(List folders) {
                callback.onSuccess(folders);
            }
        });
    }
}
