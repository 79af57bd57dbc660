package ui.home;

import repository.PlayerOnBoardRepository;

import presenter.BasePresenter;

import com.ralsarex.coachboardhockey.data.models.Team;

import java.sql.SQLException;
import java.util.List;

/**
 * Loads a team's players and passes them to the attached view.
 */

public class TeamPresenter extends BasePresenter {

    public interface RosterView {
        void showPlayers(List<Team> players);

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
     * Loads the roster team's players, while loadPlayers uses the current team; both run
     * synchronously on the calling thread.
     */
    public void loadRoster() {
        try {
            Team currentTeam = repository.getRosterTeam();
            // A null team from the repository ends in a NullPointerException, which is not caught
            // here.
            List items = repository.getOtherTeams(currentTeam.getId());
            listener.showPlayers(items);

        } catch (SQLException e) {
            // A database failure is reported to the view instead of being propagated.
            e.printStackTrace();
            listener.showError();
        }
    }

    public void loadPlayers() {
        try {
            Team currentTeam = repository.getCurrentTeam();
            List players = repository.getOtherTeams(currentTeam.getId());

            listener.showPlayers(players);

        } catch (SQLException e) {
            e.printStackTrace();
            listener.showError();
        }
    }
}
