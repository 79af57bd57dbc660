/*
 * Drives the board data ops end to end on the app's database. Boards are built through a
 * BoardController, saved, reopened through a second controller, updated, then removed and restored
 * through the delete and resolve ops. Each async call goes through Ops, which pumps the main
 * looper until the callback fires and fails the test on an error. Reopening a board loads a
 * Formation and feeds its objects back into the controller under view ids from 200, so later edits
 * can address them by id. Line contents are checked by summing the points of all lines.
 */
package app.data.ops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.BoardObject;
import com.ralsarex.coachboardhockey.data.models.Folder;
import com.ralsarex.coachboardhockey.data.models.Formation;
import com.ralsarex.coachboardhockey.data.models.Line;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;
import com.ralsarex.coachboardhockey.data.video.FrameIndex;
import com.ralsarex.coachboardhockey.data.video.FrameSequence;
import com.ralsarex.coachboardhockey.data.video.VideoFrameObject;
import com.ralsarex.coachboardhockey.data.video.VideoFramePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.board.BoardController;
import executor.AsyncExecutor;
import images.BoardImageStore;
import results.BoardRemovalResult;

@RunWith(RobolectricTestRunner.class)
public class BoardOpsTest {
    /**
     * A new Ops per test gives each test its own settings store and controllers over the shared
     * database helper.
     */
    private final Ops ops = new Ops();
    private final Folder myPlays = folder(1);

    private static Folder folder(int id) {
        Folder folder = new Folder();
        folder.setId(id);
        return folder;
    }

    /**
     * Opens a saved board the way the editor does: the loaded objects go into the controller
     * under their view ids.
     */
    private Formation open(BoardController controller, int boardId) throws Exception {
        AtomicReference<Formation> loaded = new AtomicReference<>();
        // loadGame reports through a setter, so Ops.await pumps the main looper until the
        // formation arrives.
        controller.loadGame(boardId, loaded::set);
        Formation formation = Ops.await(loaded);
        // Ids rise by one per object, so the first loaded object is 200; aSavedBoardIsUpdated
        // hides it by that id.
        int viewId = 200;
        for (Object object : formation.getPlayers()) {
            controller.putObject(viewId++, (BoardObject) object);
        }
        return formation;
    }

    /**
     * Captures the board as the next animation frame, as the editor's "add frame" does.
     */
    private static void addFrame(BoardController controller) {
        List<VideoFrameObject> objects = new ArrayList<>();
        // The frame holds every object in the controller and every home player, and is added at
        // the current frame index together with the current lines.
        for (Object object : controller.getBoardObjects().values()) {
            objects.add(new VideoFrameObject((BoardObject) object));
        }
        List<VideoFramePlayer> players = new ArrayList<>();
        for (PlayerOnBoard player : controller.getHomeBoard().getBoardPlayers()) {
            players.add(new VideoFramePlayer(player));
        }
        controller.addFrame(controller.getFrameIndex(), players, objects, controller.getLines());
    }

    private void update(BoardController controller, int boardId, Folder... folders) throws Exception {
        // The folders given replace the board's folder list: in aSavedBoardIsUpdated, passing only
        // folder 2 leaves folder 1 empty.
        Ops.run(r -> controller.exportBoard(boardId, Arrays.asList(folders), "Box play", "Collapse",
                "2 lanes", "Defence", controller.getFrames(), null, r));
    }

    private static int linePoints(Formation formation) {
        int points = 0;
        // For example, saveBoard's line has 2 points, so a board with only that line sums to 2,
        // while a line built from three x,y pairs adds 3.
        for (Line line : formation.getMarkers()) {
            points += line.getPoints().size();
        }
        return points;
    }

    @Test
    public void aNewBoardIsSavedAndLoadsBack() throws Exception {
        // The board is saved with four primary players; setting 6 before reloading checks that the
        // board's own count of 4 comes back and that slot 4 is invisible.
        ops.settings.setPrimaryPlayerCount(4);
        BoardController editor = ops.editor();
        PlayerOnBoard goalie = editor.getHomeBoard().onIce[0];
        editor.moveBoardPlayer(50f, 60f, goalie);
        editor.addTextObject("Screen", 14, 1, 30f, 40f, 102);
        editor.setSportIndex(2);
        editor.setModeIndex(3);
        editor.setBoardColor(4);
        // saveBoard adds an extra object and a 2-point line, so the reloaded board has 2 objects
        // (the text and the extra object) and 2 line points.
        Board board = ops.saveBoard(editor, myPlays);

        assertEquals("Power play", board.getName());
        assertEquals("Overload left", board.getNotes());
        assertEquals(2, board.getBoardSport());
        // The save also stores a thumbnail, which must load back by board id.
        assertNotNull(BoardImageStore.loadBitmap(App.getAppContext(), board.getId(), 1f));

        ops.settings.setPrimaryPlayerCount(6);
        BoardController viewer = ops.controller();
        Formation formation = open(viewer, board.getId());
        assertEquals(2, formation.getPlayers().size());
        assertEquals(2, linePoints(formation));
        PlayerOnBoard loadedGoalie = formation.getStart().onIce[0];
        assertEquals(goalie.getPlayerData().getId(), loadedGoalie.getPlayerData().getId());
        assertEquals(50f, loadedGoalie.getX(), 0f);
        assertTrue(formation.getStart().onIce[4].isInvisible());
        assertEquals(4, ops.settings.getTeamAPlayerCount());
        assertEquals(3, viewer.getModeIndex());
        assertEquals(4, viewer.getBoardColor());
    }

