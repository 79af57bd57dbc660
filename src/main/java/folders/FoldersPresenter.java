/*
 * Loads the folder list into the view and keeps it, so later taps given as list positions resolve
 * to Folder objects. A tap either posts a selection event or, for a deletable folder, confirms and
 * then deletes it by id. Every view update goes through executeCommand, which casts the attached
 * view to FoldersView and drops the update while none is attached.
 */
package folders;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.data.ops.DeleteFolderUseCase;
import app.data.ops.LoadAllTask;
import errors.FolderError;
import events.FolderSelectedEvent;
import presenter.BasePresenter;
import presenter.FoldersView;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Folder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the folders, opens one, and deletes one after the user confirms; a deleted folder's
 * boards go to the default folder.
 */
public class FoldersPresenter extends BasePresenter {
    private final LoadAllTask loadAllTask;
    private final DeleteFolderUseCase deleteFolderUseCase;
    /**
     * Replaced by each successful load. Positions passed to the click and delete handlers index
     * into it, so they must come from the list last shown, and before any load it is empty.
     */
    private List folders = new ArrayList();

    public FoldersPresenter(LoadAllTask loadAllTask, DeleteFolderUseCase deleteFolderUseCase) {
        this.loadAllTask = loadAllTask;
        this.deleteFolderUseCase = deleteFolderUseCase;
    }

    public void loadFolders() {
        // The spinner is switched on before the request, and both callbacks switch it off again.
        executeCommand((FoldersView view) -> view.setLoading(true));
        loadAllTask.loadAll(new LoadAllTask.LoadAllCallback() {
            @Override
            public void onSuccess(List list) {
                folders = list;
                executeCommand((FoldersView view) -> {
                    view.setLoading(false);
                    view.showFolders(list);
                });
            }

            @Override
            public void onError(FolderError error) {
                executeCommand((FoldersView view) -> {
                    view.setLoading(false);
                    view.showLoadError();
                });
            }
        });
    }

    /**
     * The folder view of the playbook shows the boards of the tapped folder.
     */
    public void onFolderClick(int position) {
        EventBus.getDefault().post(new FolderSelectedEvent((Folder) folders.get(position), true));
    }

    public void onDeleteFolder(int position, Activity activity) {
        Folder folder = (Folder) folders.get(position);
        // A folder that may not be deleted gets no dialog; its name is passed to showError as the
        // message.
        if (!folder.isDeletable()) {
            executeCommand((FoldersView view) -> view.showError(folder.getName()));
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(folder.getName())
                .setMessage(R.string.delete_folder_message)
                .setPositiveButton(R.string.delete_folder, (dialog, which) -> deleteFolder(folder))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void deleteFolder(Folder folder) {
        deleteFolderUseCase.deleteFolder(new DeleteFolderUseCase.DeleteFolderCallback() {
            @Override
            public void onSuccess() {
                // On success the view's own loadFolders is called to refresh the list.
                executeCommand(FoldersView::loadFolders);
            }

            @Override
            public void onError(FolderError error) {
                executeCommand((FoldersView view) -> view.showError(error.getMessage()));
            }
        }, folder.getId());
    }
}
