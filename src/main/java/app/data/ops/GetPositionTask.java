/*
 * Fetches one Position by id through DatabaseHelper.getPosition on AsyncExecutor and returns it
 * through GetPositionCallback. The DbCallback casts the result to Position for onSuccess, or wraps
 * a reported failure in OperationFailure for onError. Whatever getPosition returns, null included,
 * is passed on unchanged.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations;
import errors.FolderError;
import errors.OperationFailure;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Position;

import java.sql.SQLException;

public class GetPositionTask {
    /**
     * Set by GetPositionTaskInjector; getPosition fails while it is unset.
     */
    DatabaseHelper databaseHelper;
    final AsyncExecutor executor;

    public interface GetPositionCallback {
        void onSuccess(Position position);
        void onError(FolderError error);
    }

    public GetPositionTask(AsyncExecutor executor) {
        this.executor = executor;
    }

    public void getPosition(GetPositionCallback callback, final int positionId) {
        executor.execute(new DbOperations.DbTask() {
            @Override
            public Position call() throws SQLException {
                // The field is read when the executor runs this task, not when getPosition is
                // called.
                return databaseHelper.getPosition(positionId);
            }
        }, new DbOperations.DbCallback() {
            @Override
            public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }

            @Override
            public void onResult(Object result) {
                deliverPosition((Position) result);
            }

            public void deliverPosition(Position position) {
                callback.onSuccess(position);
            }
        });
    }
}
