/*
 * Binds a folder row holder's name text and context-menu icon to views inside its item layout.
 * ButterKnife's required lookup throws if either id is missing. unbind nulls both fields once, and
 * calling it again throws IllegalStateException.
 */
package com.ralsarex.coachboardhockey.ui.folders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;

public class FoldersListAdapter$FolderViewHolder_ViewBinding implements Unbinder {
   private FoldersListAdapter.FolderViewHolder target;

   public FoldersListAdapter$FolderViewHolder_ViewBinding(FoldersListAdapter.FolderViewHolder target, View source) {
      this.target = target;
      target.tvFolderName = Utils.findRequiredViewAsType(source, R.id.tv_folder_name, "field 'tvFolderName'", TextView.class);
      target.ivContextMenuIcon = Utils.findRequiredViewAsType(source, R.id.iv_context_menu_icon, "field 'ivContextMenuIcon'", ImageView.class);
   }

   @Override
   public void unbind() {
      FoldersListAdapter.FolderViewHolder boundTarget = this.target;
      if (boundTarget != null) {
         this.target = null;
         boundTarget.tvFolderName = null;
         boundTarget.ivContextMenuIcon = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
