/*
 * Each public method starts one asynchronous data call and turns its callback into a single
 * AddPositionView method. Loading a position passes it to the form, while adding and updating only
 * report success or failure. The three tasks are injected and kept for the presenter's life.
 */
package positions;

import app.data.ops.AddPositionTask;
import app.data.ops.GetPositionTask;
import app.data.ops.UpdatePlayerAction;

import errors.FolderError;

import presenter.BasePresenter;

import com.ralsarex.coachboardhockey.data.models.Position;

/**
 * Loads a position into the position form, and adds or renames a position from it. Each outcome
 * reaches the attached AddPositionView; with no view attached it is dropped.
 */
public class AddPositionPresenter extends BasePresenter {
    private final AddPositionTask addPositionTask;
    private final UpdatePlayerAction updatePositionAction;
    private final GetPositionTask getPositionTask;

    public AddPositionPresenter(AddPositionTask addPositionTask, UpdatePlayerAction updatePositionAction,
                                GetPositionTask getPositionTask) {
        this.addPositionTask = addPositionTask;
        this.updatePositionAction = updatePositionAction;
        this.getPositionTask = getPositionTask;
    }

    public void loadPosition(int positionId) {
        getPositionTask.getPosition(new GetPositionTask.GetPositionCallback() {
            @Override public void onSuccess(Position position) {
                show(view -> view.showPosition(position));
            }

            @Override public void onError(FolderError error) {
                // The error's content is dropped; the form only learns that loading failed.
                show(AddPositionView::showError);
            }
        }, positionId);
    }

    /**
     * The new position takes the given order, the number of positions before it.
     */
    public void addPosition(String name, int order) {
        addPositionTask.addPosition(new AddPositionTask.AddPositionCallback() {
            @Override public void onSuccess() {
                show(AddPositionView::showAddSuccess);
            }

            @Override public void onError(FolderError error) {
                // Every add failure is reported as a duplicate name, whatever the error was.
                show(AddPositionView::showDuplicateName);
            }
        }, name, order);
    }

    public void updatePosition(int positionId, String name, int order) {
        // The id comes last, after name and order, in this action's argument order.
        updatePositionAction.updatePlayer(new UpdatePlayerAction.UpdatePlayerCallback() {
            @Override public void onSuccess() {
                show(AddPositionView::showUpdateSuccess);
            }

            @Override public void onError(FolderError error) {
                show(AddPositionView::showUpdateError);
            }
        }, name, order, positionId);
    }

    /**
     * Fixes the view type to AddPositionView so method references such as
     * AddPositionView::showError type-check, then defers to executeCommand, which casts the
     * attached view.
     */
    private void show(ViewCommand<AddPositionView> command) {
        executeCommand(command);
    }
}
