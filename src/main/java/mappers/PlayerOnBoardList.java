/*
 * Wraps each Player in a fresh PlayerOnBoard filled by setPlayerData, keeping list order.
 */
package mappers;

import com.ralsarex.coachboardhockey.data.models.Player;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a team's players on the board, each in a new PlayerOnBoard.
 */
public final class PlayerOnBoardList {

    private PlayerOnBoardList() {
    }

    public static List<PlayerOnBoard> toPlayersOnBoard(List<Player> players) {
        // A new list on each call; an empty input gives an empty list, and the wrappers are never
        // reused between calls.
        List<PlayerOnBoard> onBoard = new ArrayList<>();
        for (Player player : players) {
            PlayerOnBoard playerOnBoard = new PlayerOnBoard();
            playerOnBoard.setPlayerData(player);
            onBoard.add(playerOnBoard);
        }
        return onBoard;
    }
}
