/*
 * Fills the fragment's list, toolbar and add-button fields from the inflated layout, and unbind
 * undoes all of it. Each required lookup throws at once if the id is absent or the view has the
 * wrong type.
 */
package com.ralsarex.coachboardhockey.ui.teams;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the list, toolbar and add button, and routes button clicks to addNewTeamClicked.
 */
public class TeamListFragment_ViewBinding implements Unbinder {
    private TeamListFragment target;
    /**
     * Kept so unbind can take the click listener off the button, which would otherwise keep a
     * reference to the fragment.
     */
    private View addTeamFabView;

    public TeamListFragment_ViewBinding(final TeamListFragment target, View source) {
        this.target = target;
        target.rvTeamList = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_players_list, "field 'rvTeamList'", RecyclerView.class);
        target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The button is found once as a plain View and then cast, so one view serves both the
        // field and the click wiring.
        View view = Utils.findRequiredView(source, R.id.fab_add_team, "field 'addTeamFab' and method 'addNewTeamClicked'");
        target.addTeamFab = (FloatingActionButton) Utils.castView(view, R.id.fab_add_team, "field 'addTeamFab'", FloatingActionButton.class);
        this.addTeamFabView = view;
        // The debouncing listener drops a second tap that lands before the first is handled, so a
        // quick double tap does not open the form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addNewTeamClicked();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TeamListFragment target = this.target;
        // A second unbind throws here instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvTeamList = null;
        target.toolbar = null;
        target.addTeamFab = null;
        this.addTeamFabView.setOnClickListener(null);
        this.addTeamFabView = null;
    }
}
