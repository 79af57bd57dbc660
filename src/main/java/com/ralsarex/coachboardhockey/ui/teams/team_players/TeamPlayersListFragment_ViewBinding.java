/*
 * Butter Knife binding for TeamPlayersListFragment. The constructor finds the list, toolbar and
 * add button in the given view, assigns them to the fragment's fields, and routes add-button
 * clicks to onAddPlayerClicked. unbind reverses this and may run only once, since a second call
 * throws.
 */
package com.ralsarex.coachboardhockey.ui.teams.team_players;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TeamPlayersListFragment_ViewBinding implements Unbinder {
  private TeamPlayersListFragment target;

  /**
   * Kept so unbind can detach the click listener from the add button.
   */
  private View fabView;

  public TeamPlayersListFragment_ViewBinding(final TeamPlayersListFragment fragment, View view) {
    this.target = fragment;

    // Required lookups throw if the id is missing or the view has a different type, so layout
    // mismatches fail at bind time.
    fragment.rvPlayersList = Utils.findRequiredViewAsType(view, R.id.rv_players_list, "field 'rvPlayersList'", RecyclerView.class);
    fragment.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view2 = Utils.findRequiredView(view, R.id.fab_add_player, "field 'fabAddPlayer' and method 'onAddPlayerClicked'");
    fragment.fabAddPlayer = Utils.castView(view2, R.id.fab_add_player, "field 'fabAddPlayer'", FloatingActionButton.class);
    this.fabView = view2;
    view2.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onAddPlayerClicked();
          }
        });
  }

  @Override
  public void unbind() {
    TeamPlayersListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rvPlayersList = null;
    target.toolbar = null;
    target.fabAddPlayer = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
