/*
 * Looks up the picker's toolbar and RecyclerView in the inflated layout and assigns them to the
 * fragment's fields. Unbind nulls both fields again and can run only once.
 */
package com.ralsarex.coachboardhockey.ui.teams;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;

import butterknife.internal.Utils;

public class TeamShapesPickerDialogFragment_ViewBinding implements Unbinder {
  private TeamShapesPickerDialogFragment target;

  public TeamShapesPickerDialogFragment_ViewBinding(TeamShapesPickerDialogFragment target,
      View source) {
    this.target = target;

    // Throws if either view is missing or has another type, and the message names the affected
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamShapesPickerDialogFragment target = this.target;
    // The first unbind clears target, so any second call fails here before touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
