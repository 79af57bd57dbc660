/*
 * Creates a new board record from an in-memory formation on a background executor, then writes
 * every row that depends on it: folder memberships, static marker lines with their points, board
 * objects, both teams' starters and substitutes, and, when there are two or more frames, each
 * frame's objects, players and lines. saveBoard hands saveBoardToDatabase to the executor. On
 * success the callback logs an analytics event, bumps the saved-boards counter and notifies the
 * caller; any exception reaches the caller wrapped in an OperationFailure. The board row is
 * created first because every child row is linked to newBoard, and the thumbnail is written last
 * under newBoard's id.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations.DbCallback;
import errors.FolderError;
import errors.OperationFailure;
import thumbnails.BoardThumbnails;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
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

import app.board.AppPrefs;
import app.board.SettingsStore;

import java.sql.SQLException;
import java.util.List;

public class BoardCreateUseCase {
    private final SettingsStore resultHandler;
    private final AsyncExecutor executor;
    /* injectable fields */
    DatabaseHelper databaseHelper;

    /**
     * Neither this nor databaseHelper is set by the constructor; both must be assigned before
     * saveBoard runs, because the task uses databaseHelper and the success callback calls
     * incrementSavedBoardsCount on this field.
     */
    AppPrefs boardView;

    /**
     * Errors reach this interface already wrapped by saveBoard as OperationFailure; success
     * carries no data.
     */
    public interface BoardCreateCallback {
        void onSuccess();
        void onError(FolderError error);
    }

    public BoardCreateUseCase(AsyncExecutor asyncExecutor, SettingsStore resultHandler) {
        this.executor = asyncExecutor;
        this.resultHandler = resultHandler;
    }

    /**
     * Returns true once every row is written; a row that fails to insert fails the whole save.
     */
    private Boolean saveBoardToDatabase(String name, String notes, String points, String progressions, Formation board, List folders, List boardFrames, Bitmap bitmap) throws SQLException {
        /* save board in database */
        Board newBoard = new Board();
        // The board row copies sport, mode, colour and frame count from the formation; team A
        // comes from getStart() and team B from getEnd().
        newBoard.setName(name);
        newBoard.setNotes(notes);
        newBoard.setPoints(points);
        newBoard.setProgressions(progressions);
        newBoard.setBoardSport(board.getSport());
        newBoard.setBoardMode(board.getBoardMode());
        newBoard.setBoardColor(board.getBoardColor());
        newBoard.setTeamA(board.getStart().team);
        newBoard.setTeamB(board.getEnd().team);
        // frames stores board.getCount(), so the static-marker test below on newBoard.getFrames()
        // and the object test on board.getCount() compare the same number against 2.
        newBoard.setFrames(board.getCount());
        try {
            // If this create fails the save stops here, before any row is linked to the board.
            databaseHelper.getBoardDao().create(newBoard);
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        }
        // Each folder in the list gets one FolderEntry, and an empty list gives none; a folder
        // that appears twice produces two entries.
        for (int c = 0; c < folders.size(); c++) {


            // folders is a raw List, so an element that is not a Folder throws ClassCastException
            // here and aborts the save.
            Folder folder = (Folder) folders.get(c);
            // The folder's current entry count becomes the entry's third value; for example, a
            // folder that already holds 3 entries gives this board 3.
            int entries = databaseHelper.countFolderEntries(folder.getId());
            FolderEntry folderEntry = new FolderEntry(newBoard, folder, entries);
            databaseHelper.getFolderEntryDao().create(folderEntry);
        }
        // Static markers are stored for boards with fewer than two frames; animations store lines
        // per frame.
        if (newBoard.getFrames() < 2) {
            Line line;
            for (int l = 0; l < board.getMarkers().size(); l++) {
                try {
                    // Each marker is given the new board and created before its points, because
                    // every LinePoint row is linked to its line.
                    line = (Line) board.getMarkers().get(l);
                    line.setBoard(newBoard);
                    databaseHelper.getLineDao().create(line);
                    LinePoint point;
                    List<PointF> linePoints = line.getLinePoints();
                    for (int i = 0; i < linePoints.size(); i++) {
                        // One LinePoint is made per PointF, copying x and y in list order; a line
                        // with no points writes none.
                        point = new LinePoint(linePoints.get(i).x, linePoints.get(i).y);
                        point.setLine(line);
                        Log.d("SUCCESS", "line point saved");
                        databaseHelper.getLinePointDao().create(point);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        }
        /* create records of board objects, skipping deleted ones on boards with fewer than two frames */
        for (int k = 0; k < board.getPlayers().size(); k++) {
            BoardObject object = (BoardObject) board.getPlayers().get(k);
            if (object.isDeleted() && board.getCount() < 2) {


            } else {
                // setBoard changes the caller's own objects, so after the save the formation's
                // objects are linked to newBoard.
                object.setBoard(newBoard);
                try {
                    databaseHelper.getBoardObjectDao().create(object);
                } catch (Exception e) {
                    Log.d("ERROR", "error while saving player object");
                    throw e;
                }
            }
        }
        /* save players on board */
        PlayerOnBoard starter;
        /* add team a starters */
        for (int i = 0; i < board.getStart().starters.length; i++) {
            // Starter slots can be null and are skipped; each starter that is saved has its
            // substitute flag forced to false, whatever it held before.
            starter = board.getStart().starters[i];
            if (starter != null) {
                starter.setBoard(newBoard);
                starter.setSubstitute(false);
                try {
                    databaseHelper.getPlayerOnBoardDao().create(starter);
                } catch (Exception e) {
                    Log.d("ERROR", "error while saving player object");
                    throw e;
                }
            }
        }
        /* add team b starters */
        for (int i = 0; i < board.getEnd().starters.length; i++) {
            // Team B starters come from getEnd() and follow the same null-skip and flag rules as
            // team A.
            starter = board.getEnd().starters[i];
            if (starter != null) {
                starter.setBoard(newBoard);
                starter.setSubstitute(false);
                try {
                    databaseHelper.getPlayerOnBoardDao().create(starter);
                } catch (Exception e) {
                    Log.d("ERROR", "error while saving player object");
                    throw e;
                }
            }
        }
        /* add team a subs */
        for (PlayerOnBoard substitute : board.getStart().substitutes) {
            // Substitutes are forced to true, so a player's role is set by the array it sits in,
            // not by its earlier flag.
            if (substitute != null) {
                substitute.setBoard(newBoard);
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
                substitute.setBoard(newBoard);
                substitute.setSubstitute(true);
                try {
                    databaseHelper.getPlayerOnBoardDao().create(substitute);
                } catch (Exception e) {
                    Log.d("ERROR", "error while saving player object");
                    throw e;
                }
            }
        }
        // This tests the size of boardFrames, not the formation count: a list of one frame writes
        // nothing here. If the count is 1 and there are 3 frames, both the static markers above
        // and the frame lines below are written.
        if (boardFrames.size() > 1) {
            for (int frameIndex = 0; frameIndex < boardFrames.size(); frameIndex++) {
                FrameSequence frame = (FrameSequence) boardFrames.get(frameIndex);
                /* save frame objects */
                VideoFrameObject object;
                for (int j = 0; j < frame.getObjects().size(); j++) {
                    object = (VideoFrameObject) frame.getObjects().get(j);
                    object.setBoard(newBoard);
                    // Frame numbers are the 0-based positions in boardFrames, so the first frame
                    // is stored as 0.
                    object.setFrame(frameIndex);
                    try {
                        databaseHelper.getVideoFrameObjectDao().create(object);
                        Log.d("SUCCESS", "frame object saved");
                    } catch (Exception e) {
                        Log.d("ERROR", "error while saving frameObject object");
                        throw e;
                    }
                }
                /* save frame players */
                VideoFramePlayer p;
                for (int j = 0; j < frame.getPlayers().size(); j++) {
                    p = (VideoFramePlayer) frame.getPlayers().get(j);
                    p.setBoard(newBoard);
                    p.setFrame(frameIndex);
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
                    // Frame lines follow the same order as static markers: the line row is created
                    // first, then one LinePoint per PointF.
                    line = (Line) frame.getLines().get(j);
                    line.setBoard(newBoard);
                    line.setFrame(frameIndex);
                    try {
                        databaseHelper.getLineDao().create(line);
                        Log.d("SUCCESS", "frame line saved");
                        LinePoint point;
                        List<PointF> linePoints = line.getLinePoints();
                        for (int m = 0; m < linePoints.size(); m++) {
                            Log.d("SUCCESS", "frame line point saved");
                            point = new LinePoint(linePoints.get(m).x, linePoints.get(m).y);
                            point.setLine(line);
                            databaseHelper.getLinePointDao().create(point);
                        }
                    } catch (SQLException e2) {
                        Log.d("ERROR", "error while saving frameLine object " + e2.getMessage());
                        throw e2;
                    }
                }
            }
        }
        // This is reached only if every insert above succeeded; the thumbnail is keyed by the id
        // newBoard holds after its create.
        BoardThumbnails.saveThumbnail(App.getInstance().getApplicationContext(), bitmap, newBoard.getId());

        return true;
    }

    public void saveBoard(BoardCreateCallback callback, Formation board, List folders, String notes, String points, String progressions, String name, List boardFrames, Bitmap bitmap) {
        // The database work runs on the executor; the DbCallback below receives either its Boolean
        // result or the exception it threw.
        executor.execute(() -> saveBoardToDatabase(name, notes, points, progressions, board, folders, boardFrames, bitmap), new DbCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {

                // The event records only the board mode of the saved play.
                Bundle params = new Bundle();
                params.putInt("board_mode", board.getBoardMode());
                App.getInstance().analytics.logEvent("play_saved", params);

                // The counter is bumped only after a successful save, and before the caller's
                // onSuccess runs.
                boardView.incrementSavedBoardsCount();
                callback.onSuccess();
            }

            @Override
            public void onError(Exception e) {
                // Any exception from the task, checked or not, is wrapped before it reaches the
                // caller.
                callback.onError(new OperationFailure(e));
            }
        });
    }
}
