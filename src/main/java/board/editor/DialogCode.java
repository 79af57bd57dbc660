package board.editor;

/**
 * Codes handed to VideoView.openVideo along with a path and an id.
 */
public enum DialogCode {
    CODE_NONE,
    CODE_VIDEO_OBJECTS
}
