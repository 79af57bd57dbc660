package chooser;

import app.data.ops.BoardToFolderAction;
import app.data.ops.FolderAddAction;
import app.data.ops.PlayerListLoader;
import errors.FolderError;
import events.BoardChosenEvent;
import presenter.BasePresenter;

import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.Player;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Offers the saved boards that are not yet in a folder and puts the chosen one at its end.
 */
public class BoardChooserPresenter extends BasePresenter {
    private final PlayerListLoader boardListLoader;
    private final BoardToFolderAction boardToFolderAction;

    public BoardChooserPresenter(PlayerListLoader boardListLoader, BoardToFolderAction boardToFolderAction) {
        this.boardListLoader = boardListLoader;
        this.boardToFolderAction = boardToFolderAction;
    }

    /**
     * boardIds are the ids of the boards already in the folder.
     */
    public void loadBoards(List boardIds) {
        // On error the view gets neither a list nor a close.
        boardListLoader.loadForPlayers(new PlayerListLoader.PlayerListCallback() {
            @Override
            public void onLoaded(List<Player> boards) {
                executeCommand((BoardChooserView view) -> view.showBoards(boards));
            }

            @Override
            public void onError(FolderError error) {
            }
        }, boardIds);
    }

    /**
     * index is the board's place in the folder: the folder's board count puts it last.
     */
    public void chooseBoard(Board board, int folderId, int index) {
        // A board is added with index equal to the board count: a folder holding boards 0 to 2
        // gets the new one at 3.
        boardToFolderAction.addBoardToFolder(new FolderAddAction.FolderAddCallback() {
            @Override
            public void onSuccess() {
                // The event is posted only on success and before closing, so listeners hear only
                // of boards that were added.
                EventBus.getDefault().post(new BoardChosenEvent(board));
                executeCommand(BoardChooserView::closeChooser);
            }

            @Override
            public void onError(FolderError error) {
                // On failure the chooser still closes, but posts no event.
                executeCommand(BoardChooserView::closeChooser);
            }
        }, board, folderId, index);
    }
}
