package board.editor;

import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.Folder;
import com.ralsarex.coachboardhockey.data.models.FolderEntry;

import java.util.List;

/**
 * Receives folder and board results. An empty folder list arrives as retryLoadBoard instead of
 * onFoldersLoaded.
 */
public interface FolderListener {
    void onFoldersLoaded(List<Folder> folders);

    void retryLoadBoard();

    void addFolder(Folder folder);

    void showSaveError();

    void showError(String error);

    void showBoard(Board board, List<FolderEntry> folderEntries);

    void onFolderChecked(Folder folder, boolean isChecked);
}
