package presenter;

import java.util.List;

/**
 * The folder list as its presenter drives it.
 */
public interface FoldersView {
    /**
     * showLoadError carries no detail, while showError carries a message to display.
     */
    void showLoadError();

    void showFolders(List folders);

    void loadFolders();

    void setLoading(boolean loading);

    void showError(String message);
}
