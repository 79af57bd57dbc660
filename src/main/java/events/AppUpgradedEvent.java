package events;

/**
 * The user bought the premium version.
 */
public class AppUpgradedEvent {
}
