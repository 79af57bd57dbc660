/*
 * Drives the note presenter against a Recorder view and checks what it posts on the EventBus.
 * Adding a note posts a NoteAddedEvent that carries its text, style, size and point. Loading a
 * note shows it on the view. Updating posts a NoteEditedEvent with the object id it was given. The
 * Recorder is registered on the default bus before each test and unregistered after, so a finished
 * test's recorder stops collecting events.
 */
package board.editor;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;

import app.data.ops.BoardStorageUseCaseFactory;
import app.data.ops.TeamTaskBaseFactory;
import boards.Recorder;
import events.NoteAddedEvent;
import events.NoteEditedEvent;
import executor.AsyncExecutor;

import com.ralsarex.coachboardhockey.data.models.BoardObject;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The note dialog's presenter, wired as AppComponent wires it; the board editor takes its events
 * from the bus.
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

    @Test
    public void aNoteIsAddedAtItsPointAndAnEditedNoteKeepsItsIndex() throws Exception {
        // Each use case gets its own AsyncExecutor, and its results come back on the main looper,
        // which the Recorder's waits idle.
        ObjectPresenter presenter = new ObjectPresenter(TeamTaskBaseFactory.create(new AsyncExecutor()),
                BoardStorageUseCaseFactory.create(new AsyncExecutor()));
        presenter.attachView(recorder.view(BoardObjectListener.class));
        presenter.addNote("Go wide", 1, 24, new Point(40, 60));
        NoteAddedEvent added = recorder.awaitPosted(NoteAddedEvent.class);
        // Comparing two lists checks all four fields in one assertion, so a failure shows every
        // value side by side.
        assertEquals(Arrays.asList("Go wide", 1, 24, new Point(40, 60)),
                Arrays.asList(added.getText(), added.getTextStyle(), added.getTextSize(), added.getPosition()));

        BoardObject note = new BoardObject();
        presenter.loadNote(note);
        // showNote must receive the very object passed to loadNote.
        assertEquals(note, recorder.await("showNote")[0]);
        // The edited event must carry the id 3 given here, unchanged, along with the new text,
        // style 2 and size 30.
        presenter.updateNote(3, "Go deep", 2, 30);
        NoteEditedEvent edited = recorder.awaitPosted(NoteEditedEvent.class);
        assertEquals(Arrays.asList(3, "Go deep", 2, 30),
                Arrays.asList(edited.getObjectId(), edited.getText(), edited.getTextStyle(), edited.getTextSize()));
    }
}
