package positions;

import com.ralsarex.coachboardhockey.data.models.Position;

/**
 * The position form, as AddPositionPresenter reports to it.
 */
public interface AddPositionView {
    void showPosition(Position position);

    void showError();

    void showAddSuccess();

    /**
     * Shown for any failed add, not only for a duplicate name.
     */
    void showDuplicateName();

    void showUpdateSuccess();

    void showUpdateError();
}
