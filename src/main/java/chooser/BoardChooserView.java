package chooser;

import java.util.List;

/**
 * The board chooser of a folder.
 */
public interface BoardChooserView {
    void showBoards(List boards);

    void closeChooser();
}
