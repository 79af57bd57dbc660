/*
 * Binds the radio button and PlayerView of a shape or color row, and sends radio clicks through a
 * debouncing listener to the holder's onClick. The radio view is kept so that unbind can detach
 * that listener, and unbind also drops every holder field it set.
 */
package com.ralsarex.coachboardhockey.ui.teams;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.ui.widget.PlayerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamShapesListAdapter$TeamShapesItemItemViewHolder_ViewBinding implements Unbinder {
  private TeamShapesListAdapter.TeamShapesItemItemViewHolder target;

  private View radioClickView;

  public TeamShapesListAdapter$TeamShapesItemItemViewHolder_ViewBinding(
      final TeamShapesListAdapter.TeamShapesItemItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The same view serves as both a field and a click target, so the lookup message names both of
    // them.
    view = Utils.findRequiredView(source, R.id.typeRadio, "field 'typeRadio' and method 'onClick'");
    target.typeRadio = Utils.castView(view, R.id.typeRadio, "field 'typeRadio'", RadioButton.class);
    // Kept so unbind can remove the click listener from this exact view after the holder's fields
    // are gone.
    radioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.typeImg, "field 'typeImg'", PlayerView.class);
  }

  @Override
  public void unbind() {
    TeamShapesListAdapter.TeamShapesItemItemViewHolder target = this.target;
    // Clearing target first makes any repeated unbind throw here instead of calling
    // setOnClickListener on a null radioClickView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRadio = null;
    target.typeImg = null;

    radioClickView.setOnClickListener(null);
    radioClickView = null;
  }
}
