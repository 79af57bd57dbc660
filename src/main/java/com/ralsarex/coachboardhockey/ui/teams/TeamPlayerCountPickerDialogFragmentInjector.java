/*
 * Sets a TeamPlayerCountPickerDialogFragment's presenter field to the given SettingsStore by
 * direct assignment, so that field must stay visible within this package.
 */
package com.ralsarex.coachboardhockey.ui.teams;

import app.board.SettingsStore;

/**
 * Field injection for {@link com.ralsarex.coachboardhockey.ui.teams.TeamPlayerCountPickerDialogFragment}.
 */
public abstract class TeamPlayerCountPickerDialogFragmentInjector {
  public static void injectPresenter(TeamPlayerCountPickerDialogFragment target,
      SettingsStore presenter) {
    target.presenter = presenter;
  }
}
