/*
 * Overwrites an existing board in place on the executor. It loads the board by id, deletes its
 * stored contents and updates its name, notes, points, progressions and frame count. It then
 * writes the formation's objects, folder memberships, static markers, both teams' players and, for
 * two or more frames, each frame's objects, players and lines. Every child row is linked to the
 * loaded Board, so the board keeps its id and the thumbnail is rewritten under that id. Errors
 * from any step reach the callback as OperationFailure. databaseHelper must be injected, as
 * BoardSaveUseCaseProvider does, before saveBoard is called.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations.DbCallback;
import executor.DbOperations.DbTask;
import errors.FolderError;
import errors.OperationFailure;
import thumbnails.BoardThumbnails;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Log;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.BoardObject;
import com.ralsarex.coachboardhockey.data.models.Folder;
import com.ralsarex.coachboardhockey.data.models.FolderEntry;
import com.ralsarex.coachboardhockey.data.models.Formation;
import com.ralsarex.coachboardhockey.data.models.Line;
import com.ralsarex.coachboardhockey.data.models.LinePoint;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;
import com.ralsarex.coachboardhockey.data.video.FrameSequence;
import com.ralsarex.coachboardhockey.data.video.VideoFrameObject;
import com.ralsarex.coachboardhockey.data.video.VideoFramePlayer;

import java.sql.SQLException;
import java.util.List;

public class BoardSaveUseCase {
    final AsyncExecutor executor;

    DatabaseHelper databaseHelper;

    public BoardSaveUseCase(AsyncExecutor executor) {
        this.executor = executor;
    }

    public interface BoardSaveCallback {
        void onSuccess();
        void onError(FolderError error);
    }

    public void saveBoard(BoardSaveCallback callback, int boardId, Formation board, String name, String notes, String points, String progressions, List folders, List boardFrames, Bitmap bitmap) {
        executor.execute(new DbTask<Void>() {

            @Override
            public Void call() throws SQLException {

                // A null board skips all content rewriting and the frames; the thumbnail step's
                // updateBoard.getId() then fails, reaching onError.
                Board updateBoard = databaseHelper.getBoard(boardId);

                // Contents are deleted before anything is written, so each list below writes a
                // full replacement and not a diff; the update also stores board.getCount() as the
                // new frame count.
                if (updateBoard != null) {
                    /* delete board contents */
                    databaseHelper.deleteBoardContents(updateBoard);
                    /* update board */
                    databaseHelper.updateBoard(boardId, name, notes, points, progressions, board.getCount());

                    /* create records of board objects, skipping deleted ones on static boards */
                    for (int i = 0; i < board.getPlayers().size(); i++) {

                        // Each object is relinked to this board; a failed create is logged and
                        // fails the save.
                        BoardObject object = (BoardObject) board.getPlayers().get(i);
                        if (object.isDeleted() && board.getCount() < 2) {
                            continue;
                        }
                        object.setBoard(updateBoard);

                        try {

                            databaseHelper.getBoardObjectDao().create(object);
                        } catch (Exception e) {

                            Log.d("ERROR", "error while saving player object");
                            throw e;
                        }
                    }

                    /* save new folders */
                    databaseHelper.deleteFolderEntriesForBoard(boardId);
                    // This board's folder entries were deleted just before, so they are not
                    // counted here; each folder in the list then gets one new entry, and an empty
                    // list leaves the board in no folder.
                    for (Object f : folders) {

                        Folder folder = (Folder) f;
                        // The folder's current entry count becomes the entry's third value; for
                        // example, a folder that already holds 2 entries from other boards gives
                        // this board 2.
                        int entries = databaseHelper.countFolderEntries(folder.getId());
                        FolderEntry entry = new FolderEntry(updateBoard, folder, entries);
                        databaseHelper.getFolderEntryDao().create(entry);
                    }
                    /* save lines if there are fewer than two frames */
                    if (board.getCount() < 2) {

                        // Static markers are stored for boards with fewer than two frames, as
                        // counted now; animations store lines per frame below.
                        Line line;
                        for (int l = 0; l < board.getMarkers().size(); l++) {

                            try {

                                line = (Line) board.getMarkers().get(l);
                                line.setBoard(updateBoard);
                                // The line row is created before its points, because every
                                // LinePoint is linked to its line.
                                databaseHelper.getLineDao().create(line);

                                LinePoint point;
                                List<PointF> points = line.getLinePoints();
                                for (int i = 0; i < points.size(); i++) {
                                    // One LinePoint is made per PointF, copying x and y in list
                                    // order; a marker with no points writes none.
                                    point = new LinePoint(points.get(i).x, points.get(i).y);
                                    point.setLine(line);
                                    databaseHelper.getLinePointDao().create(point);
                                }
                            } catch (SQLException e) {

                                e.printStackTrace();
                                throw e;
                            }
                        }
                    }

                    /* save players on board */
                    PlayerOnBoard player;

                    /* add team a starters */
                    for (int k = 0; k < board.getStart().starters.length; k++) {

                        // Starter slots can be null and are skipped; each starter that is saved
                        // has its substitute flag forced to false, whatever it held before.
                        player = board.getStart().starters[k];
                        if (player != null) {

                            player.setBoard(updateBoard);
                            player.setSubstitute(false);
                            try {
                                databaseHelper.getPlayerOnBoardDao().create(player);
                            } catch (Exception e) {
                                Log.d("ERROR", "error while saving player object");
                                throw e;
                            }
                        }
                    }

                    /* add team b starters */
                    for (int l = 0; l < board.getEnd().starters.length; l++) {

                        // Team B starters come from getEnd() and follow the same null-skip and
                        // flag rules as team A.
                        player = board.getEnd().starters[l];
                        if (player != null) {

                            player.setBoard(updateBoard);
                            player.setSubstitute(false);
                            try {

                                databaseHelper.getPlayerOnBoardDao().create(player);
                            } catch (Exception e) {

                                Log.d("ERROR", "error while saving player object");
                                throw e;
                            }
                        }
                    }

                    /* add team a subs */
                    for (PlayerOnBoard substitute : board.getStart().substitutes) {

                        // Substitutes are forced to true, so a player's role is set by the array
                        // it sits in, not by its earlier flag.
                        if (substitute != null) {

                            substitute.setBoard(updateBoard);
                            substitute.setSubstitute(true);
                            try {
                                databaseHelper.getPlayerOnBoardDao().create(substitute);
                            } catch (Exception e) {
                                Log.d("ERROR", "error while saving player object");
                                throw e;
                            }
                        }
                    }
                    /* add team b subs */
                    for (PlayerOnBoard substitute : board.getEnd().substitutes) {

                        if (substitute != null) {

                            substitute.setBoard(updateBoard);
                            substitute.setSubstitute(true);
                            try {
                                databaseHelper.getPlayerOnBoardDao().create(substitute);
                            } catch (Exception e) {
                                Log.d("ERROR", "error while saving player object");
                                throw e;
                            }
                        }
                    }
                }
                // Frames are written only for a loaded board with at least two entries in
                // boardFrames. The test uses boardFrames.size(), not board.getCount(): if the
                // count is 1 and there are 3 frames, both the static markers and these frame lines
                // are written.
                if (updateBoard != null && boardFrames.size() > 1) {

                    for (int i = 0; i < boardFrames.size(); i++) {

                        FrameSequence frame = (FrameSequence) boardFrames.get(i);
                        /* save frame objects */
                        VideoFrameObject object;
                        VideoFramePlayer p;
                        for (int j = 0; j < frame.getObjects().size(); j++) {

                            object = (VideoFrameObject) frame.getObjects().get(j);
                            object.setBoard(updateBoard);
                            // Frame numbers are the 0-based positions in boardFrames, so the first
                            // frame is stored as 0.
                            object.setFrame(i);
                            try {
                                databaseHelper.getVideoFrameObjectDao().create(object);
                                Log.d("SUCCESS", "frame object saved");
                            } catch (Exception e) {
                                Log.d("ERROR", "error while saving frameObject object");
                                throw e;
                            }
                        }

                        /* save frame players */
                        for (int k = 0; k < frame.getPlayers().size(); k++) {

                            // Frame players are relinked to the loaded board in the same way as
                            // frame objects, and a failed create ends the task.
                            p = (VideoFramePlayer) frame.getPlayers().get(k);
                            p.setBoard(updateBoard);
                            p.setFrame(i);
                            try {
                                databaseHelper.getVideoFramePlayerDao().create(p);
                                Log.d("SUCCESS", "frame player saved");
                            } catch (Exception e) {
                                Log.d("ERROR", "error while saving framePlayer object " + e.getMessage());
                                throw e;
                            }
                        }

                        /* save frame lines */
                        Line line;
                        for (int j = 0; j < frame.getLines().size(); j++) {

                            // Frame lines, like static markers, are created before their points
                            // and carry the frame's list position.
                            line = (Line) frame.getLines().get(j);
                            line.setBoard(updateBoard);
                            line.setFrame(i);
                            try {
                                databaseHelper.getLineDao().create(line);
                                Log.d("SUCCESS", "frame line saved");

                                LinePoint point;
                                List<PointF> points = line.getLinePoints();
                                for (int m = 0; m < points.size(); m++) {

                                    point = new LinePoint(points.get(m).x, points.get(m).y);
                                    point.setLine(line);
                                    databaseHelper.getLinePointDao().create(point);
                                }
                            } catch (SQLException e) {
                                Log.d("ERROR", "error while saving frameLine object " + e.getMessage());
                                throw e;
                            }
                        }
                    }
                }
                // For a loaded board this overwrites the thumbnail under the unchanged board id,
                // after all content rows have been written.
                BoardThumbnails.saveThumbnail(App.getInstance().getApplicationContext(), bitmap, updateBoard.getId());
                return null;
            }
        }, new DbCallback<Void>() {
            @Override
            public void onSuccess(Void result) {

                callback.onSuccess();
            }

            @Override
            public void onError(Exception e) {

                // Any exception from the task is wrapped as OperationFailure before it reaches the
                // caller.
                callback.onError(new OperationFailure(e));
            }
        });
    }
}
