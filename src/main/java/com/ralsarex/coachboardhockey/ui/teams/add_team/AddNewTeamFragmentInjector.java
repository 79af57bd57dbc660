/*
 * Sets the presenter on an AddNewTeamFragment; it must run before that fragment's
 * onActivityCreated.
 */
package com.ralsarex.coachboardhockey.ui.teams.add_team;

import teams.AddTeamPresenter;

public abstract class AddNewTeamFragmentInjector {

  public static void injectPresenter(AddNewTeamFragment view, AddTeamPresenter presenter) {
    view.presenter = presenter;
  }

}
