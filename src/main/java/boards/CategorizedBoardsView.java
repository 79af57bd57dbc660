package boards;

import com.ralsarex.coachboardhockey.data.models.Folder;

/**
 * The folder view of the playbook: the folder list, or one folder's boards under its name.
 */
public interface CategorizedBoardsView {
    void showFoldersList();

    /**
     * Sent together with showFoldersList when going back to the list.
     */
    void hideSelectedFolder();

    void showBoardsForFolder(Folder folder);

    void showSelectedFolder(String selectedFolderName);
}
