/*
 * Looks up the BoardsFragment's required views in an inflated layout and assigns them to its
 * fields. It also sends clicks on the add button to onAddNewPlayClicked. unbind reverses this: it
 * nulls those fields and removes the click listener. The target reference is cleared on the first
 * unbind, so a second call throws instead of running twice.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BoardsFragment_ViewBinding implements Unbinder {
  private BoardsFragment target;

  private View viewClicked;

  public BoardsFragment_ViewBinding(final BoardsFragment target, View source) {
    this.target = target;

    target.boardListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvBoards, "field 'boardListRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.layoutBoardListEmpty = Utils.findRequiredViewAsType(source, R.id.layoutBoardListEmpty, "field 'layoutBoardListEmpty'", LinearLayout.class);
    target.tvAddBoardsHint = Utils.findRequiredViewAsType(source, R.id.tvBoardListEmpty2, "field 'tvAddBoardsHint'", TextView.class);
    // One lookup serves both the fab field and the click handler, and the view is kept in
    // viewClicked so unbind can detach its listener later.
    View view = Utils.findRequiredView(source, R.id.fabAddNewPlay, "field 'fabAddNewPlay' and method 'onAddNewPlayClicked'");
    target.fabAddNewPlay = Utils.castView(view, R.id.fabAddNewPlay, "field 'fabAddNewPlay'", FloatingActionButton.class);
    viewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNewPlayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BoardsFragment target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boardListRecyclerView = null;
    target.progressBar = null;
    target.layoutBoardListEmpty = null;
    target.tvAddBoardsHint = null;
    target.fabAddNewPlay = null;

    // The listener's anonymous class captures the fragment, so removing it releases that reference
    // from the view.
    viewClicked.setOnClickListener(null);
    viewClicked = null;
  }
}
