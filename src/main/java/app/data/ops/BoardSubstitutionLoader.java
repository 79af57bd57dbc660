/*
 * Loads one team's lineup from PlayerOnBoardRepository and hands it to the callback as
 * TeamLineups. isHomeTeam selects team A's players, substitutes and Team record, and otherwise
 * team B's; both player lists are mapped through PlayerOnBoardList. It runs on the caller's thread
 * with no executor, and only SQLException is caught and reported as an OperationFailure.
 */
package app.data.ops;

import mappers.PlayerOnBoardList;
import repository.PlayerOnBoardRepository;
import errors.FolderError;
import errors.OperationFailure;
import lineups.TeamLineups;

import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;
import com.ralsarex.coachboardhockey.data.models.Team;

import java.sql.SQLException;
import java.util.List;

public class BoardSubstitutionLoader {

    public interface BoardSubstitutionCallback {
        void onSuccess(TeamLineups boardState);
        void onError(FolderError error);
    }

    private final PlayerOnBoardRepository boardRepository;

    public BoardSubstitutionLoader(PlayerOnBoardRepository boardRepository) {
        this.boardRepository = boardRepository;
    }

    public void loadBoardState(boolean isHomeTeam, BoardSubstitutionCallback callback) {
        try {
            List<PlayerOnBoard> starters = PlayerOnBoardList.toPlayersOnBoard(
                    isHomeTeam ? boardRepository.loadTeamAPlayers() : boardRepository.loadTeamBPlayers()
            );
            List<PlayerOnBoard> substitutes = PlayerOnBoardList.toPlayersOnBoard(
                    isHomeTeam ? boardRepository.loadTeamASubstitutes() : boardRepository.loadTeamBSubstitutes()
            );

            // Every loaded substitute has its flag set to true, whatever the mapping produced;
            // starters are left as mapped.
            for (PlayerOnBoard player : substitutes) {
                player.setSubstitute(true);
            }

            Team team = isHomeTeam ? boardRepository.getTeamA() : boardRepository.getTeamB();

            callback.onSuccess(new TeamLineups.TeamLineupsBuilder()
                    .setPlayers(starters)
                    .setSubstitutes(substitutes)
                    .setTeam(team)
                    .build()
            );
        } catch (SQLException e) {
            e.printStackTrace();
            // The trace is printed and the caller gets an OperationFailure instead of a lineup;
            // onSuccess is not called.
            callback.onError(new OperationFailure(e));
        }
    }
}
