package board.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import app.data.ops.BoardLoader;
import app.data.ops.BoardLoaderFactory;
import app.data.ops.BoardLoaderInjector;
import app.data.ops.BoardSaveUseCaseProvider;
import app.data.ops.BoardStorageUseCaseFactory;
import app.data.ops.LoadAllTask;
import app.data.ops.LoadAllTaskFactory;
import app.data.ops.LoadAllTaskInjector;
import app.data.ops.TeamTaskBaseFactory;
import boards.Recorder;
import events.FolderChangedEvent;
import events.FolderSelectedEvent;
import events.NoteAddedEvent;
import events.NoteEditedEvent;
import events.SaveGameEvent;
import executor.AsyncExecutor;

import com.ralsarex.coachboardhockey.data.models.BoardObject;
import com.ralsarex.coachboardhockey.data.models.Folder;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The save dialog's and the note dialog's presenters, wired as AppComponent wires them; the board
 * editor takes their events from the bus.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveDialogsTest {
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        EventBus.getDefault().register(recorder);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(recorder);
    }

    private static FolderPresenter folderPresenter() {
        LoadAllTask loadAll = LoadAllTaskFactory.create(new AsyncExecutor());
        LoadAllTaskInjector.injectDatabaseHelper(loadAll, Recorder.db());
        BoardLoader loader = BoardLoaderFactory.create(new AsyncExecutor());
        BoardLoaderInjector.injectDatabase(loader, Recorder.db());
        return new FolderPresenter(loadAll, loader, BoardSaveUseCaseProvider.create(AsyncExecutor::new, Recorder::db).get());
    }

    @Test
    public void aNewBoardIsSavedWithItsTitleNotesAndFolders() throws Exception {
        FolderPresenter presenter = folderPresenter();
        presenter.attachView(recorder.view(FolderListener.class));
        try {
            presenter.loadFolders();
            List<Folder> folders = (List<Folder>) recorder.await("onFoldersLoaded")[0];
            assertEquals(2, folders.size());

            Recorder.db().addFolder("Drills");
            EventBus.getDefault().post(new FolderChangedEvent());
            assertEquals("Drills", ((Folder) recorder.await("addFolder")[0]).getName());
            EventBus.getDefault().post(new FolderSelectedEvent(folders.get(1), true));
            assertEquals(Arrays.asList(folders.get(1), true), Arrays.asList(recorder.await("onFolderChecked")));

            presenter.saveNewBoard("Power play", "Overload left", "3 passes", "Attack", folders, true);
            SaveGameEvent save = recorder.awaitPosted(SaveGameEvent.class);
            assertEquals(Arrays.asList("Power play", "Overload left", "3 passes", "Attack"),
                    Arrays.asList(save.getTitle(), save.getDescription(), save.getNote(), save.getCategory()));
            assertEquals(folders, save.getItems());
            assertTrue(save.isShared());
        } finally {
            presenter.detachView();
        }
    }

    @Test
    public void aNoteIsAddedAtItsPointAndAnEditedNoteKeepsItsIndex() throws Exception {
        ObjectPresenter presenter = new ObjectPresenter(TeamTaskBaseFactory.create(new AsyncExecutor()),
                BoardStorageUseCaseFactory.create(new AsyncExecutor()));
        presenter.attachView(recorder.view(BoardObjectListener.class));
        presenter.addNote("Go wide", 1, 24, new Point(40, 60));
        NoteAddedEvent added = recorder.awaitPosted(NoteAddedEvent.class);
        assertEquals(Arrays.asList("Go wide", 1, 24, new Point(40, 60)),
                Arrays.asList(added.getText(), added.getTextStyle(), added.getTextSize(), added.getPosition()));

        BoardObject note = new BoardObject();
        presenter.loadNote(note);
        assertEquals(note, recorder.await("showNote")[0]);
        presenter.updateNote(3, "Go deep", 2, 30);
        NoteEditedEvent edited = recorder.awaitPosted(NoteEditedEvent.class);
        assertEquals(Arrays.asList(3, "Go deep", 2, 30),
                Arrays.asList(edited.getObjectId(), edited.getText(), edited.getTextStyle(), edited.getTextSize()));
    }
}
