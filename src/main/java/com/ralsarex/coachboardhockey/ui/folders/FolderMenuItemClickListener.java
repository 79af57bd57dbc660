/*
 * Maps a popup menu choice to the folder action listener. The delete and edit items call
 * onDeleteFolder or onEditFolder with the tapped icon and the row's adapter position, and any
 * other item id does nothing.
 */
package com.ralsarex.coachboardhockey.ui.folders;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboardhockey.R;

class FolderMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
   final View anchorView;
   final FolderMenuClickListener menuClickListener;

   FolderMenuItemClickListener(FolderMenuClickListener menuClickListener, View anchorView) {
      this.menuClickListener = menuClickListener;
      this.anchorView = anchorView;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      // The position is read from the holder when the item is chosen, not when the menu opened, so
      // it follows a row that has moved in the meantime.
      int itemId = item.getItemId();
      if (itemId != R.id.action_delete_folder) {
         if (itemId == R.id.action_edit_folder) {
            FolderMenuClickListener clickListener = this.menuClickListener;
            clickListener.listener.onEditFolder(this.anchorView, clickListener.holder.getAdapterPosition());
         }
      } else {
         FolderMenuClickListener clickListener = this.menuClickListener;
         clickListener.listener.onDeleteFolder(this.anchorView, clickListener.holder.getAdapterPosition());
      }

      return false;
   }
}
