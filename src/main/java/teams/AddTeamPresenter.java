/*
 * Routes the team form's three requests to three injected operations and turns each asynchronous
 * callback into a single command for the form. Loading goes through the team-load use case. Adding
 * and updating share the callback built by saveCallback, which differs only in the success command
 * it runs. Every result passes through show to BasePresenter.executeCommand.
 */
package teams;

import app.data.ops.AddTeamTask;
import app.data.ops.EditPlayerAction;
import app.data.ops.FolderAddAction;
import app.data.ops.TeamLoadUseCase;

import errors.FolderError;

import presenter.BasePresenter;

import com.ralsarex.coachboardhockey.data.models.Image;
import com.ralsarex.coachboardhockey.data.models.Team;

/**
 * Loads a team into the team form, and adds or updates a team from it. Each outcome reaches the
 * attached AddNewTeamView; with no view attached it is dropped.
 */
public class AddTeamPresenter extends BasePresenter {
    private final AddTeamTask addTeamTask;
    private final EditPlayerAction updateTeamAction;
    private final TeamLoadUseCase teamLoadUseCase;

    public AddTeamPresenter(AddTeamTask addTeamTask, EditPlayerAction updateTeamAction,
                            TeamLoadUseCase teamLoadUseCase) {
        this.addTeamTask = addTeamTask;
        this.updateTeamAction = updateTeamAction;
        this.teamLoadUseCase = teamLoadUseCase;
    }

    public void loadTeam(int teamId) {
        teamLoadUseCase.loadTeam(new TeamLoadUseCase.TeamLoadCallback() {
            @Override public void onSuccess(Team team) {
                show(view -> view.showTeam(team));
            }

            @Override public void onError(FolderError error) {
                // onLoadError takes no arguments, so the FolderError and its message are
                // discarded.
                show(AddNewTeamView::onLoadError);
            }
        }, teamId);
    }

    public void addTeam(String name, int shape, int color, Image image) {
        addTeamTask.addTeam(saveCallback(AddNewTeamView::onTeamAdded), name, shape, color, image);
    }

    public void updateTeam(int teamId, String name, int shape, int color, Image image) {
        // Updating goes through updateTeamAction's editPlayer, with the team id ahead of the same
        // fields addTeam passes, and success runs onTeamUpdated instead of onTeamAdded.
        updateTeamAction.editPlayer(saveCallback(AddNewTeamView::onTeamUpdated), teamId, name, shape,
                color, image);
    }

    /**
     * Any error on either save path maps to onSaveError alone, and the error's message is not
     * passed on.
     */
    private FolderAddAction.FolderAddCallback saveCallback(ViewCommand<AddNewTeamView> onSaved) {
        return new FolderAddAction.FolderAddCallback() {
            @Override public void onSuccess() {
                show(onSaved);
            }

            @Override public void onError(FolderError error) {
                show(AddNewTeamView::onSaveError);
            }
        };
    }

    private void show(ViewCommand<AddNewTeamView> command) {
        executeCommand(command);
    }
}
