package teams;

import com.ralsarex.coachboardhockey.data.models.Team;

/**
 * The team form, as AddTeamPresenter reports to it.
 */
public interface AddNewTeamView {
    void showTeam(Team team);

    void onTeamUpdated();

    void onTeamAdded();

    void onTeamAddedRefresh();

    /**
     * Called for a failed add and a failed update alike.
     */
    void onSaveError();

    void onLoadError();
}
