package com.ralsarex.coachboardhockey.ui.teams;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.ui.widget.PlayerView;

import r1.d_2;

/**
 * Binds the radio button and preview of shape and color rows, and routes radio taps to the
 * holder's onClick.
 */
public class TeamShapesListAdapter$TeamShapesItemItemViewHolder_ViewBinding implements Unbinder {
  private TeamShapesListAdapter.TeamShapesItemItemViewHolder target;

  private View radioClickView;

  public TeamShapesListAdapter$TeamShapesItemItemViewHolder_ViewBinding(
      final TeamShapesListAdapter.TeamShapesItemItemViewHolder target, View source) {
    this.target = target;

    View view;
    view = d_2.d(source, R.id.typeRadio, "field 'tvShapeRadio' and method 'onClick'");
    target.tvShapeRadio = d_2.c(view, R.id.typeRadio, "field 'tvShapeRadio'", RadioButton.class);
    // The clicked view is kept so unbind can remove its listener.
    radioClickView = view;
    view.setOnClickListener(new r1.b_2() {
      @Override
      public void b(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The item layout must contain typeImg and typeRadio.
    target.tvShapeImg = d_2.e(source, R.id.typeImg, "field 'tvShapeImg'", PlayerView.class);
  }

  @Override
  public void unbind() {
    TeamShapesListAdapter.TeamShapesItemItemViewHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShapeRadio = null;
    target.tvShapeImg = null;

    // Removing the listener stops a tap after unbind from reaching a holder whose views are null.
    radioClickView.setOnClickListener(null);
    radioClickView = null;
  }
}
