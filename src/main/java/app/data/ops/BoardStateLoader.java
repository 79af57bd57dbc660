/*
 * Builds a Formation from the current settings and repository data rather than from a saved board,
 * by running buildBoardState through DbOperations and passing the result to a BoardStateCallback.
 * Team A's players and substitutes fill the start lineup, and team B's fill the end. Players
 * beyond each team's configured count are made invisible, and every substitute is flagged. Sport,
 * color and mode come from SettingsStore, and errors reach the callback wrapped in
 * OperationFailure.
 */
package app.data.ops;

import executor.DbOperations;
import errors.FolderError;
import errors.OperationFailure;

import mappers.PlayerOnBoardList;
import repository.PlayerOnBoardRepository;
import app.board.SettingsStore;
import lineups.TeamLineups;

import com.ralsarex.coachboardhockey.data.models.Formation;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;

import java.sql.SQLException;
import java.util.List;

public class BoardStateLoader {
    private final DbOperations executor;
    private final PlayerOnBoardRepository playerOnBoardRepository;
    private final SettingsStore settingsStore;

    public BoardStateLoader(DbOperations executor,
                            PlayerOnBoardRepository playerOnBoardRepository,
                            SettingsStore settingsStore) {
        this.executor = executor;
        this.playerOnBoardRepository = playerOnBoardRepository;
        this.settingsStore = settingsStore;
    }

    /**
     * Players at index activeLineSize and above are hidden. For example, 6 loaded players with a
     * count of 4 hide indices 4 and 5. A count of 0 or less hides all of them, and a count above
     * the list size hides none.
     */
    private List<PlayerOnBoard> buildOnIce() throws SQLException {
        List<PlayerOnBoard> players = PlayerOnBoardList.toPlayersOnBoard(playerOnBoardRepository.loadTeamAPlayers());
        int activeLineSize = settingsStore.getTeamAPlayerCount();

        for (int i = 0; i < players.size(); i++) {
            players.get(i).setInvisible(i >= activeLineSize);
        }

        return players;
    }

    /**
     * Every loaded substitute is marked as a substitute, whatever flag it was stored with.
     */
    private List<PlayerOnBoard> buildSubstitutes() throws SQLException {
        List<PlayerOnBoard> substitutes = PlayerOnBoardList.toPlayersOnBoard(playerOnBoardRepository.loadTeamASubstitutes());

        for (PlayerOnBoard player : substitutes) {
            player.setSubstitute(true);
        }

        return substitutes;
    }

    /**
     * Same rule as buildOnIce, using team B's players and team B's count from SettingsStore.
     */
    private List<PlayerOnBoard> buildBench() throws SQLException {
        List<PlayerOnBoard> players = PlayerOnBoardList.toPlayersOnBoard(playerOnBoardRepository.loadTeamBPlayers());
        int activeLineSize = settingsStore.getTeamBPlayerCount();

        for (int i = 0; i < players.size(); i++) {
            players.get(i).setInvisible(i >= activeLineSize);
        }

        return players;
    }

    private List<PlayerOnBoard> buildBenchSubstitutes() throws SQLException {
        List<PlayerOnBoard> substitutes = PlayerOnBoardList.toPlayersOnBoard(playerOnBoardRepository.loadTeamBSubstitutes());

        for (PlayerOnBoard player : substitutes) {
            player.setSubstitute(true);
        }

        return substitutes;
    }

    /**
     * The arguments are evaluated in order, so team A's lists load before team B's, and an
     * SQLException from any of the loads aborts the whole Formation.
     */
    private Formation buildBoardState() throws SQLException {
        Formation boardSelection = new Formation.Builder()
                .setSport(settingsStore.getBoardSport())
                .setBoardColor(settingsStore.getBoardColor())
                .setBoardMode(settingsStore.getBoardMode())
                .setStart(new TeamLineups.TeamLineupsBuilder().setPlayers(buildOnIce()).setSubstitutes(buildSubstitutes()).setTeam(playerOnBoardRepository.getTeamA()).build())
                .setEnd(new TeamLineups.TeamLineupsBuilder().setPlayers(buildBench()).setSubstitutes(buildBenchSubstitutes()).setTeam(playerOnBoardRepository.getTeamB()).build()).build();

        return boardSelection;
    }

    public void loadBoardState(final BoardStateCallback callback) {
        // buildBoardState already declares SQLException, so a lambda calling it is passed directly
        // as the task.
        executor.execute(() -> buildBoardState(), new DbOperations.DbCallback<Formation>() {
            @Override public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }

            @Override public void onSuccess(Formation result) {
                callback.onLoaded(result);
            }
        });
    }

    public interface BoardStateCallback {
        void onLoaded(Formation boardSelection);

        void onError(FolderError error);
    }
}
