/*
 * Static setters that put the SettingsStore and TeamPlayersPresenter into the fragment's
 * package-private fields. Both are used from onStart onward.
 */
package com.ralsarex.coachboardhockey.ui.teams.team_players;

import app.board.SettingsStore;

public abstract class TeamPlayersListFragmentInjector {
    public static void injectSettingsStore(TeamPlayersListFragment instance, SettingsStore settingsStore) {
        instance.settingsStore = settingsStore;
    }

    public static void injectPresenter(TeamPlayersListFragment instance, TeamPlayersPresenter presenter) {
        instance.presenter = presenter;
    }
}
