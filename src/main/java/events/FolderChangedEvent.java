package events;

/**
 * A folder was added or renamed.
 */
public class FolderChangedEvent {
}
