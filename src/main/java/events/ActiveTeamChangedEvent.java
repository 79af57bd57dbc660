package events;

/**
 * The team being edited switched between home and away.
 */
public class ActiveTeamChangedEvent {
    /**
     * TeamsSettingsFragment rereads both team names on this event and never reads home.
     */
    private final boolean home;

    public ActiveTeamChangedEvent(boolean home) {
        this.home = home;
    }

    public boolean isHome() {
        return home;
    }
}
