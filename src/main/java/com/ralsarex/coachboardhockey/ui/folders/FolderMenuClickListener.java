/*
 * Opens a folder row's popup menu when its context icon is tapped. The menu's item clicks go to
 * FolderMenuItemClickListener, which reaches the row's holder and the action listener through this
 * object's fields.
 */
package com.ralsarex.coachboardhockey.ui.folders;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboardhockey.R;

class FolderMenuClickListener implements View.OnClickListener {
   final FoldersListAdapter.FolderViewHolder holder;
   final FoldersListAdapter.FolderActionListener listener;

   FolderMenuClickListener(FoldersListAdapter.FolderViewHolder holder, FoldersListAdapter.FolderActionListener listener) {
      this.holder = holder;
      this.listener = listener;
   }

   @Override
   public void onClick(View view) {
      PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
      popupMenu.getMenuInflater().inflate(R.menu.menu_folder_item, popupMenu.getMenu());
      popupMenu.show();
      popupMenu.setOnMenuItemClickListener(new FolderMenuItemClickListener(this, view));
   }
}
