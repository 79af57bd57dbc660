package ui.home;

import repository.PlayerOnBoardRepository;

import presenter.BasePresenter;

import com.ralsarex.coachboardhockey.data.models.Team;

import java.sql.SQLException;
import java.util.List;

/**
 * Loads the teams a team picker offers and passes them to the attached view.
 */

public class TeamPresenter extends BasePresenter {

    public interface RosterView {
        void showTeams(List<Team> teams);

        void showError();
    }

    private final PlayerOnBoardRepository repository;
    private RosterView listener;

    public TeamPresenter(PlayerOnBoardRepository repository) {
        this.repository = repository;
    }

    @Override
    public void detachView() {
        super.detachView();

        // Cleared on detach, so a later load without attaching throws a NullPointerException.
        listener = null;
    }

    public void attach(RosterView view) {
        super.attachView(view);
        listener = view;
    }

    /**
     * Loads the teams other than the one the team B picker leaves out, while loadTeamsForTeamA
     * leaves out the one for team A; both run synchronously on the calling thread.
     */
    public void loadTeamsForTeamB() {
        try {
            Team currentTeam = repository.getRosterTeam();
            // A null team from the repository ends in a NullPointerException, which is not caught
            // here.
            List teams = repository.getOtherTeams(currentTeam.getId());
            listener.showTeams(teams);

        } catch (SQLException e) {
            // A database failure is reported to the view instead of being propagated.
            e.printStackTrace();
            listener.showError();
        }
    }

    public void loadTeamsForTeamA() {
        try {
            Team currentTeam = repository.getCurrentTeam();
            List teams = repository.getOtherTeams(currentTeam.getId());

            listener.showTeams(teams);

        } catch (SQLException e) {
            e.printStackTrace();
            listener.showError();
        }
    }
}
