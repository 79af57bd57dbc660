/*
 * Connects a FolderListener view to the folder and board loaders and to EventBus. Saving and
 * updating boards only post events. Loads answer through callbacks that skip a detached view, and
 * folder add and select events arrive through the subscriptions that attachView registers.
 */
package board.editor;

import app.data.ops.BoardLoader;
import app.data.ops.BoardSaveUseCase;
import app.data.ops.LoadAllTask;
import errors.FolderError;
import events.SaveGameEvent;
import events.FolderChangedEvent;
import events.EditGameEvent;
import events.FolderSelectedEvent;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.Folder;
import com.ralsarex.coachboardhockey.data.models.FolderEntry;

import java.sql.SQLException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FolderPresenter {
    /**
     * Null while detached; it is set and cleared together with the EventBus registration.
     */
    FolderListener listener;
    private final LoadAllTask folderRepo;
    private final BoardLoader boardRepo;
    private final BoardSaveUseCase objectRepo;

    public FolderPresenter(LoadAllTask folderRepo, BoardLoader boardRepo, BoardSaveUseCase objectRepo) {
        this.folderRepo = folderRepo;
        this.boardRepo = boardRepo;
        this.objectRepo = objectRepo;
    }

    private boolean hasListener() {
        return listener != null;
    }

    public void attachView(FolderListener folderListener) {
        this.listener = folderListener;
        // Registration happens after the listener is set, so an event delivered right away finds
        // the view; EventBus rejects registering the same object a second time without an
        // unregister in between.
        EventBus.getDefault().register(this);
    }

    public void detachView() {
        this.listener = null;
        // Stops deliveries to onFolderAdded and onFolderSelected.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts an EditGameEvent; the presenter does no storage work itself.
     */
    public void updateBoard(int boardId, String name, String description, String points, String progressions, List folders, boolean video) {
        // The event takes the name after the other texts.
        EventBus.getDefault().post(new EditGameEvent(boardId, folders, description, points, progressions, name, video));
    }

    public void loadBoard(int boardId) {
        // The callback goes first and the board id second.
        this.boardRepo.loadBoard(new BoardLoader.BoardLoaderCallback() {
            @Override
            public void onError(FolderError error) {
                if (hasListener()) {
                    FolderPresenter.this.listener.showError(error.getMessage());
                }
            }

            @Override
            public void onLoaded(Board board, List<FolderEntry> list) {
                // The load can finish after detach, so a null listener is skipped, as on error.
                if (hasListener()) {
                    FolderPresenter.this.listener.showBoard(board, list);
                }
            }
        }, boardId);
    }

    public void loadFolders() {
        folderRepo.loadAll(new LoadAllTask.LoadAllCallback() {
            @Override
            public void onError(FolderError error) {
                if (hasListener()) {
                    // A failed folder load shows the save error, not showError with the message.
                    listener.showSaveError();
                }
            }

            @Override
            public void onSuccess(List list) {
                if (hasListener()) {
                    // An empty list goes only to retryLoadBoard, never to onFoldersLoaded.
                    if (list.isEmpty()) {
                        listener.retryLoadBoard();
                    } else {
                        // Unchecked cast, because the callback hands over a raw List.
                        listener.onFoldersLoaded((List<Folder>) list);
                    }
                }
            }
        });
    }

    /**
     * Like updateBoard but without a board id, posting a SaveGameEvent.
     */
    public void saveNewBoard(String name, String description, String points, String progressions, List folders, boolean video) {
        // As in updateBoard, the name goes after the other texts.
        EventBus.getDefault().post(new SaveGameEvent(folders, description, points, progressions, name, video));
    }

    @Subscribe
    public void onFolderAdded(FolderChangedEvent event) {
        try {
            // Reads every folder again and treats the last row as the added one; the event's own
            // contents are not read.
            List allFolders = App.getInstance().getDatabaseHelper().getFolderDao().queryForAll();
            Folder folder = (Folder) allFolders.get(allFolders.size() - 1);
            listener.addFolder(folder);
        } catch (SQLException e) {
            // A failed query leaves the listener untouched
        }
    }

    @Subscribe
    public void onFolderSelected(FolderSelectedEvent event) {
        // Forwards the event's folder and selected flag unchanged.
        listener.onFolderChecked(event.getFolder(), event.isSelected());
    }
}
