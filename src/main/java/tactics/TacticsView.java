package presenter;

import java.util.List;

/**
 * The view of the tactics presenter: the preset tactics list.
 */
public interface AddPlayerFragmentInjector {

    void showMessage(String message);

    void showProgress(boolean isProgressStart);

    void showTactics(List tacticsList);
}
