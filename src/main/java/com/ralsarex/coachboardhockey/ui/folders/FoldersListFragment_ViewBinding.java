/*
 * Binds FoldersListFragment's folder list, progress bar and add button to views found under a
 * given root view. Taps on the button go to onAddNewFolderClicked through ButterKnife's debouncing
 * listener, so rapid repeat taps collapse into one call. unbind nulls those fields and detaches
 * the listener. A second call throws IllegalStateException because the target is already cleared.
 */
package com.ralsarex.coachboardhockey.ui.folders;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FoldersListFragment_ViewBinding implements Unbinder {
   private FoldersListFragment target;
   private View addFolderButtonView;

   public FoldersListFragment_ViewBinding(final FoldersListFragment target, View source) {
      this.target = target;
      target.rvFoldersList = Utils.findRequiredViewAsType(source, R.id.rv_folders_list, "field 'rvFoldersList'", RecyclerView.class);
      target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
      // The button is found once and kept, so unbind removes the listener from the same view it
      // was set on.
      View buttonView = Utils.findRequiredView(source, R.id.fab_add_new_folder, "field 'fabAddNewFolder' and method 'onAddNewFolderClicked'");
      target.fabAddNewFolder = Utils.castView(buttonView, R.id.fab_add_new_folder, "field 'fabAddNewFolder'", FloatingActionButton.class);
      this.addFolderButtonView = buttonView;
      buttonView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onAddNewFolderClicked();
         }
      });
   }

   @Override
   public void unbind() {
      FoldersListFragment boundTarget = this.target;
      if (boundTarget != null) {
         this.target = null;
         boundTarget.rvFoldersList = null;
         boundTarget.progressBar = null;
         boundTarget.fabAddNewFolder = null;
         this.addFolderButtonView.setOnClickListener(null);
         this.addFolderButtonView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
