/*
 * Rebuilds a saved board as a Formation inside an executor task. loadSnapshot reads the board into
 * the shared board field, then builds a TeamLineups for each side. It writes the board's color and
 * mode into SettingsStore when they pass validation, and assembles the Formation from copies of
 * the board's lists. Each side's lineup comes from the board's own entries, with deleted players
 * swapped for substitutes; if the team itself is deleted, a current repository team is placed at
 * the saved positions instead. Every helper reads board and the task reads database, so
 * BoardSnapshotLoaderInjector must set database first and the task must assign board first.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations;
import errors.FolderError;
import errors.OperationFailure;

import lineups.TeamLineups;
import repository.BoardEntryRepository;
import repository.PlayerOnBoardRepository;
import app.board.SettingsStore;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.BoardValueChecks;
import com.ralsarex.coachboardhockey.data.models.Formation;
import com.ralsarex.coachboardhockey.data.models.PeriodRules;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class BoardSnapshotLoader {
    private final AsyncExecutor executor;
    private final BoardEntryRepository boardEntryRepository;
    private final PlayerOnBoardRepository playerOnBoardRepository;
    private final SettingsStore settingsStore;
    /**
     * Assigned at the start of each loadSnapshot task and read by every copy and build helper;
     * nothing clears it afterwards.
     */
    private Board board;
	/**
	 * Package-private so that BoardSnapshotLoaderInjector can set it after construction.
	 */
	DatabaseHelper database;

    public BoardSnapshotLoader(AsyncExecutor executor, BoardEntryRepository boardEntryRepository,
                               PlayerOnBoardRepository playerOnBoardRepository,
                               SettingsStore settingsStore) {
        this.executor = executor;
        this.boardEntryRepository = boardEntryRepository;
        this.playerOnBoardRepository = playerOnBoardRepository;
        this.settingsStore = settingsStore;
    }

    /**
     * The copy helpers wrap the board's lists in new ArrayLists, so the Formation holds its own
     * list objects, but the elements are still the same references as in the Board.
     */
    private List copyObjects() {
        return new ArrayList<>(board.getObjects());
    }

    private List copyFrameObjects() {
        return new ArrayList<>(board.getFrameObjects());
    }

    private List copyFramePlayers() {
        return new ArrayList<>(board.getFramePlayers());
    }

    private List copyLines() {
        return new ArrayList<>(board.getLines());
    }

    private TeamLineups buildTeamALineupsForBoard() throws SQLException {
        TeamLineups.TeamLineupsBuilder builder = new TeamLineups.TeamLineupsBuilder();
        // teamId is used in both branches; for a deleted team it still keys the saved entries that
        // serve as position templates.
        int teamId = board.getTeamA().getId();
        List<PlayerOnBoard> lineup;
        List<PlayerOnBoard> substitutes;

        // A deleted team is replaced by a stored team that takes over the board's positions
        if (board.getTeamA().isDeleted()) {
            List<PlayerOnBoard> templateLineup = boardEntryRepository.getBoardPlayers(teamId, board.getId());
            List<PlayerOnBoard> templateSubstitutes = boardEntryRepository.getBoardSubstitutes(teamId, board.getId());

            // Example: the board has team A id 3 (deleted) and team B id 5, and the settings' team
            // A id is 5. Because that equals the board's team B, the repository's team B players,
            // substitutes and team are used here; any other settings value selects the
            // repository's team A.
            if (settingsStore.getTeamAId() == board.getTeamB().getId()) {
                lineup = playerOnBoardRepository.getTeamBPlayers();
                substitutes = playerOnBoardRepository.getTeamBSubstitutes();
                builder.setTeam(playerOnBoardRepository.getTeamB());
            } else {
                lineup = playerOnBoardRepository.getTeamAPlayers();
                substitutes = playerOnBoardRepository.getTeamASubstitutes();
                builder.setTeam(playerOnBoardRepository.getTeamA());
            }

            // Positions are copied index by index from the saved entries; copyPositions decides
            // what happens when the lengths differ.
            copyPositions(lineup, templateLineup);
            copyPositions(substitutes, templateSubstitutes);
        } else {
            lineup = boardEntryRepository.getBoardPlayers(teamId, board.getId());
            substitutes = boardEntryRepository.getBoardSubstitutes(teamId, board.getId());
            // Only this branch replaces deleted players; in the deleted-team branch the repository
            // players are used as loaded, apart from their positions.
            replaceWithSubstitutes(lineup, substitutes);
            builder.setTeam(board.getTeamA());
        }

        return builder.setPlayers(lineup)
                .setSubstitutes(substitutes)
                .build();
    }

    private TeamLineups buildTeamBLineupsForBoard() throws SQLException {
        TeamLineups.TeamLineupsBuilder builder = new TeamLineups.TeamLineupsBuilder();
        int teamId = board.getTeamB().getId();
        List<PlayerOnBoard> lineup;
        List<PlayerOnBoard> substitutes;

        // Mirrors the team A logic with the sides swapped: the settings' team B id is compared
        // with the board's team A id.
        if (board.getTeamB().isDeleted()) {
            List<PlayerOnBoard> templateLineup = boardEntryRepository.getBoardPlayers(teamId, board.getId());
            List<PlayerOnBoard> templateSubstitutes = boardEntryRepository.getBoardSubstitutes(teamId, board.getId());

            if (settingsStore.getTeamBId() == board.getTeamA().getId()) {
                lineup = playerOnBoardRepository.getTeamAPlayers();
                substitutes = playerOnBoardRepository.getTeamASubstitutes();
                builder.setTeam(playerOnBoardRepository.getTeamA());
            } else {
                lineup = playerOnBoardRepository.getTeamBPlayers();
                substitutes = playerOnBoardRepository.getTeamBSubstitutes();
                builder.setTeam(playerOnBoardRepository.getTeamB());
            }

            copyPositions(lineup, templateLineup);
            copyPositions(substitutes, templateSubstitutes);
        } else {
            lineup = boardEntryRepository.getBoardPlayers(teamId, board.getId());
            substitutes = boardEntryRepository.getBoardSubstitutes(teamId, board.getId());
            replaceWithSubstitutes(lineup, substitutes);
            builder.setTeam(board.getTeamB());
        }

        return builder.setPlayers(lineup)
                .setSubstitutes(substitutes)
                .build();
    }

    /**
     * Counts entries that are non-null and not invisible; null slots are skipped, and an empty
     * array gives 0. Example: visible, null, invisible, visible gives 2.
     */
    private int countActivePlayers(PlayerOnBoard[] players) {
        int activePlayers = 0;

        for (PlayerOnBoard player : players) {
            if (player != null && !player.isInvisible()) {
                activePlayers++;
            }
        }

        return activePlayers;
    }

    private void applyBoardColorAndMode(Board board) {
        int boardColorValue = board.getBoardColor();
        int boardModeValue = board.getBoardMode();

        // Both checks must pass before either value is written, so an invalid color also leaves
        // the stored mode unchanged.
        if (BoardValueChecks.isValidBoardValue(boardColorValue)
                && PeriodRules.inPeriodRange(boardModeValue)) {
            settingsStore.setBoardMode(boardModeValue);
            settingsStore.setBoardColor(boardColorValue);
        }
    }

    // Puts the next usable substitute in place of each deleted player; drops the player if none is left
    private void replaceWithSubstitutes(List<PlayerOnBoard> lineup, List<PlayerOnBoard> substitutes) {
        // Both lists are changed through their iterators, so they must be mutable. Example: lineup
        // A, B(deleted), C with substitutes S(deleted), T. At B, S is removed, then T takes B's
        // slot and leaves the substitutes list, giving lineup A, T, C and an empty substitutes
        // list. Removing each used substitute stops it from filling two slots.
        ListIterator<PlayerOnBoard> li = lineup.listIterator();

        while (li.hasNext()) {
            PlayerOnBoard currentPlayer = li.next();

            if (currentPlayer.getPlayerData().isDeleted()) {
                boolean replaced = false;
                ListIterator<PlayerOnBoard> si = substitutes.listIterator();

                while (si.hasNext()) {
                    PlayerOnBoard currentSub = si.next();

                    if (currentSub.getPlayerData().isDeleted()) {
                        si.remove();
                    } else {
                        // The substitute takes the replaced player's visibility and location and
                        // stops being flagged as a substitute.
                        currentSub.setInvisible(currentPlayer.isInvisible());
                        currentSub.setSubstitute(false);
                        currentSub.setLocation(currentPlayer.getX(), currentPlayer.getY());
                        li.set(currentSub);
                        si.remove();
                        replaced = true;
                        break;
                    }
                }

                if (!replaced) {
                    li.remove();
                }
            }
        }
    }

    /**
     * Moves each lineup player to the location of the template entry at the same index. A null
     * list on either side does nothing. Once the template runs out, the remaining players keep
     * their own locations; for example, with 5 players and 3 templates, players 0 to 2 are moved
     * and players 3 and 4 are unchanged.
     */
    private void copyPositions(List<PlayerOnBoard> lineup, List<PlayerOnBoard> lineupWithPositions) {
        if (lineup == null || lineupWithPositions == null) {
            return;
        }

        for (int i = 0; i < lineup.size(); i++) {
            PlayerOnBoard player = lineup.get(i);

            if (i < lineupWithPositions.size()) {
                PlayerOnBoard positionedPlayer = lineupWithPositions.get(i);
                player.setLocation(positionedPlayer.getX(), positionedPlayer.getY());
            } else {
                return;
            }
        }
    }

    public void loadSnapshot(final BoardSnapshotCallback callback, final int boardId) {
        executor.execute(new DbOperations.DbTask<Formation>() {
            @Override public Formation call() throws SQLException {
                // This must come first because both lineup builders and all copy helpers read the
                // board field.
                board = database.getBoard(boardId);
                TeamLineups teamA = buildTeamALineupsForBoard();
                TeamLineups teamB = buildTeamBLineupsForBoard();
                // The SettingsStore writes happen inside the task, so they are already made before
                // onSuccess, and they stay in place if building the Formation below then throws.
                applyBoardColorAndMode(board);

                // Board objects become players, lines become markers, frame objects become shots
                // and frame players become notes, and the frame count becomes the count. Each team
                // count is the number of active players in that lineup's players array.
                return new Formation.Builder().setPlayers(copyObjects())
                        .setMarkers(copyLines()).setTeamACount(countActivePlayers(teamA.players)).setTeamBCount(countActivePlayers(teamB.players)).setSport(board.getBoardSport()).
                                setBoardMode(board.getBoardMode()).setBoardColor(board.getBoardColor()).setStart(teamA).setEnd(teamB).setShots(copyFrameObjects()).setNotes(copyFramePlayers()).setCount(board.getFrames()).build();
            }
        }, new DbOperations.DbCallback<Formation>() {
            @Override public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }

            @Override public void onSuccess(Formation result) {
                callback.onSuccess(result);
            }
        });
    }

    public interface BoardSnapshotCallback {
        void onSuccess(Formation snapshot);

        void onError(FolderError error);
    }
}
