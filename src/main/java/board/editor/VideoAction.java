package board.editor;

/**
 * Codes passed to VideoView.showAction to pick the next video hint.
 */
public enum VideoAction {
    CODE_NONE,
    CODE_ADD_SECOND_VIDEO_FRAME,
    CODE_RUN_ANIMATION,
    CODE_EXIT_ANIMATION,
    CODE_EXPORT_ANIMATION,

}
