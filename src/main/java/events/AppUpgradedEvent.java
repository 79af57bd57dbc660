package events;

/**
 * Posted on the EventBus when the user has become premium.
 */
public class AppUpgradedEvent {
}
