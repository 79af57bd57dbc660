/*
 * Robolectric tests that drive the launched app by tapping its real views. They save boards into
 * folders, find them in the playbook tabs, reopen and edit them, remove boards with undo, and
 * rename and delete folders. Each test starts with StartApp.launch and seeds data either through
 * the save form or through Recorder, then checks both the screens and the rows that the app's
 * DatabaseHelper returns. The helpers chain: saveIntoNewFolder returns only once the new folder
 * holds the board, and openPlaybook then opens the load screen on a chosen tab. Conditions that
 * become true later are waited for with StartApp.settle before they are asserted.
 */
package com.ralsarex.coachboardhockey.ui;

import static com.ralsarex.coachboardhockey.ui.Taps.await;
import static com.ralsarex.coachboardhockey.ui.Taps.pick;
import static com.ralsarex.coachboardhockey.ui.Taps.row;
import static com.ralsarex.coachboardhockey.ui.Taps.rowOf;
import static com.ralsarex.coachboardhockey.ui.Taps.shown;
import static com.ralsarex.coachboardhockey.ui.Taps.tap;
import static com.ralsarex.coachboardhockey.ui.Taps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import boards.Recorder;

import com.google.android.material.tabs.TabLayout;
import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.StartApp;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.Folder;
import com.ralsarex.coachboardhockey.ui.board_details.BoardDetailsFragment;
import com.ralsarex.coachboardhockey.ui.folders.AddFolderDialogFragment;
import com.ralsarex.coachboardhockey.ui.folders.FoldersListFragment;
import com.ralsarex.coachboardhockey.ui.main_board.SaveEditBoardDialogFragment;
import com.ralsarex.coachboardhockey.ui.saved_boards.BoardListDialogFragment;
import com.ralsarex.coachboardhockey.ui.saved_boards.BoardsFragment;
import com.ralsarex.coachboardhockey.ui.saved_boards.CategorizedBoardsFragment;
import com.ralsarex.coachboardhockey.ui.saved_boards.CategorizedBoardsListFragment;
import com.ralsarex.coachboardhockey.ui.saved_boards.FoldersSelectionFragment;
import com.ralsarex.coachboardhockey.ui.saved_boards.PlaybookFragment;
import com.ralsarex.coachboardhockey.ui.widget.PlayerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The saved-boards jobs, from the launched app through its own screens, drawn as the start
 * command draws them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaybookJobsTest {

    @Before
    public void setUp() {
        Taps.newBus();
    }

    @SuppressWarnings("unchecked")
    static List<Board> boardsIn(int folderId) {
        return App.getInstance().getDatabaseHelper().getBoardsInFolder(folderId);
    }

    /**
     * The folder dialog shown: its title, then the name typed and accepted.
     */
    private static String nameFolder(Activity activity, String name) throws InterruptedException {
        // getDialog gives a Dialog, not a View, so the toolbar's root view is taken to search the
        // whole dialog window for the name field and the accept button.
        View dialog = await(activity, AddFolderDialogFragment.class).getDialog().findViewById(R.id.toolbar2).getRootView();
        // The title is read before accepting, because accepting closes the dialog; the rename test
        // uses it to tell a rename dialog from a new-folder one.
        String title = ((Toolbar) dialog.findViewById(R.id.toolbar2)).getTitle().toString();
        type(dialog, R.id.et_folder_name, name);
        tap(dialog.findViewById(R.id.fab_accept_new_folder));
        return title;
    }

    /**
     * Saves the board as "Breakout" into a folder "Drills", made on the way, instead of the
     * default folder, as a user does.
     */
    static Folder saveIntoNewFolder(Activity activity) throws Exception {
        tap(activity.findViewById(R.id.iv_save));
        View form = await(activity, SaveEditBoardDialogFragment.class).requireView();
        type(form, R.id.et_play_name, "Breakout");
        type(form, R.id.et_desc, "Wide exit");
        type(form, R.id.et_points, "3 passes");
        type(form, R.id.et_progressions, "Add a forechecker");
        // The folders button is only tapped once it reports enabled; a tap that landed earlier
        // would not open FoldersSelectionFragment.
        StartApp.settle(() -> form.findViewById(R.id.button_folders).isEnabled());
        tap(form.findViewById(R.id.button_folders));

        View folders = await(activity, FoldersSelectionFragment.class).requireView();
        tap(folders.findViewById(R.id.fabAdd));
        View dialog = await(activity, AddFolderDialogFragment.class).getDialog().findViewById(R.id.toolbar2).getRootView();
        assertEquals("New folder", ((Toolbar) dialog.findViewById(R.id.toolbar2)).getTitle().toString());
        // Accepting with the name still empty must keep the dialog open and set an error on the
        // name field; nameFolder then fills in that same dialog.
        tap(dialog.findViewById(R.id.fab_accept_new_folder));
        assertEquals("Enter a folder name", ((EditText) dialog.findViewById(R.id.et_folder_name)).getError().toString());
        nameFolder(activity, "Drills");
        // My plays is expected to start out ticked as the default folder, so the second tap
        // unticks it and the label checked below lists only Drills.
        tap(row(folders, R.id.rvSelectFolderList, "Drills"));
        tap(row(folders, R.id.rvSelectFolderList, "My plays"));
        // Back leaves the folder picker, and the await confirms that the save form is showing
        // again.
        activity.onBackPressed();
        await(activity, SaveEditBoardDialogFragment.class);
        assertEquals("\u2713 Drills", ((TextView) form.findViewById(R.id.tv_folders)).getText().toString());

        // performIdentifierAction returns true only when the menu item was handled, so this checks
        // that the save was dispatched.
        assertEquals(true, ((Toolbar) form.findViewById(R.id.save_board_toolbar)).getMenu().performIdentifierAction(R.id.menu_save, 0));
        // get(0) takes the first folder named Drills and needs at least one to exist.
        Folder drills = (Folder) App.getInstance().getDatabaseHelper().getFolderDao().queryForEq("name", "Drills").get(0);
        // Waits for the board's row to reach the folder, so callers can query the folder straight
        // away.
        StartApp.settle(() -> !boardsIn(drills.getId()).isEmpty());
        return drills;
    }

    /**
     * Opens the playbook on the tab at that position (all boards, folders).
     */
    static void openPlaybook(Activity activity, int tab) throws InterruptedException {
        tap(activity.findViewById(R.id.iv_load));
        View playbook = await(activity, PlaybookFragment.class).requireView();
        // Tab 0 is the all-boards list (BoardsFragment) and tab 1 the folder list
        // (FoldersListFragment), as the tests use them.
        tap(((TabLayout) playbook.findViewById(R.id.tabs)).getTabAt(tab).view);
    }

    @Test
    public void aBoardSavedIntoANewFolderIsFoundInThePlaybook() throws Exception {
        Activity activity = StartApp.launch();
        Folder drills = saveIntoNewFolder(activity);
        List<Board> saved = boardsIn(drills.getId());
        assertEquals(1, saved.size());
        Board board = saved.get(0);
        assertEquals("Breakout", board.getName());
        assertEquals("Wide exit", board.getNotes());
        assertEquals("3 passes", board.getPoints());
        assertEquals("Add a forechecker", board.getProgressions());
        // Folder 1 is the one shown as My plays in the other tests; it stays empty here because
        // that folder was unticked in the form.
        assertEquals(0, boardsIn(1).size());

        openPlaybook(activity, 1);
        tap(row(await(activity, FoldersListFragment.class).requireView(), R.id.rv_folders_list, "Drills"));
        View boards = await(activity, CategorizedBoardsFragment.class).requireView();
        View row = row(boards, R.id.rvBoards, "Breakout");
        // A non-null drawable shows that the row was given the board's picture.
        assertNotNull(((ImageView) row.findViewById(R.id.iv_board_image)).getDrawable());
        assertEquals("Drills", ((TextView) boards.findViewById(R.id.tvSelectedFilter)).getText().toString());

        // the row's menu takes the board out of the folder
        tap(row.findViewById(R.id.iv_context_menu_icon));
        pick("Remove");
        // Each settle here is followed by an assertion of the same condition, so the test checks
        // the state itself rather than relying on the wait alone.
        StartApp.settle(() -> boardsIn(drills.getId()).isEmpty());
        assertEquals(0, boardsIn(drills.getId()).size());
    }

    @Test
    public void aSavedBoardOpensBackOntoTheBoardAndIsEditedFromItsDetails() throws Exception {
        Activity activity = StartApp.launch();
        // The player places are recorded under Umbrella before saving, then Box changes the field,
        // so reopening the board has to restore the Umbrella places.
        SettingsJobsTest.applyTactic(activity, "Umbrella");
        List<float[]> players = places(activity);
        Folder drills = saveIntoNewFolder(activity);
        SettingsJobsTest.applyTactic(activity, "Box");
        // Confirms the second tactic took effect, so the comparison after reopening cannot pass by
        // accident.
        assertEquals(4 + 6, SettingsJobsTest.fieldPlayers(activity).size());

        openPlaybook(activity, 0);
        tap(row(await(activity, BoardsFragment.class).requireView(), R.id.rvBoards, "Breakout"));
        // Waits until the field holds as many players as were recorded before reading their
        // places.
        StartApp.settle(() -> places(activity).size() == players.size());
        assertNull(shown(activity, PlaybookFragment.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_info).getVisibility());
        List<float[]> opened = places(activity);
        // The lists are compared index by index, so both calls to fieldPlayers must give the
        // players in the same order. The id, x and y may each differ by 0.5; for example, x of
        // 120.3 against 120.7 passes.
        for (int i = 0; i < players.size(); i++) {
            assertEquals(players.get(i)[0], opened.get(i)[0], 0.5f);
            assertEquals(players.get(i)[1], opened.get(i)[1], 0.5f);
            assertEquals(players.get(i)[2], opened.get(i)[2], 0.5f);
        }

        // the details sheet's Edit board opens the board's edit form, filled in
        tap(activity.findViewById(R.id.iv_info));
        View details = await(activity, BoardDetailsFragment.class).requireView();
        // The details sheet is dragged open so that its Edit board button can be tapped.
        swipeUp(details.findViewById(R.id.board_details_title));
        tap(details.findViewById(R.id.board_details_edit_board_btn));
        View form = await(activity, SaveEditBoardDialogFragment.class).requireView();
        // The folder label of the edit form fills in after the form appears, so the test waits for
        // it before asserting.
        StartApp.settle(() -> "\u2713 Drills".contentEquals(((TextView) form.findViewById(R.id.tv_folders)).getText()));
        assertEquals("Breakout", ((EditText) form.findViewById(R.id.et_play_name)).getText().toString());
        assertEquals("Wide exit", ((EditText) form.findViewById(R.id.et_desc)).getText().toString());
        assertEquals("\u2713 Drills", ((TextView) form.findViewById(R.id.tv_folders)).getText().toString());
        type(form, R.id.et_play_name, "Breakout 2");
        ((Toolbar) form.findViewById(R.id.save_board_toolbar)).getMenu().performIdentifierAction(R.id.menu_save, 0);
        // Waits for the new name to be stored. The size check that follows shows the board was
        // updated in place, not saved a second time.
        StartApp.settle(() -> "Breakout 2".equals(boardsIn(drills.getId()).get(0).getName()));
        assertEquals("Breakout 2", boardsIn(drills.getId()).get(0).getName());
        assertEquals(1, boardsIn(drills.getId()).size());
    }

    /**
     * Pulls the view's window content up by a finger put on the view's middle, as a sheet is
     * pulled open.
     */
    private static void swipeUp(View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The finger goes down at the view's centre in window coordinates.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Events go to the root view, so the parent that handles the drag receives them, as it
        // would a real touch.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, each 10 ms later and 30 px higher, then the release at 110 ms, 300 px above
        // the start.
        for (int step = 1; step <= 10; step++) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 30, 0));
        }
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y - 300, 0));
        StartApp.settle(() -> true);
    }

    /**
     * Each player on the field: player id and place.
     */
    private static List<float[]> places(Activity activity) {
        List<float[]> places = new ArrayList<>();
        for (PlayerView player : SettingsJobsTest.fieldPlayers(activity)) {
            // The id is stored as a float next to x and y, so it is also compared with the 0.5
            // tolerance.
            places.add(new float[]{player.getPlayer().getPlayerData().getId(), player.getX(), player.getY()});
        }
        return places;
    }

    /**
     * The undo button of the snackbar the screen shows last, once it shows.
     */
    private static View undo(View screen) throws InterruptedException {
        View[] found = new View[1];
        // A one-element array holds the result because the lambda cannot assign a local.
        // snackbar_action is the Material library's id for a snackbar's action button.
        StartApp.settle(() -> (found[0] = screen.getRootView().findViewById(com.google.android.material.R.id.snackbar_action)) != null);
        assertNotNull("a snackbar", found[0]);
        return found[0];
    }

    @Test
    public void theFirstOfTwoRemovedBoardsComesBackFromItsOwnUndo() throws Exception {
        Activity activity = StartApp.launch();
        // Recorder seeds both boards straight into folder 1, with no UI save.
        Recorder.board("Breakout", Recorder.folder(1));
        Recorder.board("Forecheck", Recorder.folder(1));
        openPlaybook(activity, 1);
        tap(row(await(activity, FoldersListFragment.class).requireView(), R.id.rv_folders_list, "My plays"));
        View boards = await(activity, CategorizedBoardsFragment.class).requireView();
        // the second row, then the first
        tap(row(boards, R.id.rvBoards, "Forecheck").findViewById(R.id.iv_context_menu_icon));
        pick("Remove");
        // The first snackbar's undo is kept before the second removal shows a new snackbar.
        View firstUndo = undo(boards);
        tap(row(boards, R.id.rvBoards, "Breakout").findViewById(R.id.iv_context_menu_icon));
        pick("Remove");
        StartApp.settle(() -> boardsIn(1).isEmpty());
        assertEquals(0, boardsIn(1).size());

        // the first snackbar's undo, tapped as the second one takes its place
        firstUndo.performClick();
        // Forecheck was the first board removed, so its undo must bring back Forecheck alone,
        // leaving Breakout removed.
        StartApp.settle(() -> !boardsIn(1).isEmpty());
        assertEquals(1, boardsIn(1).size());
        assertEquals("Forecheck", boardsIn(1).get(0).getName());
        // Looking the row up also checks that the list shows the restored board again.
        row(boards, R.id.rvBoards, "Forecheck");
    }

    @Test
    public void theFolderViewOfOtherVersionsShowsAFoldersBoardsUntilItIsCleared() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartApp.launch();
        Recorder.board("Breakout", Recorder.folder(1));
        // The fragment is shown directly as a dialog, tagged "folders", rather than reached
        // through the app's own screens.
        CategorizedBoardsListFragment.newInstance().show(activity.getSupportFragmentManager(), "folders");
        View screen = await(activity, CategorizedBoardsListFragment.class).requireView();
        tap(row(await(activity, FoldersListFragment.class).requireView(), R.id.rv_folders_list, "My plays"));
        // Finding the row confirms the folder's boards are listed in BoardListDialogFragment.
        row(await(activity, BoardListDialogFragment.class).requireView(), R.id.boardListRecyclerView, "Breakout");
        assertEquals("My plays", ((TextView) screen.findViewById(R.id.tvSelectedFolderName)).getText().toString());

        // Clearing the selected folder goes back to the folder list and closes the board list.
        tap(screen.findViewById(R.id.iv_close_selected_fiter));
        await(activity, FoldersListFragment.class);
        assertNull(shown(activity, BoardListDialogFragment.class));
    }

    @Test
    public void aFolderIsRenamedAndDeletedAndItsBoardStaysInTheDefaultFolder() throws Exception {
        Activity activity = StartApp.launch();
        Folder drills = saveIntoNewFolder(activity);
        openPlaybook(activity, 1);
        View list = await(activity, FoldersListFragment.class).requireView();

        tap(row(list, R.id.rv_folders_list, "Drills").findViewById(R.id.iv_context_menu_icon));
        pick("Rename");
        View dialog = await(activity, AddFolderDialogFragment.class).getDialog().findViewById(R.id.toolbar2).getRootView();
        // The rename dialog opens with the folder's current name filled in.
        assertEquals("Drills", ((EditText) dialog.findViewById(R.id.et_folder_name)).getText().toString());
        assertEquals("Rename folder", nameFolder(activity, "Power play"));
        // Opening the renamed row's menu checks that the row exists, and it leaves the menu open
        // for the Delete pick below, with the database check in between.
        tap(row(list, R.id.rv_folders_list, "Power play").findViewById(R.id.iv_context_menu_icon));
        assertEquals("Power play", ((Folder) App.getInstance().getDatabaseHelper().getFolderDao().queryForId(drills.getId())).getName());

        pick("Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView folders = list.findViewById(R.id.rv_folders_list);
        StartApp.settle(() -> rowOf(folders, "Power play") == null);
        assertNull(rowOf(folders, "Power play"));
        // Counts folders in the database, not in the list; two remain after the deletion.
        assertEquals(2, App.getInstance().getDatabaseHelper().getFolderDao().queryForAll().size());

        tap(row(list, R.id.rv_folders_list, "My plays"));
        row(await(activity, CategorizedBoardsFragment.class).requireView(), R.id.rvBoards, "Breakout");
        // The deleted folder's board is now found in folder 1.
        assertEquals("Breakout", boardsIn(1).get(0).getName());
    }
}
