/*
 * Renames a folder on the executor and reports the outcome through BoardRecordUpdateCallback,
 * wrapping any exception in an OperationFailure. databaseHelper is package-private and is set by
 * BoardRecordUpdateUseCaseInjector, so it must be injected before updateBoardRecord runs.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations.DbCallback;
import executor.DbOperations.DbTask;
import errors.FolderError;
import errors.OperationFailure;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

import java.sql.SQLException;

public class BoardRecordUpdateUseCase {
    public interface BoardRecordUpdateCallback {
        void onSuccess();
        void onError(FolderError error);
    }

    final AsyncExecutor executor;

    DatabaseHelper databaseHelper;

    public BoardRecordUpdateUseCase(AsyncExecutor executor) {
        this.executor = executor;
    }

    /**
     * name becomes the new name of the folder whose id is folderId; the task returns null because
     * the caller only learns success or failure.
     */
    public void updateBoardRecord(BoardRecordUpdateCallback callback, String name, int folderId) {
        executor.execute(new DbTask<Void>() {
            @Override
            public Void call() throws SQLException {
                databaseHelper.renameFolder(name, folderId);
                return null;
            }
        }, new DbCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                callback.onSuccess();
            }

            @Override
            public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }
        });
    }
}
