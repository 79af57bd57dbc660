/*
 * Restores a board from a BoardResolveRequest snapshot on the executor and returns the resulting
 * Board through BoardResolveCallback. The request bundles the board with its lines, players,
 * objects, frame objects, frame players and thumbnail bitmap. resolveBoard passes that request to
 * databaseHelper.restoreBoard with -1, with the given boardId, or both, depending on boardId and
 * on whether the board still has folder entries. Whenever restoreBoard is called with -1, the
 * bitmap is saved as a thumbnail under the returned board's id.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations.DbCallback;
import errors.FolderError;
import errors.OperationFailure;
import thumbnails.BoardThumbnails;

import android.graphics.Bitmap;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.FolderEntry;

import java.sql.SQLException;
import java.util.List;

public class BoardResolveUseCase {
    final AsyncExecutor executor;

    DatabaseHelper databaseHelper;

    public BoardResolveUseCase(AsyncExecutor executor) {
        this.executor = executor;
    }

    public interface BoardResolveCallback {
        void onSuccess(Board board);
        void onError(FolderError error);
    }

    /**
     * The holder keeps the references it was given, as raw Lists, and exposes them through getters
     * so restoreBoard can read the whole snapshot.
     */
    public static class BoardResolveRequest {
        Board board;
        List lines;
        List playersOnBoard;
        List frameObjects;
        Bitmap bitmap;
        List boardObjects;
        List framePlayers;

        /**
         * The arguments come in the order lines, playersOnBoard, boardObjects, board, bitmap,
         * frameObjects, framePlayers; five of them are raw Lists, so swapped arguments still
         * compile.
         */
        public BoardResolveRequest(List lines, List playersOnBoard, List boardObjects, Board board, Bitmap bitmap, List frameObjects, List framePlayers) {
            this.playersOnBoard = playersOnBoard;
            this.frameObjects = frameObjects;
            this.lines = lines;
            this.board = board;
            this.bitmap = bitmap;
            this.boardObjects = boardObjects;
            this.framePlayers = framePlayers;
        }

        public Board getBoard() {
            return board;
        }

        public List getLines() {
            return lines;
        }

        public List getBoardObjects() {
            return boardObjects;
        }

        public List getFramePlayers() {
            return framePlayers;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public List getPlayersOnBoard() {
            return playersOnBoard;
        }

        public List getFrameObjects() {
            return frameObjects;
        }
    }

    private Board resolveBoard(int boardId, BoardResolveRequest request) throws SQLException {

        // boardId -1 takes the shortest path: one restoreBoard(request, -1) call, then a thumbnail
        // saved under the id of the board it returns.
        if (boardId == -1) {

            Board board = databaseHelper.restoreBoard(request, -1);
            BoardThumbnails.saveThumbnail(App.getInstance().getApplicationContext(), request.getBitmap(), board.getId());
            return board;
        }
        // Entries are looked up by the snapshot board's own id, not by boardId; an empty result
        // means no folder still holds it.
        List<FolderEntry> boardFolders = databaseHelper.getFolderEntryDao().queryForEq("boardId", request.getBoard().getId());
        // When the board still sits in another folder it was only unlinked from this one
        // (boardId is that folder's id), so it is linked back under its id and keeps its
        // thumbnail.
        if (boardFolders.size() > 0) {

            return databaseHelper.restoreBoard(request, boardId);
        }
        // Otherwise the board was deleted: it is created again under a new id, put back into the
        // folder, and its thumbnail is saved under the new id.
        Board board = databaseHelper.restoreBoard(request, -1);
        // The result of this second call is ignored; the caller gets the board from the -1 call,
        // whose id also names the thumbnail.
        databaseHelper.restoreBoard(request, boardId);
        BoardThumbnails.saveThumbnail(App.getInstance().getApplicationContext(), request.getBitmap(), board.getId());
        return board;
    }

    public void resolveBoardAsync(BoardResolveCallback callback, BoardResolveRequest request, int boardId) {
        // The callback receives the Board from resolveBoard, or any exception wrapped as
        // OperationFailure.
        executor.execute(() -> resolveBoard(boardId, request), new DbCallback<Board>() {
            @Override
            public void onSuccess(Board result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }
        });
    }
}
