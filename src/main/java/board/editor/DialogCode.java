package board.editor;

/**
 * Codes handed to VideoView.showMessageDialog; CODE_VIDEO_OBJECTS points the user to the video
 * objects button once the dialog is closed.
 */
public enum DialogCode {
    CODE_NONE,
    CODE_VIDEO_OBJECTS
}
