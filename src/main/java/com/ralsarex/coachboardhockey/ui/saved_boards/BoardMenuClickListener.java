/*
 * Opens the board context menu from a row's menu icon. It hands each chosen item to a
 * BoardMenuItemClickListener, which reads this object's holder, listener and row view.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboardhockey.R;

/**
 * Context menu click listener in boards list
 */

class BoardMenuClickListener implements View.OnClickListener {

    final BoardsAdapter.BoardItemViewHolder holder;
    final BoardsAdapter.BoardItemListener listener;
    /**
     * The item callbacks receive this row view, not the icon that was clicked.
     */
    final View anchorView;

    BoardMenuClickListener(BoardsAdapter.BoardItemViewHolder holder, BoardsAdapter.BoardItemListener listener, View anchor) {
        this.holder = holder;
        this.listener = listener;
        anchorView = anchor;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.board_context_menu, popup.getMenu());

        popup.show();
        // Passing this object gives the item listener the holder, listener and anchor without
        // copying them.
        popup.setOnMenuItemClickListener(new BoardMenuItemClickListener(BoardMenuClickListener.this));
    }
}
