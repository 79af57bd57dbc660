package events;

/**
 * A position was added or edited.
 */
public class PositionChangedEvent {
}
