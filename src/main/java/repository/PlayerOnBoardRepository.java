package repository;

import app.board.SettingsStore;
import mappers.PlayerOnBoardList;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Player;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;
import com.ralsarex.coachboardhockey.data.models.Position;
import com.ralsarex.coachboardhockey.data.models.Team;

import java.sql.SQLException;
import java.util.List;

import lineups.TeamLineups;

/**
 * The teams chosen in the settings as team A and team B, and their players as the board places
 * them: in the team's order, the first eleven on the field and the next nine on the bench.
 */
public class PlayerOnBoardRepository {
    /**
     * Team ids are read from the settings at each call, so these methods follow changes made after
     * construction.
     */
    private final SettingsStore settings;
    private final DatabaseHelper databaseHelper;

    public PlayerOnBoardRepository(SettingsStore settings, DatabaseHelper databaseHelper) {
        this.settings = settings;
        this.databaseHelper = databaseHelper;
    }

    public Team getTeamA() throws SQLException {
        return databaseHelper.getTeam(settings.getTeamAId());
    }

    public Team getTeamB() throws SQLException {
        return databaseHelper.getTeam(settings.getTeamBId());
    }

    /**
     * The team the picker for team B leaves out of its list.
     */
    public Team getRosterTeam() throws SQLException {
        return getTeamA();
    }

    /**
     * The team the picker for team A leaves out of its list.
     */
    public Team getCurrentTeam() throws SQLException {
        return getTeamB();
    }

    /**
     * Clamps both ends to the list size, so a short team gives a short or empty list and never an
     * IndexOutOfBoundsException. E.g. 14 players, from 11, count 9: start 11, end min(20, 14) =
     * 14, giving three players.
     */
    private List<Player> players(int teamId, int from, int count) throws SQLException {
        List<Player> players = databaseHelper.getActivePlayersByTeam(teamId);
        int start = Math.min(from, players.size());
        // A subList view of the loaded list, not a copy.
        return players.subList(start, Math.min(start + count, players.size()));
    }

    public List<Player> loadTeamAPlayers() throws SQLException {
        return players(settings.getTeamAId(), 0, TeamLineups.FIELD_PLACES);
    }

    public List<Player> loadTeamBPlayers() throws SQLException {
        return players(settings.getTeamBId(), 0, TeamLineups.FIELD_PLACES);
    }

    /**
     * The bench starts where the field places end, so for the same team order the two lists never
     * overlap.
     */
    public List<Player> loadTeamASubstitutes() throws SQLException {
        return players(settings.getTeamAId(), TeamLineups.FIELD_PLACES, TeamLineups.BENCH_PLACES);
    }

    public List<Player> loadTeamBSubstitutes() throws SQLException {
        return players(settings.getTeamBId(), TeamLineups.FIELD_PLACES, TeamLineups.BENCH_PLACES);
    }

    public List<PlayerOnBoard> getTeamAPlayers() throws SQLException {
        return PlayerOnBoardList.toPlayersOnBoard(loadTeamAPlayers());
    }

    public List<PlayerOnBoard> getTeamBPlayers() throws SQLException {
        return PlayerOnBoardList.toPlayersOnBoard(loadTeamBPlayers());
    }

    public List<PlayerOnBoard> getTeamASubstitutes() throws SQLException {
        return PlayerOnBoardList.toPlayersOnBoard(loadTeamASubstitutes());
    }

    public List<PlayerOnBoard> getTeamBSubstitutes() throws SQLException {
        return PlayerOnBoardList.toPlayersOnBoard(loadTeamBSubstitutes());
    }

    /**
     * All active players of a team, in the team's order, each with the name of its position as
     * the board shows it ("?" for a deleted one); the players list shows that name.
     */
    public List<Player> getPlayersWithPositions(int teamId) throws SQLException {
        // The loaded players are changed in place: each gets its position name here.
        List<Player> players = databaseHelper.getActivePlayersByTeam(teamId);
        for (Player player : players) {
            Position position = databaseHelper.getPosition(player.getPositionID());
            // With no position row, the player's position is left as loaded.
            if (position != null) {
                player.setPosition(position.getDeleted() == 0 ? position.getName() : "?");
            }
        }
        return players;
    }

    /**
     * The active teams other than the given one, for the team pickers.
     */
    public List<Team> getOtherTeams(int teamId) throws SQLException {
        return databaseHelper.getOtherActiveTeams(teamId);
    }

    /**
     * Makes the team team A, with its shape and colour.
     */
    public void setPrimaryTeam(Team team) {
        settings.setHomeTeamId(team.getId());
        settings.setHomeShape(team.getShape());
        settings.setHomeColor(team.getColor());
    }

    /**
     * Team B's counterpart of setPrimaryTeam: id, shape and colour all come from the one team.
     */
    public void setSecondaryTeam(Team team) {
        settings.setAwayTeamId(team.getId());
        settings.setAwayShape(team.getShape());
        settings.setAwayColor(team.getColor());
    }
}
