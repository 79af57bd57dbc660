package com.ralsarex.coachboardhockey.ui.settings;

import app.board.AppPrefs;

/**
 * Sets the injected AppPrefs on a {@link MoreSettingsFragment}.
 */
public abstract class MoreSettingsFragmentAccessor {

    /**
     * Must run before onCreateView, which reads helper for the upgrade row.
     */
    public static void injectHelper(MoreSettingsFragment instance, AppPrefs helper) {
        instance.helper = helper;
    }
}
