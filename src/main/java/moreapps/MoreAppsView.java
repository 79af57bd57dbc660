package moreapps;

import java.util.List;

/**
 * The view of the more-apps presenter.
 */
public interface MoreAppsView {

    /**
     * Receives the loaded list unchanged. The presenter reads its items as MyApp.
     */
    void showApps(List apps);

    void showMessage(String message);
}
