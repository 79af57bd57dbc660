package events;

/**
 * The number of a team's players on the board was chosen.
 */
public class TeamPlayerCountEvent {
    private final int teamId;
    private final int count;

    /**
     * teamId comes first, then the count.
     */
    public TeamPlayerCountEvent(int teamId, int count) {
        this.teamId = teamId;
        this.count = count;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getCount() {
        return count;
    }
}
