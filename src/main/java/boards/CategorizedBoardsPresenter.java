package boards;

import events.FolderSelectedEvent;
import presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Starts on the folder list, shows a folder's boards when a folder is picked, and goes back to
 * the list when the picked folder is cleared.
 */
public class CategorizedBoardsPresenter extends BasePresenter {

    @Override
    public void attachView(Object view) {
        super.attachView(view);
        EventBus.getDefault().register(this);
        // Every attach starts on the folder list, even if a folder was shown before.
        clearSelectedFolder();
    }

    @Override
    public void detachView() {
        // Unregistered before the view is dropped. EventBus throws on a second register, so attach
        // and detach must come in pairs.
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    public void clearSelectedFolder() {
        executeCommand((CategorizedBoardsView view) -> {
            view.hideSelectedFolder();
            view.showFoldersList();
        });
    }

    /**
     * No thread mode is given, so this runs on the thread that posted the event.
     */
    @Subscribe
    public void onFolderSelected(FolderSelectedEvent event) {
        executeCommand((CategorizedBoardsView view) -> {
            view.showSelectedFolder(event.getFolder().getName());
            view.showBoardsForFolder(event.getFolder());
        });
    }
}