    @Test
    public void theFramesOfAnAnimationLoadBackOneByOne() throws Exception {
        BoardController editor = ops.editor();
        // The object at view id 101 is recorded at x 10 and then moved to 90 for the second frame;
        // the reloaded frames must keep those xs in that order.
        editor.addExtraObject(2, 10f, 20f, 101);
        addFrame(editor);
        editor.setObjectPosition(90f, 20f, 101);
        addFrame(editor);
        Board board = ops.saveBoard(editor, myPlays);
        // The saved board row records how many frames it holds.
        assertEquals(2, board.getFrames());

        BoardController viewer = ops.controller();
        open(viewer, board.getId());
        assertEquals(2, viewer.getFrames().size());
        float[] xs = new float[2];
        for (int i = 0; i < 2; i++) {
            // Each frame is indexed by FrameIndex, and the first object of the index is the one
            // object captured in that frame.
            FrameSequence frame = (FrameSequence) viewer.getFrames().get(i);
            assertFalse(FrameIndex.indexPlayers(frame.getPlayers()).isEmpty());
            List<VideoFrameObject> objects = new ArrayList<>(FrameIndex.indexObjects(frame.getObjects()).values());
            xs[i] = objects.get(0).getX();
        }
        assertEquals(10f, xs[0], 0f);
        assertEquals(90f, xs[1], 0f);
    }

    @Test
    public void aBoardWithOneFrameKeepsItsLines() throws Exception {
        BoardController editor = ops.editor();
        // One frame is captured before saveBoard adds its 2-point line, and the reopened board
        // must still carry those 2 points.
        addFrame(editor);
        Board board = ops.saveBoard(editor, myPlays);

        assertEquals(2, linePoints(open(ops.controller(), board.getId())));
    }

    @Test
    public void aSavedBoardIsUpdated() throws Exception {
        Board board = ops.saveBoard(ops.editor(), myPlays);
        BoardController editor = ops.controller();
        open(editor, board.getId());
        // After reopening, the only object sits at view id 200. Hiding it and adding a type-5
        // object leaves one object of type 5, and replacing the lines with a 3-point line gives 3
        // points.
        editor.addExtraObject(5, 70f, 80f, 300);
        editor.hideObject(200);
        editor.clearLines();
        editor.addLine(Ops.line(5f, 5f, 6f, 6f, 7f, 7f));
        update(editor, board.getId(), folder(2));

        Board updated = ops.db.getBoard(board.getId());
        assertEquals("Box play", updated.getName());
        assertEquals("2 lanes", updated.getPoints());
        Formation formation = open(ops.controller(), board.getId());
        assertEquals(1, formation.getPlayers().size());
        assertEquals(5, ((BoardObject) formation.getPlayers().get(0)).getType());
        assertEquals(3, linePoints(formation));
        // The board was in folder 1 and the update lists only folder 2, so it moves there.
        assertTrue(ops.db.getBoardsInFolder(1).isEmpty());
        assertEquals(1, ops.db.getBoardsInFolder(2).size());
    }

    @Test
    public void anAnimationUpdatedIntoAStaticBoardKeepsItsLines() throws Exception {
        BoardController editor = ops.editor();
        addFrame(editor);
        addFrame(editor);
        Board board = ops.saveBoard(editor, myPlays);

        BoardController again = ops.controller();
        open(again, board.getId());
        // Clearing the frames turns the animation into a static board: the saved frame count must
        // drop to 0 and the new 3-point line must be kept.
        again.clearFrames();
        again.clearLines();
        again.addLine(Ops.line(5f, 5f, 6f, 6f, 7f, 7f));
        update(again, board.getId(), myPlays);

        assertEquals(0, ops.db.getBoard(board.getId()).getFrames());
        assertEquals(3, linePoints(open(ops.controller(), board.getId())));
    }

    /**
     * A row that the database refuses fails the save of a new board and of a saved one, static or
     * animated, instead of reporting it saved.
     */
    @Test
    public void aSaveWhoseRowFailsToInsertReportsTheError() throws Exception {
        // One static board and one animated board with two frames and an extra line are made, so
        // that failures are tested for static rows and for frame rows.
        BoardController still = ops.editor();
        int stillId = ops.saveBoard(still, myPlays).getId();
        BoardController animated = ops.editor();
        animated.addExtraObject(2, 10f, 20f, 101);
        animated.addLine(Ops.line(1f, 2f, 3f, 4f));
        addFrame(animated);
        addFrame(animated);
        int animatedId = ops.saveBoard(animated, myPlays).getId();

        // For the static board, a refused insert into any of these tables must fail both a new
        // save and an update; for the animated board, the frame tables and the lines are tested.
        failInsertsInto(still, stillId, "board", "boardobject", "line", "linepoint", "playeronboard");
        failInsertsInto(animated, animatedId, "videoframeobject", "videoframeplayer", "line");
    }

