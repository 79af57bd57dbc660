/*
 * Handles a choice in the popup menu of one position row. It forwards delete or edit to the row's
 * OnPositionActionListener, together with the view that opened the menu and the holder's adapter
 * position.
 */
package com.ralsarex.coachboardhockey.ui.positions;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboardhockey.R;

class PositionContextMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final PositionContextMenuListener contextMenuListener;
    final View anchorView;

    PositionContextMenuItemListener(PositionContextMenuListener contextMenuListener, View anchorView) {
        this.contextMenuListener = contextMenuListener;
        this.anchorView = anchorView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Like a row tap, a choice does nothing for a list built without a listener.
        if (contextMenuListener.listener == null) {
            return false;
        }
        // The adapter position is read when the item is chosen, not when the menu opened, so a row
        // that moved in between reports its current index.
        switch (menuItem.getItemId()) {
            case R.id.roster_player_delete_menu_item: {
                contextMenuListener.listener.onDeleteClicked(anchorView, contextMenuListener.holder.getAdapterPosition());
                break;
            }

            case R.id.roster_player_edit_menu_item: {
                contextMenuListener.listener.onEditClicked(anchorView, contextMenuListener.holder.getAdapterPosition());
                break;
            }
        }
        // Returns false for every choice, including delete and edit, so the click is reported as
        // not handled.
        return false;
    }
}
