package events;

/**
 * A team was added or edited.
 */
public class TeamsChangedEvent {
}
