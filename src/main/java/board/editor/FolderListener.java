package board.editor;

import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.Folder;

import java.util.List;

/**
 * Receives folder and board results. An empty folder list arrives as onNoFolders instead of
 * onFoldersLoaded.
 */
public interface FolderListener {
    void onFoldersLoaded(List folders);

    void onNoFolders();

    void onFolderInserted(Folder folder);

    void onBoardsCleared();

    void onFolderRenamed(String name);

    void onBoardLoaded(Board board, List objects);

    void onFolderSelected(Folder folder, boolean selected);
}
