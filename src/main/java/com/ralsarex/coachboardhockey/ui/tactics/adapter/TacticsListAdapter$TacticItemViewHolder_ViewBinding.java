/*
 * Finds the tactic-name text view in a tactic row's item view and stores it on the holder. unbind
 * clears both the field and the target.
 */
package com.ralsarex.coachboardhockey.ui.tactics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class TacticsListAdapter$TacticItemViewHolder_ViewBinding implements Unbinder {
  private TacticsListAdapter.TacticItemViewHolder target;

  public TacticsListAdapter$TacticItemViewHolder_ViewBinding(TacticsListAdapter.TacticItemViewHolder target,
      View source) {
    this.target = target;

    // The view lookup fails if the layout has no such id or the view is not a TextView.
    target.tvTacticName = Utils.findRequiredViewAsType(source, R.id.tv_tactic_name, "field 'tvTacticName'", TextView.class);
  }

  @Override
  public void unbind() {
    TacticsListAdapter.TacticItemViewHolder target = this.target;
    // Because the first unbind set the target to null, a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTacticName = null;
  }
}
