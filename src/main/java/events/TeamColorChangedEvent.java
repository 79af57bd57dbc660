/*
 * Carries one team's id with its chosen shape and colour as plain ints, all fixed at construction
 * and read back through getters.
 */
package events;

/**
 * A team's shape and colour were chosen.
 */
public class TeamColorChangedEvent {
    private final int teamId;
    private final int shape;
    private final int color;

    public TeamColorChangedEvent(int teamId, int shape, int color) {
        this.teamId = teamId;
        this.shape = shape;
        this.color = color;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getShape() {
        return shape;
    }

    public int getColor() {
        return color;
    }
}
