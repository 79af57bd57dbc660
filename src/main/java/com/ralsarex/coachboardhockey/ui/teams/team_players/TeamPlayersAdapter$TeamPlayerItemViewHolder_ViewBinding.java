/*
 * Assigns the five view fields of a player row holder from its inflated item layout and clears
 * them again on unbind. It attaches no listeners, because the holder's own constructor sets up its
 * click handling.
 */
package com.ralsarex.coachboardhockey.ui.teams.team_players;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.ui.widget.PlayerView;

public class TeamPlayersAdapter$TeamPlayerItemViewHolder_ViewBinding implements Unbinder {
    private TeamPlayersAdapter.TeamPlayerItemViewHolder target;

    public TeamPlayersAdapter$TeamPlayerItemViewHolder_ViewBinding(TeamPlayersAdapter.TeamPlayerItemViewHolder target, View source) {
        this.target = target;

        // The photo view must be the app's PlayerView and not a plain ImageView, or this type
        // check fails.
        target.ivPlayerImage = Utils.findRequiredViewAsType(source, R.id.ivPlayerImage, "field 'ivPlayerImage'", PlayerView.class);
        target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
        target.tvPlayerPosition = Utils.findRequiredViewAsType(source, R.id.tvPlayerPosition, "field 'tvPlayerPosition'", TextView.class);
        target.tvSubstituteIndicator = Utils.findRequiredViewAsType(source, R.id.tvSubstituteIndicator, "field 'tvSubstituteIndicator'", TextView.class);
        target.ivContextMenuIcon = Utils.findRequiredViewAsType(source, R.id.ivContextMenuIcon, "field 'ivContextMenuIcon'", ImageView.class);
    }

    @Override @CallSuper
    public void unbind() {
        TeamPlayersAdapter.TeamPlayerItemViewHolder target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPlayerImage = null;
        target.tvPlayerName = null;
        target.tvPlayerPosition = null;
        target.tvSubstituteIndicator = null;
        target.ivContextMenuIcon = null;
    }
}
