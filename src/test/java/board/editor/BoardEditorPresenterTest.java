/*
 * Tests the board editor's presenter wired to a BoardController, a StackedBoardHistory and the app
 * database, with a dynamic-proxy VideoView that logs each call as its method name followed by its
 * arguments. Tests drive the presenter and then read the log with last and count, pumping the main
 * looper where the work is asynchronous. Each presenter a test makes is detached after the test.
 */
package board.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.Formation;
import com.ralsarex.coachboardhockey.data.models.PlacedPlayer;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;
import com.ralsarex.coachboardhockey.data.video.VideoFrameObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import app.analytics.Analytics;
import app.board.AppPrefs;
import app.board.BoardController;
import app.board.BoardControllerFactory;
import app.board.SettingsStore;
import app.data.ops.BoardSaveUseCaseProvider;
import app.data.ops.BoardSnapshotLoaderFactory;
import app.data.ops.BoardStateLoaderFactory;
import app.data.ops.BoardSubstitutionLoaderFactory;
import app.data.ops.GetPlayerTaskFactory;
import app.data.ops.PresenterFactory;
import executor.AsyncExecutor;
import executor.AsyncExecutorFactory;
import prefs.SettingsStoreImpl;
import repository.BoardEntryRepositoryFactory;
import repository.BoardRepositoryFactory;

