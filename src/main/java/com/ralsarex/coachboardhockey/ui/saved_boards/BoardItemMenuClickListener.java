/*
 * Opens the board row's popup menu when its menu icon is tapped. The stored holder, action
 * listener and row view are read later by the BoardItemMenuItemClickListener built here, which
 * reports the chosen action with the row's current position.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboardhockey.R;

class BoardItemMenuClickListener implements View.OnClickListener {
    final BoardListAdapter.BoardItemViewHolder holder;
    final BoardListAdapter.OnBoardActionListener listener;
    final View view;

    BoardItemMenuClickListener(
            BoardListAdapter.BoardItemViewHolder holder,
            BoardListAdapter.OnBoardActionListener listener,
            View view) {

        this.holder = holder;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Popup menu anchored to the clicked context menu icon
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        popup.getMenuInflater().inflate(R.menu.board_list_item_popup_menu, popup.getMenu());
        popup.show();
        // Setting this after show() still works, because the listener is read only when an entry
        // is tapped.
        popup.setOnMenuItemClickListener(new BoardItemMenuItemClickListener(this));
    }
}
