/*
 * Adds a board to a folder by storing a FolderEntry inside an executor task and reporting to a
 * FolderAddCallback, with errors wrapped in OperationFailure. BoardToFolderInjector sets the
 * database field, and it must be set before the task runs.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations;
import errors.OperationFailure;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.Folder;
import com.ralsarex.coachboardhockey.data.models.FolderEntry;

import java.sql.SQLException;

public class BoardToFolderAction {
	DatabaseHelper database;
    final AsyncExecutor executor;

    public BoardToFolderAction(AsyncExecutor executor) {
        this.executor = executor;
    }
    
    /**
     * Only the folder's id is set, so the Folder serves as a reference, and no folder is read or
     * written here. The method returns null to fit the Void task result.
     */
    private Void createFolderEntry(int folderId, Board board, int index) throws SQLException {
        Folder folder = new Folder();
        folder.setId(folderId);
        FolderEntry folderEntry = new FolderEntry(board, folder, index);
        database.getFolderEntryDao().create(folderEntry);
    	
        return null;
    }

    public void addBoardToFolder(final FolderAddAction.FolderAddCallback callback, final Board board, final int folderId, final int index) {
        executor.execute(() -> createFolderEntry(folderId, board, index), new DbOperations.DbCallback<Void>() {
            @Override public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }

            @Override public void onSuccess(Void result) {
                callback.onSuccess();
            }
        });
    }
}
