package com.ralsarex.coachboardhockey.ui.positions;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboardhockey.R;

/**
 * Sends a popup choice to the row's listener with the holder's current adapter position.
 */
class PositionContextMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final PositionContextMenuListener contextMenuListener;
    final View anchorView;

    PositionContextMenuItemListener(PositionContextMenuListener contextMenuListener, View anchorView) {
        this.contextMenuListener = contextMenuListener;
        this.anchorView = anchorView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.roster_player_delete_menu_item: {
                // The listener is called without a null check, so rows need a non-null listener
                // before they can use the menu.
                contextMenuListener.listener.onDeleteClicked(anchorView, contextMenuListener.holder.getAdapterPosition());
                break;
            }

            case R.id.roster_player_edit_menu_item: {
                contextMenuListener.listener.onEditClicked(anchorView, contextMenuListener.holder.getAdapterPosition());
                break;
            }
        }
        // Returns false even when an item is handled.
        return false;
    }
}
