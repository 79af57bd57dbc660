/*
 * Test helper that builds the board controller and data ops from their generated factories, around
 * the app's database helper and a new settings store. It also turns their callbacks into blocking
 * calls. An op is given a Result, the main looper is pumped until the Result is set, and await
 * fails the test on null or a FolderError, while fails requires one. saveBoard adds a fixed object
 * and line, saves through the controller and returns the newest board row.
 */
package app.data.ops;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Looper;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.Folder;
import com.ralsarex.coachboardhockey.data.models.Formation;
import com.ralsarex.coachboardhockey.data.models.Line;
import com.ralsarex.coachboardhockey.data.models.Player;
import com.ralsarex.coachboardhockey.data.models.Position;
import com.ralsarex.coachboardhockey.data.models.Team;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import app.analytics.Analytics;
import app.board.AppPrefs;
import app.board.BoardController;
import app.board.BoardControllerFactory;
import app.board.SettingsStore;
import errors.FolderError;
import executor.AsyncExecutor;
import executor.AsyncExecutorFactory;
import prefs.SettingsStoreImpl;
import repository.BoardEntryRepository;
import repository.BoardEntryRepositoryFactory;
import repository.BoardRepositoryFactory;
import results.BoardRemovalResult;

/**
 * Wires the ops the way AppComponent does, and waits for their callbacks on the main looper.
 */
final class Ops {
    /**
     * Every provider below returns this one helper, so the ops and the direct queries in tests see
     * the same data.
     */
    final DatabaseHelper db = App.getInstance().getDatabaseHelper();
    final SettingsStore settings = new SettingsStoreImpl();
    final Provider<DatabaseHelper> dbProvider = () -> db;
    final Provider<SettingsStore> settingsProvider = () -> settings;
    final BoardRepositoryFactory players = BoardRepositoryFactory.create(settingsProvider, dbProvider);
    /**
     * A provider of repositories, passed on to the ops that need board entries.
     */
    final Provider<BoardEntryRepository> boards = BoardEntryRepositoryFactory.create(dbProvider);

    Ops() {
        App.getInstance().analytics = new Analytics(App.getAppContext());
    }

    /**
     * Each call builds a new controller with its own loaders; prefs come from the same
     * "user_session_prefs" file that the other tests use.
     */
    BoardController controller() {
        Provider<AppPrefs> appPrefs = () -> new AppPrefs(App.getAppContext()
                .getSharedPreferences("user_session_prefs", Context.MODE_PRIVATE));
        // The state loader gets a new AsyncExecutor on each injection through the constructor
        // reference, while the other ops get AsyncExecutorFactory's provider.
        return BoardControllerFactory.create(
                BoardStateLoaderFactory.create(AsyncExecutor::new, players, settingsProvider),
                BoardSnapshotLoaderFactory.create(AsyncExecutorFactory.create(), boards, players, settingsProvider, dbProvider),
                BoardSubstitutionLoaderFactory.create(players),
                GetPlayerTaskFactory.create(AsyncExecutorFactory.create(), players, dbProvider),
                PresenterFactory.create(AsyncExecutorFactory.create(), settingsProvider, appPrefs, dbProvider),
                BoardSaveUseCaseProvider.create(AsyncExecutorFactory.create(), dbProvider),
                settingsProvider).get();
    }

