package com.ralsarex.coachboardhockey.ui.folders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.Analytics;
import app.data.ops.BoardRecordUpdateUseCase;
import app.data.ops.BoardRecordUpdateUseCaseFactory;
import app.data.ops.BoardRecordUpdateUseCaseInjector;
import app.data.ops.FolderAddAction;
import app.data.ops.FolderAddActionFactory;
import app.data.ops.FolderAddActionInjector;
import boards.Recorder;
import events.FolderChangedEvent;
import executor.AsyncExecutor;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.Folder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddFolderDialogTest {
    private final Recorder recorder = new Recorder();
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        App.getInstance().analytics = new Analytics(App.getAppContext());
        EventBus.getDefault().register(recorder);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(recorder);
    }

    /**
     * Shows the dialog with its operations injected as AppComponent injects them.
     */
    private AddFolderDialogFragment show(AddFolderDialogFragment dialog) {
        FolderAddAction add = FolderAddActionFactory.create(new AsyncExecutor());
        FolderAddActionInjector.injectDatabase(add, Recorder.db());
        BoardRecordUpdateUseCase rename = BoardRecordUpdateUseCaseFactory.create(new AsyncExecutor());
        BoardRecordUpdateUseCaseInjector.injectDatabase(rename, Recorder.db());
        AddFolderDialogFragmentInjector.injectFolderCreator(dialog, add);
        AddFolderDialogFragmentInjector.injectFolderUpdater(dialog, rename);
        dialog.show(activity.getSupportFragmentManager(), "folder");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aFolderIsAddedAndRenamedFromTheDialog() throws Exception {
        AddFolderDialogFragment add = show(AddFolderDialogFragment.newAddInstance());
        assertEquals("New folder", add.toolbar2.getTitle());
        add.fabAcceptNewFolder.performClick();
        assertEquals("Enter a folder name", add.etFolderName.getError().toString());
        shadowOf(Looper.getMainLooper()).idle();

        add.etFolderName.setText("Drills");
        add.fabAcceptNewFolder.performClick();
        recorder.awaitPosted(FolderChangedEvent.class);
        List<Folder> folders = Recorder.db().getFolderDao().queryForAll();
        Folder drills = folders.get(2);
        assertEquals("Drills", drills.getName());

        AddFolderDialogFragment edit = show(AddFolderDialogFragment.newEditInstance("Drills", drills.getId()));
        assertEquals("Rename folder", edit.toolbar2.getTitle());
        assertEquals("Drills", edit.etFolderName.getText().toString());
        edit.etFolderName.setText("Power play");
        edit.fabAcceptNewFolder.performClick();
        recorder.awaitPosted(FolderChangedEvent.class);
        assertEquals("Power play", Recorder.folder(drills.getId()).getName());
        assertEquals(3, Recorder.db().getFolderDao().queryForAll().size());
    }
}
