/*
 * Presenter that loads one team's players for the list screen and saves a new player order. Each
 * load or save hands a callback to a data task. Results are wrapped in ViewCommand objects and
 * passed to executeCommand, which applies them to a TeamPlayersView. Loading starters and loading
 * bench fetch the same positions list and differ only in the first count read from SettingsStore.
 */
package com.ralsarex.coachboardhockey.ui.teams.team_players;

import app.board.AppPrefs;
import app.board.SettingsStore;
import app.data.ops.LoadPositionsTask;
import app.data.ops.ReorderPlayersTask;

import errors.FolderError;

import events.PlayersOrderChangedEvent;

import presenter.BasePresenter;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Player;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TeamPlayersPresenter extends BasePresenter {
    private final SettingsStore settingsStore;
    private final ReorderPlayersTask reorderPlayersTask;
    private final LoadPositionsTask loadPositionsTask;
    private final AppPrefs appPrefs;

    public TeamPlayersPresenter(SettingsStore settingsStore,
                                ReorderPlayersTask reorderPlayersTask,
                                LoadPositionsTask loadPositionsTask,
                                AppPrefs appPrefs) {
        this.settingsStore = settingsStore;
        this.reorderPlayersTask = reorderPlayersTask;
        this.loadPositionsTask = loadPositionsTask;
        this.appPrefs = appPrefs;
    }

    public void loadStarters(final int teamId, final boolean animate) {
        loadPositionsTask.loadPositions(new LoadPositionsTask.LoadPositionsCallback() {
            @Override public void onError(FolderError error) {
                executeCommand(new ShowMessageCommand(R.string.failed_load_players_list));
            }

            @Override public void onSuccess(List<Player> players) {
                // The starters count fills the command's startersCount slot and the maximum bench
                // size fills benchCount. animate decides which view method is called.
                executeCommand(new UpdatePlayersCommand(players, settingsStore.getStartersCount(), settingsStore.getMaxBenchSize(), animate));
            }
        }, teamId);
    }

    public void loadBench(final int teamId, final boolean animate) {
        loadPositionsTask.loadPositions(new LoadPositionsTask.LoadPositionsCallback() {
            @Override public void onError(FolderError error) {
                executeCommand(new ShowMessageCommand(R.string.failed_load_players_list));
            }

            @Override public void onSuccess(List<Player> players) {
                // Same list as loadStarters. Only the first count differs: getBenchCount goes into
                // the command's startersCount slot.
                executeCommand(new UpdatePlayersCommand(players, settingsStore.getBenchCount(), settingsStore.getMaxBenchSize(), animate));
            }
        }, teamId);
    }

    public void saveOrder(final int teamId, ArrayList<Player> players) {
        // A null list is skipped silently: no task runs and the view hears nothing.
        if (players != null) {
            reorderPlayersTask.reorderPlayers(new ReorderPlayersTask.ReorderPlayersCallback() {
                @Override public void onError(FolderError error) {
                    // Failure only shows a message. Nothing here reverts the displayed order.
                    executeCommand(new ShowMessageCommand(R.string.failed_save_players_order));
                }

                @Override public void onSuccess() {
                    // The new order is announced only in new board mode.
                    if (appPrefs.isNewBoardMode()) {
                        EventBus.getDefault().post(new PlayersOrderChangedEvent(teamId));
                    }
                }
            }, players, teamId);
        }
    }

    /**
     * Carries one string resource id to the view's showMessage.
     */
    private static class ShowMessageCommand implements ViewCommand<TeamPlayersView> {

        private int messageResId;

        public ShowMessageCommand(int messageResId) {
            this.messageResId = messageResId;
        }

        @Override
        public void apply(TeamPlayersView view) {
            view.showMessage(messageResId);
        }
    }


    /**
     * Holds one load result, the two counts and the animate flag chosen by the caller.
     */
    private static class UpdatePlayersCommand implements ViewCommand<TeamPlayersView> {

        List players;
        int startersCount;
        int benchCount;
        boolean animate;

        public UpdatePlayersCommand(List players, int startersCount, int benchCount, boolean animate) {
            this.players = players;
            this.startersCount = startersCount;
            this.benchCount = benchCount;
            this.animate = animate;
        }

        @Override
        public void apply(TeamPlayersView view) {
            // Example: a spinner change passes animate true and reaches setPlayers with both
            // counts. A PlayerEditedEvent reload passes false and reaches showPlayers, which drops
            // the counts.
            if (animate) {
                view.setPlayers(players, startersCount, benchCount);
            } else {
                view.showPlayers(players);
            }
        }
    }

    /**
     * Implemented by the list fragment. showPlayers refreshes only the list, while setPlayers also
     * receives the starter and bench counts.
     */
    public interface TeamPlayersView {
        void showPlayers(List<Player> players);

        void showMessage(int stringId);

        void setPlayers(List<Player> players, int startersCount, int benchCount);
    }
}
