/*
 * Binds the folder selection fragment's toolbar, list and add button from the inflated layout.
 * Clicks on the add button are forwarded to onAddNewFolderClicked. unbind clears the three fields
 * and the listener. It throws if the bindings were already cleared.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FoldersSelectionFragment_ViewBinding implements Unbinder {
  private FoldersSelectionFragment target;

  private View viewClicked;

  public FoldersSelectionFragment_ViewBinding(final FoldersSelectionFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.rvSelectFolderList = Utils.findRequiredViewAsType(source, R.id.rvSelectFolderList, "field 'rvSelectFolderList'", RecyclerView.class);
    // One lookup feeds both the field and the handler, and the view is kept so unbind can remove
    // its listener.
    View view = Utils.findRequiredView(source, R.id.fabAdd, "field 'fabAddNewFolder' and method 'onAddNewFolderClicked'");
    target.fabAddNewFolder = Utils.castView(view, R.id.fabAdd, "field 'fabAddNewFolder'", FloatingActionButton.class);
    viewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNewFolderClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FoldersSelectionFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvSelectFolderList = null;
    target.fabAddNewFolder = null;

    viewClicked.setOnClickListener(null);
    viewClicked = null;
  }
}
