/*
 * Binds the board list fragment's recycler view, progress bar and empty-state text from its layout
 * and clears them on unbind, in ButterKnife's generated form. A missing id or a view of the wrong
 * type makes the constructor throw; unbind nulls the three fields and throws if called again.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;

public class BoardListDialogFragment_ViewBinding implements Unbinder {
  private BoardListDialogFragment target;

  public BoardListDialogFragment_ViewBinding(BoardListDialogFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the lookup's error message.
    target.boardListRecyclerView = Utils.findRequiredViewAsType(source, R.id.boardListRecyclerView, "field 'boardListRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.tvBoardListEmpty = Utils.findRequiredViewAsType(source, R.id.tvBoardListEmpty, "field 'tvBoardListEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    BoardListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boardListRecyclerView = null;
    target.progressBar = null;
    target.tvBoardListEmpty = null;
  }
}
