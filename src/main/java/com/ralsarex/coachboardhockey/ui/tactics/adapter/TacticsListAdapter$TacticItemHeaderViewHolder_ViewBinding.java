/*
 * Finds the section-header text view in a header row's item view and stores it on the holder.
 * unbind nulls it and the stored target, so it can succeed only once per binding.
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
public class TacticsListAdapter$TacticItemHeaderViewHolder_ViewBinding implements Unbinder {
  private TacticsListAdapter.TacticItemHeaderViewHolder target;

  public TacticsListAdapter$TacticItemHeaderViewHolder_ViewBinding(TacticsListAdapter.TacticItemHeaderViewHolder target,
      View source) {
    this.target = target;

    // The view lookup fails when the row layout lacks this id or the view there is not a TextView.
    target.tvTacticsSectionHeader = Utils.findRequiredViewAsType(source, R.id.tv_tactics_section_header, "field 'tvTacticsSectionHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    TacticsListAdapter.TacticItemHeaderViewHolder target = this.target;
    // A repeated unbind throws here, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTacticsSectionHeader = null;
  }
}
