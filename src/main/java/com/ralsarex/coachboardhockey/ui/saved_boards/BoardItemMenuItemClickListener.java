/*
 * Turns a tap on a board row's popup entry into the matching OnBoardActionListener call (edit,
 * export, delete or share), passing the row view and the holder's adapter position. All of its
 * state comes from the BoardItemMenuClickListener that created it.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboardhockey.R;

class BoardItemMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final BoardItemMenuClickListener menuClickListener;

    BoardItemMenuItemClickListener(BoardItemMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The position is read at tap time, so it reflects rows inserted or removed since the row
        // was bound; an id matching none of the four cases makes no call.
        switch (item.getItemId()) {
            case R.id.edit:
                menuClickListener.listener.onBoardEdit(
                        menuClickListener.view,
                        menuClickListener.holder.getAdapterPosition());
                break;
            case R.id.export:
                menuClickListener.listener.onBoardExport(
                        menuClickListener.view,
                        menuClickListener.holder.getAdapterPosition());
                break;
            case R.id.delete:
                menuClickListener.listener.onBoardDelete(
                        menuClickListener.view,
                        menuClickListener.holder.getAdapterPosition());
                break;
            case R.id.share:
                menuClickListener.listener.onBoardShare(
                        menuClickListener.view,
                        menuClickListener.holder.getAdapterPosition());
                break;
        }
        // false is returned for every item, so the tap is reported as not consumed.
        return false;
    }
}