    private void failInsertsInto(BoardController controller, int boardId, String... tables) throws Exception {
        Bitmap thumbnail = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        for (String table : tables) {
            // An abort trigger makes SQLite reject every insert into that table with the message
            // 'disk full'.
            ops.db.getWritableDatabase().execSQL("CREATE TRIGGER refuse BEFORE INSERT ON " + table
                    + " BEGIN SELECT RAISE(ABORT, 'disk full'); END");
            Ops.fails(r -> controller.saveBoard(Collections.singletonList(myPlays), "Power play", "", "", "",
                    thumbnail, controller.getFrames(), r));
            // The board table is tried only against a new save; the update is run for every other
            // table.
            if (!table.equals("board")) {
                Ops.fails(r -> controller.exportBoard(boardId, Collections.singletonList(myPlays), "Box play",
                        "", "", "", controller.getFrames(), null, r));
            }
            // The trigger is dropped before the next table, so only one table refuses at a time.
            ops.db.getWritableDatabase().execSQL("DROP TRIGGER refuse");
        }
    }

    /**
     * Removes the board from the folder as the saved-boards list does, keeping what undo needs.
     */
    private BoardResolveUseCase.BoardResolveRequest remove(Board board, int folderId, boolean gone) throws Exception {
        // Copies the board's lines, players, objects, thumbnail and frame rows before deletion,
        // because undo rebuilds the board from this request.
        BoardResolveUseCase.BoardResolveRequest request = new BoardResolveUseCase.BoardResolveRequest(
                new ArrayList(board.getLines()), new ArrayList(board.getPlayers()), new ArrayList(board.getObjects()),
                board, BoardImageStore.loadBitmap(App.getAppContext(), board.getId(), 1f),
                new ArrayList(board.getFrameObjects()), new ArrayList(board.getFramePlayers()));
        // The delete op gets its executor through its generated factory and the database through
        // its injector.
        DeleteBoardTask delete = DeleteBoardTaskFactory.create(new AsyncExecutor(), ops.boards.get());
        DeleteBoardTaskInjector.injectDatabase(delete, ops.db);
        BoardRemovalResult result = (BoardRemovalResult) Ops.run(r -> delete.deleteBoard(r, board, folderId));
        // isBoardGone tells whether the board row itself was deleted: false when the board is
        // still in another folder, true when this folder was its last.
        assertEquals(gone, result.isBoardGone());
        assertTrue(ops.db.getBoardsInFolder(folderId).isEmpty());
        return request;
    }

    private Board undo(BoardResolveUseCase.BoardResolveRequest request, int folderId) throws Exception {
        BoardResolveUseCase resolve = BoardResolveUseCaseFactory.create(new AsyncExecutor());
        BoardResolveUseCaseInjector.injectDatabase(resolve, ops.db);
        return (Board) Ops.run(r -> resolve.resolveBoardAsync(r, request, folderId));
    }

    @Test
    public void aBoardRemovedFromOneOfItsFoldersComesBackThere() throws Exception {
        // Adds a folder, which the test expects to get id 3, so the board can be saved into
        // folders 1 and 3.
        Ops.run(r -> { FolderAddAction add = FolderAddActionFactory.create(new AsyncExecutor());
            FolderAddActionInjector.injectDatabase(add, ops.db); add.addFolder(r, "Drills"); });
        Board board = ops.saveBoard(ops.editor(), myPlays, folder(3));

        Board restored = undo(remove(board, 3, false), 3);

        assertEquals(board.getId(), restored.getId());
        // Undoing the removal from one folder must not create a second board row.
        assertEquals(1, ops.db.getBoardDao().queryForAll().size());
        assertEquals(board.getId(), ((Board) ops.db.getBoardsInFolder(3).get(0)).getId());
    }

    @Test
    public void aBoardRemovedFromItsOnlyFolderComesBackWithItsContents() throws Exception {
        Board board = ops.saveBoard(ops.editor(), myPlays);

        BoardResolveUseCase.BoardResolveRequest request = remove(board, 1, true);
        // Removing the board from its only folder deletes the row; the later checks use
        // restored.getId() rather than assuming the old id.
        assertNull(ops.db.getBoard(board.getId()));
        Board restored = undo(request, 1);

        // Folder 1 lists the restored board and nothing else.
        assertEquals(Collections.singletonList(restored.getId()), ids(ops.db.getBoardsInFolder(1)));
        Formation formation = open(ops.controller(), restored.getId());
        // The restored board has the one object and the 2-point line that saveBoard gave it, and
        // its thumbnail is back.
        assertEquals(1, formation.getPlayers().size());
        assertEquals(2, linePoints(formation));
        assertNotNull(BoardImageStore.loadBitmap(App.getAppContext(), restored.getId(), 1f));
    }

    private static List<Integer> ids(List<Board> boards) {
        List<Integer> ids = new ArrayList<>();
        for (Board board : boards) {
            ids.add(board.getId());
        }
        return ids;
    }
}
