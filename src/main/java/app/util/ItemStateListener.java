/*
 * Hooks SwipeDragCallback calls on a view holder when a drag starts and ends.
 */
package app.util;

public interface ItemStateListener {
    void onItemSelected();
    void onItemClear();
}
