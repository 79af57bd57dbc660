/*
 * Looks up the team row's icon, name text and menu icon by id and stores them in a
 * TeamItemViewHolder, and unbind clears those fields again. Each lookup throws at construction if
 * the id is missing or the view has the wrong type, and names the field in the message.
 */
package com.ralsarex.coachboardhockey.ui.teams;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.ui.widget.PlayerView;

import butterknife.internal.Utils;

public class TeamListAdapter$TeamItemViewHolder_ViewBinding implements Unbinder {
    private TeamListAdapter.TeamItemViewHolder target;

    public TeamListAdapter$TeamItemViewHolder_ViewBinding(TeamListAdapter.TeamItemViewHolder teamItemViewHolder, View view) {
        this.target = teamItemViewHolder;
        teamItemViewHolder.ivTeamIcon = (PlayerView) Utils.findRequiredViewAsType(view, R.id.iv_team_icon, "field 'ivTeamIcon'", PlayerView.class);
        teamItemViewHolder.tvTeamName = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_teamname, "field 'tvTeamName'", TextView.class);
        teamItemViewHolder.ivContextMenuIcon = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_context_menu, "field 'ivContextMenuIcon'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TeamListAdapter.TeamItemViewHolder teamItemViewHolder = this.target;
        // The first unbind sets target to null, so any second call throws here.
        if (teamItemViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so a later unbind fails fast instead of clearing
        // twice.
        this.target = null;
        teamItemViewHolder.ivTeamIcon = null;
        teamItemViewHolder.tvTeamName = null;
        teamItemViewHolder.ivContextMenuIcon = null;
    }
}
