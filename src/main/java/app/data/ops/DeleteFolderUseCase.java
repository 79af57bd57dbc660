/*
 * Deletes a folder on the executor after first moving its boards to the default folder, then logs
 * an analytics event and notifies the caller. Failures come back as OperationFailure, and
 * databaseHelper must be injected before deleteFolder runs.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations.DbCallback;
import errors.FolderError;
import errors.OperationFailure;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

import java.sql.SQLException;

public class DeleteFolderUseCase {
    public interface DeleteFolderCallback {
        void onSuccess();
        void onError(FolderError error);
    }

    final AsyncExecutor executor;

    DatabaseHelper databaseHelper;

    public DeleteFolderUseCase(AsyncExecutor executor) {
        this.executor = executor;
    }

    private Void deleteFolderContents(int folderId) throws SQLException {
        // The move runs first; if it throws, deleteFolder is never reached and the folder stays in
        // place.
        databaseHelper.moveFolderBoardsToDefault(folderId);
        databaseHelper.deleteFolder(folderId);
        return null;
    }

    public void deleteFolder(DeleteFolderCallback callback, int folderId) {
        executor.execute(() -> deleteFolderContents(folderId), new DbCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                // The event carries no parameters and is logged only on success, before the
                // caller's callback runs.
                App.getInstance().analytics.logEvent("folder_deleted", null);
                callback.onSuccess();
            }

            @Override
            public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }
        });
    }
}
