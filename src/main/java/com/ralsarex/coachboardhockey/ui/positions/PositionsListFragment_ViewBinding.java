/*
 * Connects a PositionsListFragment to its list, toolbar and add button, and keeps the button view
 * so that unbind can detach its click handler.
 */
package com.ralsarex.coachboardhockey.ui.positions;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the fragment views and sends FAB clicks, with debouncing, to addNewPositionClicked().
 * unbind() may run only once.
 */
public class PositionsListFragment_ViewBinding implements Unbinder {
  private PositionsListFragment target;

  /**
   * Held apart from the target's field, so unbind can still reach the button after target is
   * cleared.
   */
  private View addPositionFabView;

  @UiThread
  public PositionsListFragment_ViewBinding(final PositionsListFragment target, View source) {
    this.target = target;

    target.rvPositionsList = Utils.findRequiredViewAsType(source, R.id.rv_positions_list, "field 'rvPositionsList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click method, so the description names both in the
    // error message if the id is missing.
    View view = Utils.findRequiredView(source, R.id.add_position_fab, "field 'addPositionFab' and method 'addNewPositionClicked'");
    // castView checks the type separately and throws if the view is not a FloatingActionButton.
    target.addPositionFab = Utils.castView(view, R.id.add_position_fab, "field 'addPositionFab'", FloatingActionButton.class);
    addPositionFabView = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, so a quick
    // double tap calls addNewPositionClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewPositionClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPositionsList = null;
    target.toolbar = null;
    target.addPositionFab = null;

    // Removing the listener keeps later taps from reaching a fragment whose views are gone.
    addPositionFabView.setOnClickListener(null);
    addPositionFabView = null;
  }
}
