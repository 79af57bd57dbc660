package board.editor;

/**
 * Told when the fragment back stack changes, so tutorial hints can be turned on or off.
 */
public interface BoardScreen {
    void updateHintVisibilityOnBackStack();
}
