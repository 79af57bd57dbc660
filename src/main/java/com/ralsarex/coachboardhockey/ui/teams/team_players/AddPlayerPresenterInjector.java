/*
 * Static setters that fill AddPlayerPresenter's three package-private data-operation fields. Each
 * public presenter method calls one of them directly, so all three must be set first.
 */
package com.ralsarex.coachboardhockey.ui.teams.team_players;

import app.data.ops.GetPlayerTask;
import app.data.ops.PlayerAddAction;
import app.data.ops.PlayerInsertAction;

public abstract class AddPlayerPresenterInjector {
    public static void injectInsertAction(AddPlayerPresenter instance, PlayerInsertAction insertAction) {
        instance.insertAction = insertAction;
    }

    public static void injectAddAction(AddPlayerPresenter instance, PlayerAddAction addAction) {
        instance.addAction = addAction;
    }

    public static void injectGetPlayerTask(AddPlayerPresenter instance, GetPlayerTask getPlayerTask) {
        instance.getPlayerTask = getPlayerTask;
    }
}
