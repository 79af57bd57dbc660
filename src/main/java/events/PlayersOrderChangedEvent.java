/*
 * Carries the id of the team whose player order changed, fixed at construction.
 */
package events;

/**
 * A team's players were reordered.
 */
public class PlayersOrderChangedEvent {
    private final int teamId;

    public PlayersOrderChangedEvent(int teamId) {
        this.teamId = teamId;
    }

    public int getTeamId() {
        return teamId;
    }
}
