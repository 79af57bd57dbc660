/*
 * Drives the launched MainActivity through input that reaches its views as a screen's would.
 * Touches are dispatched from the window's root view at window coordinates. Long presses and
 * double taps are timed by idling the paused main looper. Drags are finished by drop(), which
 * replays the system's drag events. Each test launches a fresh app with StartApp.launch, acts on
 * it, and then checks view positions, board lines, popups, dialogs or intents. The helpers depend
 * on each other's timing: longPress leaves the finger down so the app can start its drag, and drop
 * then consumes the drag's ClipData, which swipeIntoView checks is never set by a swipe.
 */
package com.ralsarex.coachboardhockey.ui;

import static com.ralsarex.coachboardhockey.ui.Taps.await;
import static com.ralsarex.coachboardhockey.ui.Taps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.StartApp;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;
import com.ralsarex.coachboardhockey.ui.saved_boards.BoardsFragment;
import com.ralsarex.coachboardhockey.ui.settings.SettingsDialogFragment;
import com.ralsarex.coachboardhockey.ui.widget.BoardView;
import com.ralsarex.coachboardhockey.ui.widget.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

import java.time.Duration;

/**
 * The main board's jobs, from the launched app through its own wiring. Touches reach the views
 * from the window's root view. Robolectric takes the drag that the app starts with
 * startDragAndDrop (its window keeps the local state, the window session the ClipData) but
 * delivers no drag events; drop() plays the system's part and hands the window the drag's events
 * (started, drop, ended), which it routes down to the board's OnDragListener on main_container.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardJobsTest {

    @Before
    public void setUp() {
        Taps.newBus();
    }

    private static void idle(long millis) {
        // Runs every main-looper task that falls due within the next millis and advances the
        // clock; the press and tap timings below all rest on this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger at (x, y) on the view, delivered from the window's root view as a screen does. */
    private static void touch(View view, int action, long downTime, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The event's coordinates are the view's window position plus the offset, with no meta
        // state.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at[0] + x, at[1] + y, 0);
        // Dispatching from the root lets parents intercept the event, as with a real touch,
        // instead of handing it straight to the view.
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger held on the view until its long press fires (100 ms). */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, down, 5, 5);
        // 150 ms is past the 100 ms long-press delay. No ACTION_UP is sent, so the press stays
        // down for the drag that follows.
        idle(150);
    }

    private static void doubleTap(View view) {
        long down = SystemClock.uptimeMillis();
        // Two taps, each held 20 ms, with 80 ms between the first lift and the second press. The
        // final 400 ms lets any delayed tap handling run before the caller checks.
        touch(view, MotionEvent.ACTION_DOWN, down, 5, 5);
        idle(20);
        touch(view, MotionEvent.ACTION_UP, down, 5, 5);
        idle(80);
        down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, down, 5, 5);
        idle(20);
        touch(view, MotionEvent.ACTION_UP, down, 5, 5);
        idle(400);
    }

    /**
     * The drag the app started, delivered by the system: started, a drop at (x, y) on the board
     * (main_container's coordinates), ended.
     */
    private static void drop(MainActivity activity, float x, float y) {
        // The last ClipData shows whether the app started a drag. Clearing it means the next drop,
        // and swipeIntoView's check, see only a new drag.
        ClipData clip = ShadowWindowManagerGlobal.getLastDragClipData();
        assertNotNull("no drag started", clip);
        ShadowWindowManagerGlobal.clearLastDragClipData();
        int[] board = new int[2];
        // The drop point is given relative to main_container, so the container's window offset is
        // added. For example, x 205 on a container at window x 30 is sent as 235.
        activity.findViewById(R.id.main_container).getLocationInWindow(board);
        ViewRootImpl window = activity.getWindow().getDecorView().getViewRootImpl();
        // The start event carries only the clip description, like the system's start event.
        window.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED)
                .setClipDescription(clip.getDescription()).build());
        window.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setX(board[0] + x).setY(board[1] + y).setClipData(clip).build());
        // The ended event reports the drop as accepted.
        window.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED)
                .setResult(true).build());
        idle(100);
    }

    /** A tap on a button the user sees on the screen. */
    private static void tap(MainActivity activity, int id) {
        View button = activity.findViewById(id);
        // Fails unless the button is shown, enabled and on screen, so a tap cannot pass through
        // performClick alone on a hidden button.
        assertTrue(button.isShown() && button.isEnabled() && button.getGlobalVisibleRect(new Rect()));
        assertTrue(button.performClick());
        idle(100);
    }

    /** The player shown with its top-left corner at (x, y) on the board. */
    private static PlayerView playerAt(MainActivity activity, float x, float y) {
        ViewGroup layer = activity.findViewById(R.id.layer);
        for (int i = 0; i < layer.getChildCount(); i++) {
            View child = layer.getChildAt(i);
            // Positions must match exactly, so callers pass the expected top-left after the press
            // offset. A drop at (205, 105) from a press at (5, 5) lands at (200, 100).
            if (child instanceof PlayerView && child.isShown() && child.getX() == x && child.getY() == y) {
                return (PlayerView) child;
            }
        }
        throw new AssertionError("no player at " + x + "," + y);
    }

    /** The newest view on the board's layer (objects and notes are added there). */
    private static View newestOnBoard(MainActivity activity) {
        ViewGroup layer = activity.findViewById(R.id.layer);
        // This relies on new objects and notes being appended at the end of the layer.
        return layer.getChildAt(layer.getChildCount() - 1);
    }

    @Test
    public void aDraggedPlayerStaysWhereDroppedAndUndoBringsItBack() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        // The stub's position is read before the drag, so the undone position can be compared with
        // it.
        View stub = activity.teamAplayers[0];
        float startX = stub.getX();
        float startY = stub.getY();

        longPress(stub);
        drop(activity, 205, 105);
        // 500 ms lets the move settle before the player is looked up at its new spot.
        idle(500);
        PlayerView player = playerAt(activity, 200, 100);

        // Undo must move the same view back to the start, not replace it.
        tap(activity, R.id.iv_undo_action);
        assertEquals(startX, player.getX(), 0f);
        assertEquals(startY, player.getY(), 0f);
    }

    @Test
    public void aLineDrawnWithThePencilIsUndoneAndRedone() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        BoardView board = activity.findViewById(R.id.field);
        // With the pencil selected, the board takes the touches below as a line.
        tap(activity, R.id.iv_pencil);

        long down = SystemClock.uptimeMillis();
        touch(board, MotionEvent.ACTION_DOWN, down, 60, 60);
        touch(board, MotionEvent.ACTION_MOVE, down, 120, 100);
        touch(board, MotionEvent.ACTION_MOVE, down, 200, 160);
        touch(board, MotionEvent.ACTION_UP, down, 200, 160);
        // One line is on the board after the lift.
        assertEquals(1, board.getLinesToDraw().size());

        tap(activity, R.id.iv_undo_action);
        assertEquals(0, board.getLinesToDraw().size());
        tap(activity, R.id.iv_redo_action);
        assertEquals(1, board.getLinesToDraw().size());
        // After redo the line still holds 3 points, for a press, two moves and a lift on the last
        // move's point.
        assertEquals(3, board.getLinesToDraw().get(0).getLinePoints().size());
    }

    @Test
    public void aLineDrawnAfterChoosingTheDashedLineTypeIsDashed() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        BoardView board = activity.findViewById(R.id.field);
        tap(activity, R.id.iv_pencil);
        tap(activity, R.id.ll_line_types_container);
        // The line-types container opens the choices, and the dashed type without an ending is
        // chosen; it records as drawing type 1.
        tap(activity, R.id.iv_line_dash_no_ending);

        long down = SystemClock.uptimeMillis();
        touch(board, MotionEvent.ACTION_DOWN, down, 60, 60);
        touch(board, MotionEvent.ACTION_MOVE, down, 200, 160);
        touch(board, MotionEvent.ACTION_UP, down, 200, 160);
        assertEquals(1, board.getLinesToDraw().get(0).getLineDrawingType());
    }

    @Test
    public void aBallAndANoteAreDroppedOnTheBoardAndTheBallIsMovedAndDeleted() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        tap(activity, R.id.iv_board_objects);
        // A press at (4, 6) on the ball icon starts the drag. The drop at (104, 206) then puts the
        // ball's top-left at (100, 200), which is the drop point minus that offset.
        touch(activity.findViewById(R.id.iv_object_ball), MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis(), 4, 6);
        drop(activity, 104, 206);
        View ball = newestOnBoard(activity);
        assertEquals(8, ball.getTag());
        assertEquals(100f, ball.getX(), 0f);
        assertEquals(200f, ball.getY(), 0f);

        // The note icon is pressed at (0, 0), so the note lands exactly at the drop point (40,
        // 260).
        touch(activity.findViewById(R.id.iv_object_note), MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis(), 0, 0);
        drop(activity, 40, 260);
        // The drop opens the note dialog, which writeNote fills in and confirms.
        writeNote(activity, "Go wide");
        TextView note = (TextView) newestOnBoard(activity);
        assertEquals("Go wide", note.getText().toString());
        assertEquals(40f, note.getX(), 0f);
        assertEquals(260f, note.getY(), 0f);

        longPress(ball);
        // A long press at (5, 5) and a drop at (205, 155) move the ball to (200, 150).
        drop(activity, 205, 155);
        assertEquals(200f, ball.getX(), 0f);
        assertEquals(150f, ball.getY(), 0f);

        // A double tap opens the object's popup. Its iv_copy button then makes the ball fully
        // transparent and closes the popup, while the note stays fully opaque.
        doubleTap(ball);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(popup.getContentView().findViewById(R.id.iv_copy).performClick());
        assertEquals(0f, ball.getAlpha(), 0f);
        assertFalse(popup.isShowing());
        assertEquals(1f, note.getAlpha(), 0f);
    }

    /** Types the text into the open note dialog and taps its add button. */
    private static void writeNote(MainActivity activity, String text) {
        writeNote(activity, text, 0);
    }

    /** Types the text into the open note dialog, taps the style button (if not 0) and adds. */
    private static void writeNote(MainActivity activity, String text, int styleButton) {
        // The first idle lets the dialog fragment appear after the drop; the last lets the note
        // reach the board.
        idle(100);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("addNoteFragment");
        assertNotNull(dialog);
        EditText field = dialog.requireDialog().findViewById(R.id.saveNoteTextView);
        field.setText(text);
        // 0 stands for no style button, since resource ids are never 0.
        if (styleButton != 0) {
            dialog.requireDialog().findViewById(styleButton).performClick();
        }
        assertTrue(dialog.requireDialog().findViewById(R.id.add_button).performClick());
        idle(100);
    }

    @Test
    public void aNoteEditedWithoutTouchingItsStyleKeepsItsStyle() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        tap(activity, R.id.iv_board_objects);
        touch(activity.findViewById(R.id.iv_object_note), MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis(), 0, 0);
        drop(activity, 40, 100);
        // The first note gets radioButtonNote1 and the second gets radioButtonNote2, so the most
        // recently chosen style differs from the first note's.
        writeNote(activity, "Go wide", R.id.radioButtonNote1);
        View note = newestOnBoard(activity);
        touch(activity.findViewById(R.id.iv_object_note), MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis(), 0, 0);
        drop(activity, 140, 40);
        writeNote(activity, "Back", R.id.radioButtonNote2);

        doubleTap(note);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // For a note, the popup's iv_delete button opens the note dialog, which writeNote then
        // fills in without choosing a style.
        assertTrue(popup.getContentView().findViewById(R.id.iv_delete).performClick());
        writeNote(activity, "Go wider");
        assertEquals("Go wider", ((TextView) note).getText().toString());
        // The style stays 1, the first note's style, and does not become 2 from the note added
        // last.
        assertEquals(1, activity.presenter.getObject(note.getId()).getTextStyle());
    }

    @Test
    public void theBenchOpensOnlyForAPaidUserWhoSwapsBenchAndFieldPlayersOfOneTeam() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        tap(activity, R.id.subs_field_arrow);
        // While the user is unpaid, the bench arrow opens the upgrade dialog and shows neither the
        // bench field nor team A's substitutes.
        assertFalse(activity.findViewById(R.id.subfield_01).isShown());
        assertFalse(activity.teamASubstitutes[0].isShown());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("upgrade_dialog"));

        // After marking the user premium and dismissing the dialog, the second tap on the arrow
        // opens the bench.
        activity.prefs.setPremium(true);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("upgrade_dialog")).dismiss();
        idle(100);
        tap(activity, R.id.subs_field_arrow);
        // Team A's field player at index 5 and its last bench slot at index 8.
        PlayerView fieldA = activity.teamAplayers[5];
        PlayerView lastSlot = activity.teamASubstitutes[8];
        PlayerOnBoard benched = lastSlot.getPlayer();
        PlayerOnBoard fielded = fieldA.getPlayer();
        // Dropping a bench player on a field player of the same team swaps the two PlayerOnBoard
        // objects.
        dropOn(activity, lastSlot, fieldA);
        assertSame(benched, fieldA.getPlayer());
        assertSame(fielded, lastSlot.getPlayer());
        PlayerOnBoard otherTeam = activity.teamBSubstitutes[8].getPlayer();
        // A team B bench player dropped on team A's field player changes neither view.
        dropOn(activity, activity.teamBSubstitutes[8], fieldA);
        assertSame(benched, fieldA.getPlayer());
        assertSame(otherTeam, activity.teamBSubstitutes[8].getPlayer());
        PlayerOnBoard firstBenched = activity.teamASubstitutes[0].getPlayer();
        // The swap also works from field to bench.
        dropOn(activity, fieldA, activity.teamASubstitutes[0]);
        assertSame(firstBenched, fieldA.getPlayer());
        assertSame(benched, activity.teamASubstitutes[0].getPlayer());

        PlaybookJobsTest.saveIntoNewFolder(activity);
        PlaybookJobsTest.openPlaybook(activity, 0);
        Taps.tap(row(await(activity, BoardsFragment.class).requireView(), R.id.rvBoards, "Breakout"));
        // After saving into a new folder and reopening Breakout from the playbook, settle waits
        // until the loaded board has replaced the player held in fieldA.
        StartApp.settle(() -> fieldA.getPlayer() != firstBenched);
        tap(activity, R.id.subs_field_arrow);
        // Loaded players are new objects, so the reloaded line-up is compared by player data ids.
        // The first bench player stays on the field, and the originally fielded player sits in the
        // last bench slot.
        assertEquals(firstBenched.getPlayerData().getId(), fieldA.getPlayer().getPlayerData().getId());
        benched = lastSlot.getPlayer();
        assertEquals(fielded.getPlayerData().getId(), benched.getPlayerData().getId());
        dropOn(activity, lastSlot, fieldA);
        // Swapping still works on the reloaded bench.
        assertSame(benched, fieldA.getPlayer());
    }

    /** Swipes both players into view, holds the one and drops it on the other. */
    private static void dropOn(MainActivity activity, PlayerView dragged, PlayerView target) {
        swipeIntoView(dragged);
        swipeIntoView(target);
        longPress(dragged);
        int[] board = new int[2];
        int[] at = new int[2];
        activity.findViewById(R.id.main_container).getLocationInWindow(board);
        target.getLocationInWindow(at);
        // Aims 10 px inside the target's top-left corner, converted from window to main_container
        // coordinates.
        drop(activity, at[0] - board[0] + 10, at[1] - board[1] + 10);
        idle(500);
    }

    /**
     * Swipes the player's bench row sideways, from a finger put down on the player, until the
     * player shows whole; the finger is held still before it lifts, so the row does not fling on.
     * The finger moves at once after it goes down, as in a swipe: idling first lets a running
     * animation's frames move the clock past the long press. No drag starts.
     */
    private static void swipeIntoView(PlayerView player) {
        View root = player.getRootView();
        int[] at = new int[2];
        for (int swipes = 0; swipes < 10; swipes++) {
            player.getLocationInWindow(at);
            // The step is -25 when the player runs past the right edge, 25 when it starts left of
            // the window, and 0 when it fits whole. For example, a player at x 700 with width 80
            // in a 720-wide root gives -25.
            int step = at[0] + player.getWidth() > root.getWidth() ? -25 : at[0] < 0 ? 25 : 0;
            if (step == 0) {
                return;
            }
            // The finger goes on the player's centre, kept at least 5 px inside the root's width.
            float x = Math.max(5, Math.min(root.getWidth() - 5, at[0] + player.getWidth() / 2f));
            float y = at[1] + player.getHeight() / 2f;
            long down = SystemClock.uptimeMillis();
            touch(root, MotionEvent.ACTION_DOWN, down, x, y);
            for (int move = 0; move < 12; move++) {
                // Six moves of 25 px each (150 px in all) are followed by six still moves, all 20
                // ms apart, so the row stops before the lift.
                x += move < 6 ? step : 0;
                touch(root, MotionEvent.ACTION_MOVE, down, x, y);
                idle(20);
            }
            touch(root, MotionEvent.ACTION_UP, down, x, y);
            idle(300);
            // A long press here would have started a drag and left ClipData behind; none may
            // appear.
            assertNull("no drag started", ShadowWindowManagerGlobal.getLastDragClipData());
        }
        // Gives up after 10 swipes.
        throw new AssertionError("not swiped into view: " + player);
    }

    @Test
    public void theFirstHintOfEachLaunchShowsBelowItsButtonAndAVisitToTheSettingsKeepsHintsOn() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        // On the first launch the hint sits below the save button. After the settings visit, the
        // next launch shows its hint below the load button.
        assertHintBelow(activity, R.id.iv_save);
        tap(activity, R.id.iv_settings);
        await(activity, SettingsDialogFragment.class);
        // Settings are left with back, as a user would leave them.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(100);

        assertHintBelow((MainActivity) StartApp.launch(), R.id.iv_load);
    }

    /** The hint shown last sits below the button, across from it. */
    private static void assertHintBelow(MainActivity activity, int id) {
        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(hint.isShowing());
        View button = activity.findViewById(id);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        WindowManager.LayoutParams place = (WindowManager.LayoutParams) hint.getContentView().getRootView().getLayoutParams();
        // The hint's window y must equal the button's bottom edge.
        assertEquals(at[1] + button.getHeight(), place.y);
        // The hint's x range must overlap the button's x range.
        assertTrue(place.x <= at[0] + button.getWidth() && place.x + hint.getContentView().getWidth() >= at[0]);
    }

    @Test
    public void twoRecordedFramesPlayTheMovedPlayerFromTheFirstSpotToTheSecond() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        PlayerView player = recordTwoFrames(activity);

        tap(activity, R.id.iv_play_video);
        // Playback starts at the first frame's spot, (100, 100).
        assertEquals(100f, player.getX(), 0f);
        assertEquals(100f, player.getY(), 0f);
        idle(5000);
        // After 5 s of looper time, the player is at the second frame's spot, (250, 200).
        assertEquals(250f, player.getX(), 0f);
        assertEquals(200f, player.getY(), 0f);

        Taps.tap(activity.findViewById(R.id.iv_quit_video_number));
        assertFalse(activity.findViewById(R.id.ll_video_options).isShown());
    }

    @Test
    public void playbackExitedWithinItsFirstSecondStaysStopped() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        View stub = activity.teamAplayers[0];
        float startX = stub.getX();
        float startY = stub.getY();
        PlayerView player = recordTwoFrames(activity);

        tap(activity, R.id.iv_play_video);
        // Playback is quit immediately after it starts.
        Taps.tap(activity.findViewById(R.id.iv_quit_video_number));
        idle(3000);
        assertFalse(activity.findViewById(R.id.ll_video_options).isShown());
        // After 3 s the player is at the spot team A's first player started from, so the stopped
        // playback moves it no further.
        assertEquals(startX, player.getX(), 0f);
        assertEquals(startY, player.getY(), 0f);
    }

    /** Enters video mode and records team A's first player at (100, 100), then at (250, 200). */
    private static PlayerView recordTwoFrames(MainActivity activity) throws Exception {
        tap(activity, R.id.iv_video);
        assertTrue(activity.findViewById(R.id.ll_video_options).isShown());
        longPress(activity.teamAplayers[0]);
        drop(activity, 105, 105);
        // The 5 px press offset puts the drop at (105, 105) on (100, 100), where the first frame
        // is recorded.
        PlayerView player = playerAt(activity, 100, 100);
        tap(activity, R.id.iv_add_video_frame);
        longPress(player);
        drop(activity, 255, 205);
        tap(activity, R.id.iv_add_video_frame);
        return player;
    }

    @Test
    public void theBoardIsSharedAsAnImageFromTheFileProvider() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        tap(activity, R.id.iv_share_board);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        // The stream is a content URI under the app's fileprovider authority.
        assertEquals(activity.getPackageName() + ".fileprovider", image.getAuthority());
        // Querying the URI through the content resolver checks the shared file: it is named
        // board.png and is not empty.
        try (Cursor file = activity.getContentResolver().query(image, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("board.png", file.getString(file.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertTrue(file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)) > 0);
        }
    }

    @Test
    public void theUpgradePromptFromAGateEndsUnpaidAndTheGatesStayClosed() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        // Opening video mode and then the record button hits a paid gate that shows the upgrade
        // prompt.
        tap(activity, R.id.iv_video);
        tap(activity, R.id.iv_record_video);
        DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("upgrade_dialog");
        assertNotNull(prompt);

        assertTrue(prompt.requireDialog().findViewById(R.id.upgrade_btn).performClick());
        idle(500);
        // 500 ms after the upgrade button is pressed, the user is still not premium.
        assertFalse(activity.prefs.isPremium());
        prompt.dismiss();
        idle(100);

        tap(activity, R.id.iv_record_video);
        // The gate asks again with a new upgrade_dialog fragment, not the dismissed one.
        assertNotSame(prompt, activity.getSupportFragmentManager().findFragmentByTag("upgrade_dialog"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("upgrade_dialog"));
    }
}
