/*
 * Turns a chosen context menu item into the matching BoardItemListener call. It passes the row
 * view and the row's adapter position.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboardhockey.R;

/**
 * Context menu item click listener
 */

class BoardMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final BoardMenuClickListener parent;

    BoardMenuItemClickListener(BoardMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // The position is read from the holder at click time, so it accounts for rows
                // added or removed since the row was bound.
                parent.listener.onShareClicked(parent.anchorView, parent.holder.getAdapterPosition());
                break;
            case R.id.action_export:
                parent.listener.onExportClicked(parent.anchorView, parent.holder.getAdapterPosition());
                break;
            case R.id.action_move:
                parent.listener.onMoveClicked(parent.anchorView, parent.holder.getAdapterPosition());
                break;
            case R.id.action_edit:
                parent.listener.onEditClicked(parent.anchorView, parent.holder.getAdapterPosition());
                break;
        }
        // Returns false for every item. An id not listed above does nothing.
        return false;
    }
}
