package events;

/**
 * A player was added to a team.
 */
public class NewPlayerAddedEvent {
}
