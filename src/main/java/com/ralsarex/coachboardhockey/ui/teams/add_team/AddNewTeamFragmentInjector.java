package com.ralsarex.coachboardhockey.ui.teams.add_team;

import e2.AddNewTeamPresenter;

public abstract class AddNewTeamFragmentInjector {

  /**
   * Sets the presenter field, which must happen before onActivityCreated calls attachView.
   */
  public static void injectPresenter(AddNewTeamFragment view, AddNewTeamPresenter presenter) {
    view.presenter = presenter;
  }

}
