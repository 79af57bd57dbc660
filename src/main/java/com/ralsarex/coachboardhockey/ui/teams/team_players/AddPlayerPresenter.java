/*
 * Presenter behind the add and edit player dialog. Each public method hands a callback and its
 * arguments to one data operation, then turns the result into a call on the attached view. New
 * players with details go through the insert action, an existing Player is saved through the add
 * action, and a player is loaded by id through the get-player task. Every failure, whatever the
 * error, ends in onEmpty on the view. Successful adds and saves also post an EventBus event, to
 * which TeamPlayersListFragment responds by reloading its list.
 */
package com.ralsarex.coachboardhockey.ui.teams.team_players;

import app.data.ops.GetPlayerTask;
import app.data.ops.PlayerAddAction;
import app.data.ops.PlayerInsertAction;

import errors.FolderError;

import events.NewPlayerAddedEvent;
import events.PlayerEditedEvent;

import presenter.BasePresenter;

import com.ralsarex.coachboardhockey.data.models.Image;
import com.ralsarex.coachboardhockey.data.models.Player;

import org.greenrobot.eventbus.EventBus;

public class AddPlayerPresenter extends BasePresenter {

    PlayerInsertAction insertAction;
    PlayerAddAction addAction;
    GetPlayerTask getPlayerTask;

    public void addPlayerWithDetails(String name, int number, String note, int positionId,
                                            Image image, int teamId) {
        insertAction.addPlayerWithDetails(new PlayerInsertAction.PlayerInsertCallback() {
            @Override public void onError(FolderError error) {
                ((AddPlayerView) view).onEmpty();
            }

            @Override public void onSuccess() {
                ((AddPlayerView) view).onPlayerAdded();
                // Posted after the view is told, so the players list reloads with animation and
                // notifies active or secondary team listeners.
                EventBus.getDefault().post(new NewPlayerAddedEvent());
            }
        }, name, number, note, positionId, image, teamId);
    }

    public void savePlayer(Player player) {
        addAction.addPlayer(new PlayerAddAction.PlayerAddCallback() {
            @Override public void onError(FolderError error) {
                ((AddPlayerView) view).onEmpty();
            }

            @Override public void onSuccess() {
                ((AddPlayerView) view).onPlayerEdited();
                // Carries the saved player's id, so subscribers can tell which player changed.
                EventBus.getDefault().post(new PlayerEditedEvent(player.getId()));
            }
        }, player);
    }

    public void loadPlayer(final int playerId) {
        getPlayerTask.getPlayer(new GetPlayerTask.GetPlayerCallback() {
            @Override public void onError(FolderError error) {
                ((AddPlayerView) view).onEmpty();
            }

            @Override public void onSuccess(Player player) {
                ((AddPlayerView) view).showPlayer(player);
            }
        }, playerId);
    }

    public interface AddPlayerView {
        void onPlayerEdited();

        void showPlayer(Player player);

        void onEmpty();

        void onPlayerAdded();
    }
}
