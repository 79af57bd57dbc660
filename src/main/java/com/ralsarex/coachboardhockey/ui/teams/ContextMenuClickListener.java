/*
 * Opens the team row's popup menu when the row's menu icon is tapped, and hands each choice to a
 * ContextMenuItemClickListener that holds this listener, and so its holder and callback, plus the
 * tapped view.
 */
package com.ralsarex.coachboardhockey.ui.teams;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboardhockey.R;

class ContextMenuClickListener implements View.OnClickListener{
    final TeamListAdapter.TeamItemViewHolder viewHolder;
    final TeamListAdapter.OnTeamActionListener listener;

    ContextMenuClickListener(TeamListAdapter.TeamItemViewHolder viewHolder, TeamListAdapter.OnTeamActionListener listener) {
        this.viewHolder = viewHolder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The tapped icon is the anchor, so the menu opens next to it.
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_team_list_item, popupMenu.getMenu());
        popupMenu.show();

        // Setting the listener after show() still catches every choice, since a tap on an item can
        // only arrive after this method returns.
        popupMenu.setOnMenuItemClickListener(new ContextMenuItemClickListener(this, view));
    }
}
