package com.ralsarex.coachboardhockey.ui.teams.team_players;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboardhockey.R;

/**
 * Opens the per-row context menu anchored to the clicked icon.
 */
class ContextMenuClickListener implements View.OnClickListener {

    final TeamPlayersAdapter.TeamPlayerItemViewHolder holder;
    final TeamPlayersAdapter.ItemActionListener itemListener;

    ContextMenuClickListener(TeamPlayersAdapter.TeamPlayerItemViewHolder holder, TeamPlayersAdapter.ItemActionListener listener) {
        this.holder = holder;
        this.itemListener = listener;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
        popupMenu.getMenuInflater().inflate(R.menu.menu_player_context, popupMenu.getMenu());
        popupMenu.show();
        // The listener is set after show(). This is fine, because item clicks can only happen
        // after the menu is shown.
        popupMenu.setOnMenuItemClickListener(new ContextMenuItemListener(this, v));
    }

}
