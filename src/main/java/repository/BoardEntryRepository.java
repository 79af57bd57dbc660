package repository;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Saved boards, and the players placed on one of them; databaseHelper is injected after
 * construction.
 */
public class BoardEntryRepository {
    /**
     * Null until BoardEntryRepositoryInjector sets it; every query method throws
     * NullPointerException before that.
     */
    DatabaseHelper databaseHelper;

    public BoardEntryRepository() {
    }

    /**
     * The team's players on the field of a saved board, in the order they were saved.
     */
    public List<PlayerOnBoard> getBoardPlayers(int teamId, int boardId) throws SQLException {
        return placedPlayers(teamId, boardId, false);
    }

    public List<PlayerOnBoard> getBoardSubstitutes(int teamId, int boardId) throws SQLException {
        return placedPlayers(teamId, boardId, true);
    }

    private List<PlayerOnBoard> placedPlayers(int teamId, int boardId, boolean substitutes) throws SQLException {
        // Ordered by id so rows come back in saved order. isSubstitute is stored as 1 or 0, hence
        // the int argument.
        List<PlayerOnBoard> rows = databaseHelper.getPlayerOnBoardDao().queryBuilder().orderBy("id", true)
                .where().eq("board_id", new SelectArg(boardId))
                .and().eq("isSubstitute", new SelectArg(substitutes ? 1 : 0)).query();
        List<PlayerOnBoard> players = new ArrayList<>();
        // The team filter runs in memory after the query, on each row's player, not in SQL.
        for (PlayerOnBoard row : rows) {
            if (row.getPlayerData().getTeam().getId() == teamId) {
                players.add(row);
            }
        }
        return players;
    }

    /**
     * Every saved board.
     */
    public List getAllBoards() throws SQLException {
        return databaseHelper.getBoardDao().queryForAll();
    }

    /**
     * The boards in one folder.
     */
    public List getBoardsInFolder(int folderId) {
        return databaseHelper.getBoardsInFolder(folderId);
    }

    /**
     * The saved boards whose ids are not in the given list, for choosing boards to add to a
     * folder.
     */
    public List getBoardsNotIn(List boardIds) throws SQLException {
        List<Board> boards = new ArrayList<>();
        for (Board board : (List<Board>) databaseHelper.getBoardDao().queryForAll()) {
            // An empty list returns every board. The boxed id is compared with equals, so the list
            // must hold Integers.
            if (!boardIds.contains(board.getId())) {
                boards.add(board);
            }
        }
        return boards;
    }
}
