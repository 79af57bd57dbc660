/*
 * Loads one board through BoardLoader, with the folder entries that hold it. On load it records
 * the first entry's folder id and passes board and entries to the view through executeCommand. On
 * error it passes the FolderError the same way. The board and folder ids are then available to
 * callers through the getters.
 */
package details;

import app.data.ops.BoardLoader;
import errors.FolderError;
import presenter.BasePresenter;

import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.FolderEntry;

import java.util.List;

/**
 * Loads a board with the folders that hold it, and keeps the board and its first folder for the
 * edit button.
 */
public class BoardDetailsPresenter extends BasePresenter {
    private final BoardLoader boardLoader;
    private int boardId;
    /**
     * Stays -1 until a load returns at least one entry. It is not reset, so a later load with no
     * entries keeps the previous folder id.
     */
    private int folderId = -1;

    public BoardDetailsPresenter(BoardLoader boardLoader) {
        this.boardLoader = boardLoader;
    }

    public void loadBoard(int id) {
        // The id is stored before the load, so getBoardId returns it even while the load is
        // running or if the load fails.
        boardId = id;
        boardLoader.loadBoard(new BoardLoader.BoardLoaderCallback() {
            @Override
            public void onLoaded(Board board, List<FolderEntry> entries) {
                if (!entries.isEmpty()) {
                    // Only the first entry counts. For entries for folders 4 and 9, folderId
                    // becomes 4.
                    folderId = entries.get(0).getFolder().getId();
                }
                executeCommand((BoardDetailsView view) -> view.showBoardDetails(board, entries));
            }

            @Override
            public void onError(FolderError error) {
                executeCommand((BoardDetailsView view) -> view.onError(error));
            }
        }, id);
    }

    public int getBoardId() {
        return boardId;
    }

    public int getFolderId() {
        return folderId;
    }
}
