/*
 * Static setters store each dependency by plain reference assignment into a package-visible field
 * of the given fragment. Nothing is validated, so a null argument leaves that field null.
 */
package com.ralsarex.coachboardhockey.ui.settings;

import repository.PlayerOnBoardRepository;

import app.board.AppPrefs;
import app.board.SettingsStore;

import messaging.Messenger;

/**
 * Sets the injected dependencies on a {@link TeamsSettingsFragment}.
 */
public abstract class TeamsSettingsInjector {

    /**
     * A second call overwrites the earlier store. The same holds for each setter below.
     */
    public static void injectSettingsStore(TeamsSettingsFragment instance, SettingsStore store) {
        instance.settingsStore = store;
    }

    public static void injectMessenger(TeamsSettingsFragment instance, Messenger messenger) {
        instance.messenger = messenger;
    }

    public static void injectPlayerOnBoardRepository(TeamsSettingsFragment instance, PlayerOnBoardRepository repository) {
        instance.playerOnBoardRepository = repository;
    }

    public static void injectAppPrefs(TeamsSettingsFragment instance, AppPrefs prefs) {
        instance.appPrefs = prefs;
    }
}