    /**
     * Takes the outcome of any op callback: the value, TRUE for a plain success, or the error.
     */
    static class Result extends AtomicReference<Object> implements FolderAddAction.FolderAddCallback,
            BoardRecordUpdateUseCase.BoardRecordUpdateCallback, DeleteFolderUseCase.DeleteFolderCallback,
            PlayerAddAction.PlayerAddCallback, PlayerInsertAction.PlayerInsertCallback,
            UpdatePlayerAction.UpdatePlayerCallback, ReorderPlayersTask.ReorderPlayersCallback,
            AddPositionTask.AddPositionCallback, LoadAllTask.LoadAllCallback,
            PlayerListLoader.PlayerListCallback, DeleteBoardTask.DeleteBoardCallback,
            BoardResolveUseCase.BoardResolveCallback, GetPlayerTask.GetPlayerCallback,
            GetPositionTask.GetPositionCallback, TeamLoadUseCase.TeamLoadCallback,
            BoardController.SaveCallback, BoardController.ExportCallback {
        /**
         * Callbacks that carry no value store TRUE, so a success is never null and settle can tell
         * that it arrived.
         */
        @Override public void onSuccess() { set(Boolean.TRUE); }
        @Override public void onSuccess(List list) { set(list); }
        @Override public void onLoaded(List<Player> list) { set(list); }
        @Override public void onSuccess(BoardRemovalResult result) { set(result); }
        @Override public void onSuccess(Board board) { set(board); }
        @Override public void onSuccess(Player player) { set(player); }
        @Override public void onSuccess(Position position) { set(position); }
        @Override public void onSuccess(Team team) { set(team); }
        @Override public void onSaveSuccess() { set(Boolean.TRUE); }
        @Override public void onExportSuccess() { set(Boolean.TRUE); }
        /**
         * Save and export failures carry no error, so a FolderError built with null marks them;
         * await rejects it and fails accepts it.
         */
        @Override public void onSaveFailure() { set(new FolderError(null)); }
        @Override public void onExportFailure() { set(new FolderError(null)); }
        @Override public void onError(FolderError error) { set(error); }
    }

    /**
     * Creates a Result, starts the op with it, then blocks until the callback sets it.
     */
    static Object run(Consumer<Result> call) throws InterruptedException {
        Result result = new Result();
        call.accept(result);
        return await(result);
    }

    /**
     * A controller holding the current board, as the editor starts.
     */
    BoardController editor() throws Exception {
        BoardController controller = controller();
        AtomicReference<Formation> current = new AtomicReference<>();
        // Waiting for this callback makes sure the controller holds the current teams before the
        // test edits them.
        controller.loadCurrentBoard(current::set);
        await(current);
        return controller;
    }

    /**
     * Adds an object and a line to the board and saves it as a new board in the given folders.
     */
    Board saveBoard(BoardController controller, Folder... folders) throws Exception {
        // Each call adds an object at view id 101 and a 2-point line, and the tests count on both
        // when they reopen the board.
        controller.addExtraObject(2, 10f, 20f, 101);
        controller.addLine(line(1f, 2f, 30f, 40f));
        run(r -> controller.saveBoard(Arrays.asList(folders), "Power play", "Overload left", "3 passes",
                "Attack", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), controller.getFrames(), r));
        // The last row from queryForAll is taken as the board just saved, so rows must come back
        // in insertion order.
        List<Board> boards = db.getBoardDao().queryForAll();
        return boards.get(boards.size() - 1);
    }

    /**
     * Values pair up as x,y: line(1,2,30,40) gives the points (1,2) and (30,40); an odd count
     * throws at the last index.
     */
    static Line line(float... xy) {
        Line line = new Line(0, 0);
        for (int i = 0; i < xy.length; i += 2) {
            line.addPoint(new PointF(xy[i], xy[i + 1]));
        }
        return line;
    }

    /**
     * Runs the main looper until the callback has put its outcome in the box; a failure fails the
     * test.
     */
    static <T> T await(AtomicReference<T> box) throws InterruptedException {
        // A box still null after the timeout fails here with the message "callback: null".
        settle(box);
        assertFalse("callback: " + box.get(), box.get() == null || box.get() instanceof FolderError);
        return box.get();
    }

    /**
     * Runs the op and waits for its callback, which must report an error.
     */
    static void fails(Consumer<Result> call) throws InterruptedException {
        Result result = new Result();
        call.accept(result);
        settle(result);
        assertTrue("callback: " + result.get(), result.get() instanceof FolderError);
    }

    private static void settle(AtomicReference<?> box) throws InterruptedException {
        // Polls every 5 ms for up to 10 seconds and idles the main looper each time so callbacks
        // posted there run; it returns without failing and leaves the check to the caller.
        long end = System.currentTimeMillis() + 10_000;
        while (box.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
