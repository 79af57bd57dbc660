/*
 * Static helper that puts a given presenter into an AddPlayerFragment's presenter field.
 */
package com.ralsarex.coachboardhockey.ui.teams.team_players;

public abstract class AddPlayerFragmentInjector {

    public static void inject(AddPlayerFragment fragment, AddPlayerPresenter presenter) {
        fragment.presenter = presenter;
    }

}
