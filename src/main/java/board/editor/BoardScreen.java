package board.editor;

/**
 * Receives notice that an animation has finished.
 */
public interface BoardScreen {
    void onAnimationDone();
}
