/*
 * Opens the row's popup menu, inflated from roster_player_general_menu, when the more-options icon
 * is tapped, and wires its choices to a PositionContextMenuItemListener.
 */
package com.ralsarex.coachboardhockey.ui.positions;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboardhockey.R;

class PositionContextMenuListener implements View.OnClickListener {
    final PositionsListAdapter.PositionItemViewHolder holder;
    final PositionsListAdapter.OnPositionActionListener listener;

    PositionContextMenuListener(PositionsListAdapter.PositionItemViewHolder holder, PositionsListAdapter.OnPositionActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(view.getContext(),view);
        popup.getMenuInflater().inflate(R.menu.roster_player_general_menu, popup.getMenu());
        popup.show();
        // Setting the listener after show() still catches every choice, because a tap on the menu
        // can only be handled after this method returns on the UI thread.
        popup.setOnMenuItemClickListener(new PositionContextMenuItemListener(this, view));
    }
}
