/*
 * Sets a TeamShapesPickerDialogFragment's presenter field to the SettingsStore that its
 * onSelectionChanged writes the shape and color to.
 */
package com.ralsarex.coachboardhockey.ui.teams;

import app.board.SettingsStore;

/**
 * Field injection for {@link com.ralsarex.coachboardhockey.ui.teams.TeamShapesPickerDialogFragment}.
 */
public abstract class TeamShapesPickerDialogFragmentInjector {
  public static void injectPresenter(TeamShapesPickerDialogFragment target,
      SettingsStore presenter) {
    target.presenter = presenter;
  }
}
