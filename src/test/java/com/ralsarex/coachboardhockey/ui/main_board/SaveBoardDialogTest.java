/*
 * Tests the board edit dialog, its folder picker and the FolderPresenter on a bare
 * AppCompatActivity with hand-built layouts. Loaders and the save use case are wired to Recorder's
 * database and run on AsyncExecutor. Their results are drained back through the main looper by
 * idle. A Recorder subscribed to the default EventBus for each test catches the event that saving
 * posts. The last test binds EditBoardDialogFragment to a form built in code and steps its folder
 * arrow.
 */
package com.ralsarex.coachboardhockey.ui.main_board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ops.BoardLoader;
import app.data.ops.BoardLoaderFactory;
import app.data.ops.BoardLoaderInjector;
import app.data.ops.BoardSaveUseCaseProvider;
import app.data.ops.LoadAllTask;
import app.data.ops.LoadAllTaskFactory;
import app.data.ops.LoadAllTaskInjector;
import board.editor.FolderPresenter;
import boards.Recorder;
import butterknife.ButterKnife;
import events.EditGameEvent;
import executor.AsyncExecutor;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.Folder;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveBoardDialogTest {
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        // Paired with tearDown, so a recorder from a finished test never stays subscribed and
        // receives later events.
        EventBus.getDefault().register(recorder);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(recorder);
    }

    /**
     * Fifty rounds of a 5 ms sleep plus a main-looper drain give background loads about 250 ms to
     * post their results; slower work would be missed.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSavedBoardIsEditedWithAFolderTickedInThePicker() throws Exception {
        // The board is saved in folder 1, whose name shows as "My plays".
        Board board = Recorder.board("Breakout", Recorder.folder(1));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the activity's board and its place for the folder picker
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.container);
        FrameLayout picker = new FrameLayout(activity);
        picker.setId(R.id.select_folders_fragment_container);
        container.addView(picker);
        activity.setContentView(container);

        LoadAllTask loadAll = LoadAllTaskFactory.create(new AsyncExecutor());
        LoadAllTaskInjector.injectDatabaseHelper(loadAll, Recorder.db());
        BoardLoader loader = BoardLoaderFactory.create(new AsyncExecutor());
        BoardLoaderInjector.injectDatabase(loader, Recorder.db());
        SaveEditBoardDialogFragment dialog = SaveEditBoardDialogFragment.newInstance(board.getId(), false);
        BoardDialogInjector.injectPresenter(dialog, new FolderPresenter(loadAll, loader,
                BoardSaveUseCaseProvider.create(AsyncExecutor::new, Recorder::db).get()));
        FragmentManager fm = activity.getSupportFragmentManager();
        // The "editBoard" back-stack entry keeps the dialog in the fragment manager while the
        // picker is stacked over it.
        fm.beginTransaction().add(R.id.container, dialog).addToBackStack("editBoard").commit();
        idle();
        assertEquals("Breakout", dialog.etPlayName.getText().toString());
        // The loaded board fills the name field and ticks its one folder.
        assertEquals("\u2713 My plays", dialog.tvFolders.getText().toString());

        dialog.foldersButton.performClick();
        idle();
        Fragment selection = fm.findFragmentByTag("FoldersSelection");
        // While the picker is shown, the edit dialog is hidden.
        assertTrue(dialog.isHidden());
        RecyclerView folders = selection.getView().findViewById(R.id.rvSelectFolderList);
        // Row index 1 ticks the second folder, "Recycle bin", which carries id 2.
        folders.getChildAt(1).performClick();
        // Popping the top entry returns to the dialog, whose list now shows both ticked folders.
        fm.popBackStackImmediate();
        assertEquals("\u2713 My plays\n\u2713 Recycle bin", dialog.tvFolders.getText().toString());

        dialog.etPoints.setText("3 passes");
        dialog.saveBoard();
        // awaitPosted blocks until the save has run and the edit event is posted.
        EditGameEvent edit = recorder.awaitPosted(EditGameEvent.class);
        assertEquals(board.getId(), edit.getGameId());
        assertEquals("Breakout", edit.getTitle());
        assertEquals("3 passes", edit.getNote());
        // Item 1 of the event's list is the folder ticked in the picker.
        assertEquals(2, ((Folder) edit.getItems().get(1)).getId());
    }

    @Test
    public void theLoadOfABoardGoneMeanwhileFailsQuietlyOnceTheFormHasClosed() throws Exception {
        BoardLoader loader = BoardLoaderFactory.create(new AsyncExecutor());
        BoardLoaderInjector.injectDatabase(loader, Recorder.db());
        FolderPresenter presenter = new FolderPresenter(LoadAllTaskFactory.create(new AsyncExecutor()), loader,
                BoardSaveUseCaseProvider.create(AsyncExecutor::new, Recorder::db).get());
        // Board 404 is not in the database, and the view is detached before the load returns.
        presenter.attachView(SaveEditBoardDialogFragment.newInstance(404, false));
        presenter.loadBoard(404);
        presenter.detachView();
        // There are no assertions: the test passes as long as draining the failed load throws
        // nothing.
        idle();
    }

    @Test
    public void theFolderArrowOfTheEditFormStepsThroughTheFoldersAndBackToTheFirst() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout form = new LinearLayout(activity);
        // The bind call looks up these four fields and the folder row by id, so each must be
        // present in the form.
        for (int id : new int[] {R.id.etPlayName, R.id.etDesc, R.id.etPoints, R.id.etProgressions}) {
            EditText field = new EditText(activity);
            field.setId(id);
            form.addView(field);
        }
        RelativeLayout row = new RelativeLayout(activity);
        row.setId(R.id.rlAddToFolder);
        ImageView arrow = new ImageView(activity);
        arrow.setId(R.id.ivAddToFolderArrowRight);
        TextView folderName = new TextView(activity);
        folderName.setId(R.id.tvFolderName);
        row.addView(arrow);
        row.addView(folderName);
        form.addView(row);
        EditBoardDialogFragment dialog = new EditBoardDialogFragment();
        // With two folders, one arrow click moves to the second and a second click wraps back to
        // the first.
        dialog.folders.add(new Folder("My plays"));
        dialog.folders.add(new Folder("Power play"));
        ButterKnife.bind(dialog, form);

        // each click is followed by an idle main looper, where the binding's debounce re-enables clicks
        arrow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Power play", folderName.getText().toString());
        arrow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("My plays", folderName.getText().toString());
    }
}
