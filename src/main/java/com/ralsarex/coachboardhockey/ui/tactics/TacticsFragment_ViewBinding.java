/*
 * Looks up the fragment's tactics list and progress bar in the given root view and writes them
 * into its fields. unbind clears those fields again and may run only once.
 */
package com.ralsarex.coachboardhockey.ui.tactics;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class TacticsFragment_ViewBinding implements Unbinder {
  private TacticsFragment target;

  public TacticsFragment_ViewBinding(TacticsFragment target, View source) {
    this.target = target;

    // The view lookup fails if the id is absent from the layout or has another type, and the
    // quoted field name appears in the error.
    target.rvTacticsList = Utils.findRequiredViewAsType(source, R.id.tactics_list, "field 'rvTacticsList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TacticsFragment target = this.target;
    // Because the target was nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTacticsList = null;
    target.progressBar = null;
  }
}
