package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;

/**
 * Binds the fragment's list, progress bar and empty-state text by id.
 */
public class BoardListDialogFragment_ViewBinding implements Unbinder {
  private BoardListDialogFragment target;

  public BoardListDialogFragment_ViewBinding(BoardListDialogFragment target, View source) {
    this.target = target;

    target.boardListRecyclerView = butterknife.a.c_2.b(source, R.id.boardListRecyclerView, "field 'boardListRecyclerView'", RecyclerView.class);
    target.progressBar = butterknife.a.c_2.b(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.tvBoardListEmpty = butterknife.a.c_2.b(source, R.id.tvBoardListEmpty, "field 'tvBoardListEmpty'", TextView.class);
  }

  @Override
  public void a() {
    BoardListDialogFragment target = this.target;
    // A second unbind throws, so it must be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the destroyed view tree can be released.
    target.boardListRecyclerView = null;
    target.progressBar = null;
    target.tvBoardListEmpty = null;
  }
}
