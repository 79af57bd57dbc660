/*
 * Handles a choice in a player row's popup menu by sending edit or delete to the adapter's
 * listener with the row's current adapter position.
 */
package com.ralsarex.coachboardhockey.ui.teams.team_players;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboardhockey.R;

class ContextMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final View view;
    final ContextMenuClickListener clickListener;

    ContextMenuItemListener(ContextMenuClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.edit:
                // The position is read at click time, so it follows any moves made since the menu
                // opened; it is RecyclerView.NO_POSITION if the row has left the adapter.
                clickListener.itemListener.onEditClick(view, clickListener.holder.getAdapterPosition());
                break;
            case R.id.delete:
                clickListener.itemListener.onDeleteClick(view, clickListener.holder.getAdapterPosition());
                break;
        }
        // Menu ids other than edit and delete are ignored.
        return false;
    }
}
