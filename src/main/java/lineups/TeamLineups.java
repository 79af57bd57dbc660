package lineups;

import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;
import com.ralsarex.coachboardhockey.data.models.Team;

import java.util.ArrayList;
import java.util.List;

/**
 * One team on the board: the players in its eleven places on the field and the nine on its
 * substitutes bench. An empty place is null.
 */
public class TeamLineups {
    public static final int FIELD_PLACES = 11;
    public static final int BENCH_PLACES = 9;

    public Team team;

    /**
     * Field places are kept by index. setShape shows only the first count of them, so the order
     * decides who is visible.
     */
    public final PlayerOnBoard[] onIce = new PlayerOnBoard[FIELD_PLACES];

    public final PlayerOnBoard[] substitutes = new PlayerOnBoard[BENCH_PLACES];

    /** The same arrays under the names other callers read. */
    public final PlayerOnBoard[] players = onIce;
    public final PlayerOnBoard[] starters = onIce;
    /**
     * lineup aliases the bench, not the field. A write through any alias changes the same places.
     */
    public final PlayerOnBoard[] lineup = substitutes;

    private TeamLineups() {
    }

    /**
     * The players on the field, empty places left out.
     */
    public List<PlayerOnBoard> getBoardPlayers() {
        List<PlayerOnBoard> list = new ArrayList<>();
        for (PlayerOnBoard player : onIce) {
            if (player != null) {
                list.add(player);
            }
        }
        return list;
    }

    public void moveOnBoard(PlayerOnBoard player, float x, float y) {
        for (PlayerOnBoard onField : onIce) {
            // Players are matched by animation object id, not by reference, so the given player
            // need not be the instance held here.
            if (onField != null && onField.getAniObjID() == player.getAniObjID()) {
                onField.setLocation(x, y);
            }
        }
    }

    /**
     * Shows the first count players on the field and hides the others.
     */
    public void setShape(int count) {
        for (int i = 0; i < onIce.length; i++) {
            if (onIce[i] != null) {
                // Places at or beyond count are hidden. A count of 0 hides every place; a count of
                // 11 or more shows every filled place.
                onIce[i].setInvisible(i >= count);
            }
        }
    }

    /**
     * Takes the team and players of a freshly loaded lineup. A player who comes into a field
     * place keeps the spot and visibility of the one who stood there.
     */
    public void update(TeamLineups loaded) {
        team = loaded.team;
        for (int i = 0; i < onIce.length; i++) {
            PlayerOnBoard incoming = loaded.onIce[i];
            // Spot and visibility carry over only when both the old and the new place are filled.
            // A player entering an empty place keeps his own.
            if (incoming != null && onIce[i] != null) {
                incoming.setLocation(onIce[i].getX(), onIce[i].getY());
                incoming.setInvisible(onIce[i].isInvisible());
            }
            // A null incoming player empties the place.
            onIce[i] = incoming;
        }
        // The bench is taken exactly as loaded, with no state carried over.
        System.arraycopy(loaded.substitutes, 0, substitutes, 0, substitutes.length);
    }

    /**
     * Exchanges a field player and a substitute: each takes the other's place, and the one who
     * comes onto the field takes the spot and visibility of the one who leaves it.
     */
    public void swap(PlayerOnBoard first, PlayerOnBoard second) {
        // The substitute flag decides which player is which. If it does not match the arrays, a
        // lookup below fails and nothing changes.
        PlayerOnBoard field = first.isSubstitute() ? second : first;
        PlayerOnBoard bench = first.isSubstitute() ? first : second;
        int fieldIndex = indexOf(onIce, field);
        int benchIndex = indexOf(substitutes, bench);
        if (fieldIndex < 0 || benchIndex < 0) {
            return;
        }
        bench.setLocation(field.getX(), field.getY());
        bench.setInvisible(field.isInvisible());
        bench.setSubstitute(false);
        field.setSubstitute(true);
        onIce[fieldIndex] = bench;
        substitutes[benchIndex] = field;
    }

    /**
     * Matches by reference, unlike the id match in moveOnBoard. Returns -1 when the player is
     * absent.
     */
    private static int indexOf(PlayerOnBoard[] places, PlayerOnBoard player) {
        for (int i = 0; i < places.length; i++) {
            if (places[i] == player) {
                return i;
            }
        }
        return -1;
    }

    public static class TeamLineupsBuilder {
        private final TeamLineups lineups = new TeamLineups();

        public TeamLineupsBuilder setTeam(Team team) {
            lineups.team = team;
            return this;
        }

        /**
         * Fills the field places in list order; players beyond the eleventh are left off.
         */
        public TeamLineupsBuilder setPlayers(List<PlayerOnBoard> players) {
            fill(lineups.onIce, players);
            return this;
        }

        /**
         * Fills the bench in list order; players beyond the ninth are left off.
         */
        public TeamLineupsBuilder setSubstitutes(List<PlayerOnBoard> substitutes) {
            fill(lineups.substitutes, substitutes);
            return this;
        }

        /**
         * Places past the end of the list keep their current content, which is null on a new
         * builder.
         */
        private static void fill(PlayerOnBoard[] places, List<PlayerOnBoard> players) {
            for (int i = 0; i < places.length && i < players.size(); i++) {
                places[i] = players.get(i);
            }
        }

        /**
         * Returns the one instance being built, so later setter calls on this builder still change
         * it.
         */
        public TeamLineups build() {
            return lineups;
        }
    }
}
