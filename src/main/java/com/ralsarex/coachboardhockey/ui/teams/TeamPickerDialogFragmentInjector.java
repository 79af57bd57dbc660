/*
 * Assigns a TeamPresenter and a PlayerOnBoardRepository directly into the package-visible fields
 * of a TeamPickerDialogFragment, one static method per field, with nothing else done.
 */
package com.ralsarex.coachboardhockey.ui.teams;

import repository.PlayerOnBoardRepository;

import ui.home.TeamPresenter;

/**
 * Field injection for {@link com.ralsarex.coachboardhockey.ui.teams.TeamPickerDialogFragment}.
 */
public abstract class TeamPickerDialogFragmentInjector {
  public static void injectPresenter(TeamPickerDialogFragment target, TeamPresenter presenter) {
    target.presenter = presenter;
  }

  public static void injectSelector(TeamPickerDialogFragment target, PlayerOnBoardRepository selector) {
    target.selector = selector;
  }
}
