package tactics;

import java.util.List;

/**
 * The view of the tactics presenter: the preset tactics list.
 */
public interface TacticsView {

    void showMessage(String message);

    /**
     * True when a load starts, false when it ends either way.
     */
    void showProgress(boolean isProgressStart);

    void showTactics(List tacticsList);
}
