/*
 * Finds the header holder's section-title TextView in its item view and stores it on the holder,
 * then nulls that reference again when unbind is called.
 */
package com.ralsarex.coachboardhockey.ui.teams;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;

import butterknife.internal.Utils;

public class TeamShapesListAdapter$TeamShapesItemHeaderViewHolder_ViewBinding implements Unbinder {
  private TeamShapesListAdapter.TeamShapesItemHeaderViewHolder target;

  public TeamShapesListAdapter$TeamShapesItemHeaderViewHolder_ViewBinding(
      TeamShapesListAdapter.TeamShapesItemHeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no TextView with this id, and the error message names the field.
    target.tvTacticsSectionHeader = Utils.findRequiredViewAsType(source, R.id.tacticsSectionHeader, "field 'tvTacticsSectionHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamShapesListAdapter.TeamShapesItemHeaderViewHolder target = this.target;
    // Because target is cleared just after this check, a second unbind call throws here instead of
    // touching fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTacticsSectionHeader = null;
  }
}