/**
 * The editor's rules through the presenter, the history, BoardController and the data ops; the
 * screen is a recording VideoView.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardEditorPresenterTest {
    private final DatabaseHelper db = App.getInstance().getDatabaseHelper();
    private final SettingsStore settings = new SettingsStoreImpl();
    private final AppPrefs prefs = new AppPrefs(App.getAppContext()
            .getSharedPreferences("user_session_prefs", Context.MODE_PRIVATE));
    /**
     * Every presenter in a test shares this log, so the counts include calls from all of them.
     */
    private final List<Object[]> calls = new ArrayList<>();
    /**
     * View ids for new objects and notes start at 100; the first object added gets 100, which
     * moveExtraObject then targets.
     */
    private int nextViewId = 100;
    private final List<BoardEditorPresenter> presenters = new ArrayList<>();

    @After
    public void detach() {
        for (BoardEditorPresenter presenter : presenters) {
            presenter.detachView();
        }
    }

    /**
     * Same wiring as Ops.controller, using this test's settings store and prefs.
     */
    private BoardController controller() {
        App.getInstance().analytics = new Analytics(App.getAppContext());
        Provider<DatabaseHelper> dbs = () -> db;
        Provider<SettingsStore> store = () -> settings;
        BoardRepositoryFactory players = BoardRepositoryFactory.create(store, dbs);
        return BoardControllerFactory.create(
                BoardStateLoaderFactory.create(AsyncExecutor::new, players, store),
                BoardSnapshotLoaderFactory.create(AsyncExecutorFactory.create(), BoardEntryRepositoryFactory.create(dbs), players, store, dbs),
                BoardSubstitutionLoaderFactory.create(players),
                GetPlayerTaskFactory.create(AsyncExecutorFactory.create(), players, dbs),
                PresenterFactory.create(AsyncExecutorFactory.create(), store, () -> prefs, dbs),
                BoardSaveUseCaseProvider.create(AsyncExecutorFactory.create(), dbs),
                store).get();
    }

    /**
     * A presenter on the given board; its view records each call and answers with view ids,
     * placed positions and a bitmap where the presenter needs them.
     */
    private BoardEditorPresenter editor(BoardController board) {
        BoardEditorPresenter presenter = new BoardEditorPresenter(settings, board, new StackedBoardHistory(), prefs);
        presenter.bindView((VideoView) Proxy.newProxyInstance(VideoView.class.getClassLoader(),
                new Class[]{VideoView.class}, (proxy, method, args) -> {
                    // A call with no arguments is logged as its name alone.
                    calls.add(args == null ? new Object[]{method.getName()} : concat(method.getName(), args));
                    switch (method.getName()) {
                        case "addObjectView":
                        case "addNote":
                            // Each added object or note gets the next id, so the views can be told
                            // apart.
                            return nextViewId++;
                        case "captureBoardBitmap":
                            return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                        case "createMainTeamPlayer":
                        case "createSecondTeamPlayerAt":
                            // Places the player at the x and y passed as the fourth and fifth
                            // arguments.
                            return new PlacedPlayer((float) args[3], (float) args[4], 0);
                        default:
                            // Any other method returns false when its return type is boolean, and
                            // null otherwise.
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                }));
        presenters.add(presenter);
        return presenter;
    }

    private static Object[] concat(String name, Object[] args) {
        Object[] call = new Object[args.length + 1];
        call[0] = name;
        System.arraycopy(args, 0, call, 1, args.length);
        return call;
    }

    /**
     * Searches from the end, so it returns the most recent call of that name, or null if there is
     * none.
     */
    private Object[] last(String name) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i)[0].equals(name)) {
                return calls.get(i);
            }
        }
        return null;
    }

    /**
     * Polls the same way as Ops.settle, but fails if the condition is still false after 10
     * seconds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A controller holding the current teams, as the editor starts.
     */
    private BoardController currentBoard() throws InterruptedException {
        BoardController board = controller();
        AtomicReference<Formation> loaded = new AtomicReference<>();
        board.loadCurrentBoard(loaded::set);
        await(() -> loaded.get() != null);
        return board;
    }

    private void save(BoardEditorPresenter presenter) throws InterruptedException {
        // A save counts as finished when a new toast appears, so the toast count is taken before
        // the call.
        int toasts = count("showToast");
        // Saves into no folders under the name "Breakout".
        presenter.saveGame(Collections.emptyList(), "Breakout", "", "", "", false);
        await(() -> count("showToast") > toasts);
    }

    private int count(String name) {
        int n = 0;
        for (Object[] call : calls) {
            if (call[0].equals(name)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aMovedPlayerUndoesToWhereItStartedAndRedoesToWhereItWent() throws Exception {
        BoardController board = currentBoard();
        BoardEditorPresenter presenter = editor(board);
        PlayerOnBoard goalie = board.getHomeBoard().onIce[0];

        // The arguments are the new x,y, the old x,y and view id 7; undo must move view 7 back to
        // 40,300 and redo must move it to 250,120, and both moves are logged as ints.
        presenter.dragPlayer(250f, 120f, 40f, 300f, 7, goalie);
        assertEquals(250f, goalie.getX(), 0f);
        presenter.undo();
        assertArrayEquals(new Object[]{"moveObjectView", 40, 300, 7}, last("moveObjectView"));
        presenter.redo();
        assertArrayEquals(new Object[]{"moveObjectView", 250, 120, 7}, last("moveObjectView"));
    }

    @Test
    public void theFramesOfASavedAnimationComeBackInOrder() throws Exception {
        BoardController recorded = currentBoard();
        BoardEditorPresenter presenter = editor(recorded);
        // The object gets view id 100, and three frames are captured with it at x 10, 90 and 170.
        presenter.addObject(8, 10f, 20f);
        presenter.exportVideo();
        presenter.moveExtraObject(90f, 20f, 10f, 20f, 100);
        presenter.exportVideo();
        presenter.moveExtraObject(170f, 20f, 90f, 20f, 100);
        presenter.exportVideo();
        save(presenter);
        List<Board> boards = db.getBoardDao().queryForAll();
        int boardId = boards.get(boards.size() - 1).getId();

        BoardEditorPresenter viewer = editor(controller());
        // Clearing the log makes sure the setTimeline read below comes from this load.
        calls.clear();
        viewer.loadGame(boardId, false, false, false);
        await(() -> last("setTimeline") != null);
        // Three frames, with the timeline at position 0.
        assertArrayEquals(new Object[]{"setTimeline", 3, 0}, last("setTimeline"));
        float[] xs = new float[3];
        for (int frame = 0; frame < 3; frame++) {
            viewer.showVideoFrame(frame);
            // The second argument of applyFrame is the frame's object map, keyed by id.
            HashMap<Integer, VideoFrameObject> objects = (HashMap<Integer, VideoFrameObject>) last("applyFrame")[2];
            assertEquals(1, objects.size());
            xs[frame] = objects.values().iterator().next().getX();
        }
        assertArrayEquals(new float[]{10f, 90f, 170f}, xs, 0f);

        // opened where its frames were recorded, it brings back its own frames only
        calls.clear();
        // Reloading into the presenter that recorded the frames must leave three frames, not add
        // the loaded frames to the three it already holds.
        presenter.loadGame(boardId, false, false, false);
        await(() -> last("setTimeline") != null);
        assertEquals(3, recorded.getFrames().size());
    }

    @Test
    public void aFrameRemovedFromAnEmptyTimelineLeavesItEmpty() throws Exception {
        BoardController board = currentBoard();
        BoardEditorPresenter presenter = editor(board);
        // Removing a frame from an empty timeline does nothing; after one frame is added, two
        // removals must leave zero frames and a timeline of 0,0.
        presenter.removeVideoFrame();
        presenter.addObject(8, 10f, 20f);
        presenter.exportVideo();
        presenter.removeVideoFrame();
        presenter.removeVideoFrame();
        assertEquals(0, board.getFrames().size());
        assertArrayEquals(new Object[]{"setTimeline", 0, 0}, last("setTimeline"));
    }

    @Test
    public void aRecordingStartStoppedOrLeftWithinHalfASecondDoesNotAnimate() throws Exception {
        BoardEditorPresenter presenter = editor(currentBoard());
        // refreshAfterDelay schedules a delayed start; stopping or detaching before the looper
        // advances must cancel it, and advancing a full second then gives any start left behind
        // the chance to call animateFrames.
        presenter.refreshAfterDelay();
        presenter.stopPlayback();
        BoardEditorPresenter left = editor(currentBoard());
        left.refreshAfterDelay();
        left.detachView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, count("animateFrames"));
    }

    @Test
    public void anUnpaidUserSavesThreeBoardsAndIsThenOfferedPremium() throws Exception {
        BoardEditorPresenter presenter = editor(currentBoard());
        // startPlayback opens the save dialog before each of the first three saves; the fourth
        // call shows the save hint and no fourth dialog.
        for (int i = 0; i < 3; i++) {
            presenter.startPlayback();
            assertEquals(i + 1, count("showSaveDialog"));
            save(presenter);
        }
        presenter.startPlayback();
        assertEquals(3, count("showSaveDialog"));
        assertEquals(1, count("showSaveHint"));
    }
}
