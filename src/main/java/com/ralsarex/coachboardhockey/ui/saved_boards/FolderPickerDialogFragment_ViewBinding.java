/*
 * Binds a FolderPickerDialogFragment's folder RecyclerView from its inflated layout and clears
 * that field on unbind.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;

public class FolderPickerDialogFragment_ViewBinding implements Unbinder {
  private FolderPickerDialogFragment target;

  public FolderPickerDialogFragment_ViewBinding(FolderPickerDialogFragment target, View source) {
    this.target = target;

    // This lookup is required. A layout without the folderList id makes binding fail with an
    // exception naming this field.
    target.rvSelectFolderList = Utils.findRequiredViewAsType(source, R.id.folderList, "field 'rvSelectFolderList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FolderPickerDialogFragment target = this.target;
    // A second unbind finds target null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelectFolderList = null;
  }
}
