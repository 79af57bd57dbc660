/*
 * Turns a popup menu choice into the delete or edit callback of the team list listener, passing
 * the anchor view and the row's current adapter position.
 */
package com.ralsarex.coachboardhockey.ui.teams;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboardhockey.R;

class ContextMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final ContextMenuClickListener clickListener;
    final View anchor;

    ContextMenuItemClickListener(ContextMenuClickListener clickListener, View anchor) {
        this.clickListener = clickListener;
        this.anchor = anchor;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Any id other than delete or edit falls through the switch and does nothing.
        int id = menuItem.getItemId();
        switch(id) {
            case R.id.menu_team_list_delete:
                // The position is read when the item is tapped, not when the row was bound, so it
                // follows rows that moved after inserts or removals.
                clickListener.listener.onTeamDelete(anchor,
                        clickListener.viewHolder.getAdapterPosition());
                break;
            case R.id.menu_team_list_edit:
                clickListener.listener.onTeamEdit(anchor,
                        clickListener.viewHolder.getAdapterPosition());
                break;
        }
        // False reports the item as not consumed, after the callback has already run.
        return false;
    }
}
