/*
 * Loads one board and its folder entries as an AsyncExecutor task and hands both to a
 * BoardLoaderCallback. The constructor does not set the database field; BoardLoaderInjector
 * assigns it, and the task needs it set before it runs. The task returns a LoadedBoard so that one
 * result can carry both values to the success callback, which unpacks them into onLoaded. The
 * error callback wraps whatever exception it receives in an OperationFailure.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations;
import errors.FolderError;
import errors.OperationFailure;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.FolderEntry;

import java.sql.SQLException;
import java.util.List;

public class BoardLoader {
	/**
	 * Package-private so that BoardLoaderInjector can assign it after construction.
	 */
	DatabaseHelper database;
    private final AsyncExecutor executor;

    public BoardLoader(AsyncExecutor executor) {
        this.executor = executor;
    }

    public void loadBoard(final BoardLoaderCallback callback, final int id) {
        executor.execute(new DbOperations.DbTask<LoadedBoard>() {
            @Override public LoadedBoard call() throws SQLException {
            	try {
            		Board board = database.getBoard(id);
            		// Entries are queried by the id read back from the loaded board. If getBoard
            		// returned null, this line would throw a NullPointerException, which the catch
            		// below does not handle because it only catches SQLException.
            		List<FolderEntry> entries = database.getFolderEntryDao().queryForEq("boardId", board.getId());
            		return new LoadedBoard(board, entries);
            	} catch (SQLException e) {
            		// The SQLException is printed and handed on, so the caller's OperationFailure
            		// wraps the database error.
            		e.printStackTrace();
            		throw e;
            	}
            }
        }, new DbOperations.DbCallback<LoadedBoard>() {
            @Override public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }

            @Override public void onSuccess(LoadedBoard result) {
                callback.onLoaded(result.getBoard(), result.getEntries());
            }
        });
    }

    public interface BoardLoaderCallback {
        void onLoaded(Board board, List<FolderEntry> entries);
        void onError(FolderError error);
    }
    
    /**
     * Pairs the board with its entries so that a single task result can carry both to onSuccess.
     */
    private class LoadedBoard {
    	Board board;
    	List<FolderEntry> entries;
    	
    	public LoadedBoard(Board board, List<FolderEntry> entries) {
    		this.board = board;
    		this.entries = entries;
    	}

		public Board getBoard() {
			return board;
		}

		public List<FolderEntry> getEntries() {
			return entries;
		}
    }
}
