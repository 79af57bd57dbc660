/*
 * Connects the fragment's two view fields to views found by ID under a given root, and clears them
 * again on unbind. The constructor fails if either ID is absent or has the wrong type.
 */
package com.ralsarex.coachboardhockey.ui.tactics;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;

public class TacticsListDialogFragment_ViewBinding implements Unbinder {
  private TacticsListDialogFragment target;

  public TacticsListDialogFragment_ViewBinding(TacticsListDialogFragment target, View source) {
    this.target = target;

    target.rvTacticsList = Utils.findRequiredViewAsType(source, R.id.rvTacticsList, "field 'rvTacticsList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TacticsListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw at the check above.
    this.target = null;

    target.rvTacticsList = null;
    target.progressBar = null;
  }
}
