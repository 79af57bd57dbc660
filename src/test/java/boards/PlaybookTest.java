/*
 * Exercises the playbook presenters (folders, categorized boards, board lists, board chooser and
 * board details) against the app's own database. A Recorder proxy stands in for each view and
 * collects bus events. Each presenter is built by hand: its use cases come from their factories
 * with a fresh AsyncExecutor, and injectors hand several of them the database helper before the
 * presenter is created. Tests seed rows through Recorder.board and Recorder.folder, act on the
 * presenter, wait for the named view call, and then check the stored rows.
 */
package boards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.appcompat.app.AppCompatActivity;

import app.analytics.Analytics;
import app.data.ops.BoardLoader;
import app.data.ops.BoardLoaderFactory;
import app.data.ops.BoardLoaderInjector;
import app.data.ops.BoardResolveUseCase;
import app.data.ops.BoardResolveUseCaseFactory;
import app.data.ops.BoardResolveUseCaseInjector;
import app.data.ops.BoardToFolderAction;
import app.data.ops.BoardToFolderActionFactory;
import app.data.ops.BoardToFolderInjector;
import app.data.ops.DeleteBoardTask;
import app.data.ops.DeleteBoardTaskFactory;
import app.data.ops.DeleteBoardTaskInjector;
import app.data.ops.DeleteFolderUseCase;
import app.data.ops.DeleteFolderUseCaseFactory;
import app.data.ops.DeleteFolderUseCaseInjector;
import app.data.ops.LoadAllTask;
import app.data.ops.LoadAllTaskFactory;
import app.data.ops.LoadAllTaskInjector;
import app.data.ops.PlayerListLoader;
import chooser.BoardChooserPresenter;
import chooser.BoardChooserView;
import details.BoardDetailsPresenter;
import details.BoardDetailsView;
import events.BoardChosenEvent;
import events.FolderSelectedEvent;
import executor.AsyncExecutor;
import folders.FoldersPresenter;
import presenter.FoldersView;
import repository.BoardEntryRepositoryFactory;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.Folder;
import com.ralsarex.coachboardhockey.data.models.FolderEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The playbook's presenters through the data operations, wired as AppComponent wires them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybookTest {
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        // The app-wide analytics field is filled in before each test, built from the application
        // context, before any presenter is created.
        App.getInstance().analytics = new Analytics(App.getAppContext());
        EventBus.getDefault().register(recorder);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(recorder);
    }

    private static PlayerListLoader boardListLoader() {
        // Recorder::db is handed to the repository factory, whose get() yields the repository this
        // loader reads the board list from; the board list presenter and the chooser both use this
        // loader.
        return new PlayerListLoader(new AsyncExecutor(), BoardEntryRepositoryFactory.create(Recorder::db).get());
    }

    private static BoardsPresenter boardsPresenter() {
        // The delete task gets the database twice: once through the repository and once by direct
        // injection. The resolve use case gets it only by injection.
        DeleteBoardTask delete = DeleteBoardTaskFactory.create(new AsyncExecutor(), BoardEntryRepositoryFactory.create(Recorder::db).get());
        DeleteBoardTaskInjector.injectDatabase(delete, Recorder.db());
        BoardResolveUseCase resolve = BoardResolveUseCaseFactory.create(new AsyncExecutor());
        BoardResolveUseCaseInjector.injectDatabase(resolve, Recorder.db());
        return new BoardsPresenter(delete, resolve, boardListLoader());
    }

    /**
     * The argument is typed Object because it is either a view call argument or a query result. If
     * the list holds anything other than Board, the loop throws ClassCastException. Mapping boards
     * to ids lets order-sensitive comparisons read plainly.
     */
    private static List<Integer> ids(Object boards) {
        List<Integer> ids = new ArrayList<>();
        for (Board board : (List<Board>) boards) {
            ids.add(board.getId());
        }
        return ids;
    }

    /**
     * What BoardsFragment keeps of a board before taking it out, to put it back on undo.
     */
    private static BoardResolveUseCase.BoardResolveRequest snapshot(Board board) {
        // Each list is copied into a new ArrayList, so later changes to the board's own lists do
        // not reach the snapshot. The fifth argument is passed as null.
        return new BoardResolveUseCase.BoardResolveRequest(new ArrayList(board.getLines()), new ArrayList(board.getPlayers()),
                new ArrayList(board.getObjects()), board, null, new ArrayList(board.getFrameObjects()), new ArrayList(board.getFramePlayers()));
    }

    @Test
    public void theDefaultFolderIsNotDeleted() throws Exception {
        LoadAllTask loadAll = LoadAllTaskFactory.create(new AsyncExecutor());
        LoadAllTaskInjector.injectDatabaseHelper(loadAll, Recorder.db());
        DeleteFolderUseCase delete = DeleteFolderUseCaseFactory.create(new AsyncExecutor());
        DeleteFolderUseCaseInjector.injectDatabase(delete, Recorder.db());
        FoldersPresenter presenter = new FoldersPresenter(loadAll, delete);
        presenter.attachView(recorder.view(FoldersView.class));
        presenter.loadFolders();
        // Waiting for showFolders ensures the folder list is loaded before the delete is
        // attempted.
        recorder.await("showFolders");

        // The call with 0 targets the default folder, which the seeded data marks as not
        // deletable. The presenter takes an activity, so a real one is built and set up. An error
        // must be shown and both seeded folders must remain.
        presenter.onDeleteFolder(0, Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        recorder.await("showError");
        assertEquals(2, Recorder.db().getFolderDao().queryForAll().size());
    }

    @Test
    public void theFolderViewShowsThePickedFolderUntilItIsCleared() {
        CategorizedBoardsPresenter presenter = BoardsHelper.createPresenter();
        presenter.attachView(recorder.view(CategorizedBoardsView.class));
        try {
            assertTrue(recorder.calls.containsKey("showFoldersList"));
            // Attaching alone shows the folder list; clearing the record means the later checks
            // see only calls caused by the selection event.
            recorder.calls.clear();
            Folder drills = new Folder("Drills");
            // The checks below read calls directly without waiting, so the presenter must handle
            // the event on the posting thread.
            EventBus.getDefault().post(new FolderSelectedEvent(drills, true));
            assertEquals("Drills", recorder.calls.get("showSelectedFolder")[0]);
            assertEquals(drills, recorder.calls.get("showBoardsForFolder")[0]);

            presenter.clearSelectedFolder();
            assertTrue(recorder.calls.containsKey("hideSelectedFolder"));
            assertTrue(recorder.calls.containsKey("showFoldersList"));
        } finally {
            // detachView runs even when an assertion fails.
            presenter.detachView();
        }
    }

    @Test
    public void anEmptyFolderShowsItsEmptyState() throws Exception {
        // Breakout sits only in the default folder (id 1), so folder 2 has no boards.
        Recorder.board("Breakout", Recorder.folder(1));
        BoardsPresenter presenter = boardsPresenter();
        presenter.attachView(recorder.view(BoardsView.class));
        presenter.loadFolderBoards(2);
        assertTrue(((List) recorder.await("showBoards")[0]).isEmpty());
        // The board list comes back empty, and then showEmptyState is called with true.
        assertEquals(true, recorder.await("showEmptyState")[0]);
    }

    @Test
    public void aBoardTakenOutOfAFolderComesBackOnUndo() throws Exception {
        Folder drills = new Folder("Drills");
        Recorder.db().getFolderDao().create(drills);
        Board shared = Recorder.board("Breakout", Recorder.folder(1), drills);
        Board single = Recorder.board("Forecheck", drills);
        BoardsPresenter presenter = boardsPresenter();
        presenter.attachView(recorder.view(BoardsView.class));

        // still in the default folder: only unlinked from this one
        presenter.moveBoard(shared, drills.getId());
        // The second argument of showBoardDeleted says whether the board row itself went away;
        // here it is false because Breakout is still linked to folder 1.
        Object[] deleted = recorder.await("showBoardDeleted");
        assertEquals(false, deleted[1]);
        // Only Forecheck remains in Drills.
        assertEquals(Arrays.asList(single.getId()), ids(Recorder.db().getBoardsInFolder(drills.getId())));
        // undoMove takes the snapshot and the folder id. Afterwards Drills again holds two boards,
        // and the board table still has two rows, Breakout and Forecheck.
        presenter.undoMove(snapshot(shared), drills.getId());
        recorder.await("onBoardRestored");
        assertEquals(2, Recorder.db().getBoardsInFolder(drills.getId()).size());
        assertEquals(2, Recorder.db().getBoardDao().queryForAll().size());

        // in no other folder: deleted, then made again in this folder
        BoardResolveUseCase.BoardResolveRequest kept = snapshot(single);
        presenter.moveBoard(single, drills.getId());
        deleted = recorder.await("showBoardDeleted");
        assertEquals(true, deleted[1]);
        // Only Breakout remains in the board table.
        assertEquals(1, Recorder.db().getBoardDao().queryForAll().size());
        presenter.undoMove(kept, drills.getId());
        // The restored board is checked by name, and its id is read from the callback, since the
        // recreated row's id is not asserted to equal the old one.
        Board restored = (Board) recorder.await("onBoardRestored")[0];
        assertEquals("Forecheck", restored.getName());
        assertTrue(ids(Recorder.db().getBoardsInFolder(drills.getId())).contains(restored.getId()));
    }

    @Test
    public void theChooserOffersOtherBoardsAndPutsTheChosenOneIntoTheFolder() throws Exception {
        Folder drills = new Folder("Drills");
        Recorder.db().getFolderDao().create(drills);
        Board inFolder = Recorder.board("Breakout", drills);
        Board other = Recorder.board("Forecheck", Recorder.folder(1));

        BoardToFolderAction toFolder = BoardToFolderActionFactory.create(new AsyncExecutor());
        BoardToFolderInjector.injectDatabase(toFolder, Recorder.db());
        BoardChooserPresenter presenter = new BoardChooserPresenter(boardListLoader(), toFolder);
        presenter.attachView(recorder.view(BoardChooserView.class));
        // The ids passed in are the boards already in the folder, and they are left out of the
        // offered list, so only Forecheck is shown.
        presenter.loadBoards(new ArrayList<>(Arrays.asList(inFolder.getId())));
        assertEquals(Arrays.asList(other.getId()), ids(recorder.await("showBoards")[0]));

        // chooseBoard takes the board, the folder id and 1. It must post BoardChosenEvent, close
        // the chooser, and store the board after Breakout in the folder's order.
        presenter.chooseBoard(other, drills.getId(), 1);
        assertEquals(other, recorder.awaitPosted(BoardChosenEvent.class).getBoard());
        recorder.await("closeChooser");
        assertEquals(Arrays.asList(inFolder.getId(), other.getId()), ids(Recorder.db().getBoardsInFolder(drills.getId())));
    }

    @Test
    public void theDetailsShowTheBoardWithItsFolders() throws Exception {
        Folder drills = new Folder("Drills");
        Recorder.db().getFolderDao().create(drills);
        // The board's entries are created with Drills first and the default folder second.
        Board board = Recorder.board("Breakout", drills, Recorder.folder(1));

        BoardLoader loader = BoardLoaderFactory.create(new AsyncExecutor());
        BoardLoaderInjector.injectDatabase(loader, Recorder.db());
        BoardDetailsPresenter presenter = new BoardDetailsPresenter(loader);
        presenter.attachView(recorder.view(BoardDetailsView.class));
        presenter.loadBoard(board.getId());
        Object[] shown = recorder.await("showBoardDetails");
        assertEquals("Breakout", ((Board) shown[0]).getName());
        // The first folder entry shown is Drills, matching the order in which the entries were
        // created.
        assertEquals("Drills", ((FolderEntry) ((List) shown[1]).get(0)).getFolder().getName());
        assertEquals(board.getId(), presenter.getBoardId());
        // The presenter's folder id comes out as that of Drills, the first folder entry.
        assertEquals(drills.getId(), presenter.getFolderId());
    }
}
