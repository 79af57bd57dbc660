/*
 * Sets the row view holder's five view fields from an inflated row layout and clears them on
 * unbind, in the form ButterKnife generates for @BindView fields. The constructor looks up each id
 * in the source view and casts it to the field's type; unbind nulls the same five fields.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;

public class BoardListAdapter$BoardItemViewHolder_ViewBinding implements Unbinder {
  private BoardListAdapter.BoardItemViewHolder target;

  public BoardListAdapter$BoardItemViewHolder_ViewBinding(BoardListAdapter.BoardItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, and the quoted
    // text names the field in that error.
    target.ivBoardImage = Utils.findRequiredViewAsType(source, R.id.ivBoardListItemImage, "field 'ivBoardImage'", ImageView.class);
    target.ivBoardVideoImage = Utils.findRequiredViewAsType(source, R.id.ivBoardListItemVideoImage, "field 'ivBoardVideoImage'", ImageView.class);
    target.tvBoardName = Utils.findRequiredViewAsType(source, R.id.tvBoardName, "field 'tvBoardName'", TextView.class);
    target.tvBoardNotes = Utils.findRequiredViewAsType(source, R.id.tvBoardNotes, "field 'tvBoardNotes'", TextView.class);
    target.ivContextMenuIcon = Utils.findRequiredViewAsType(source, R.id.ivContextMenuIcon, "field 'ivContextMenuIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BoardListAdapter.BoardItemViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBoardImage = null;
    target.ivBoardVideoImage = null;
    target.tvBoardName = null;
    target.tvBoardNotes = null;
    target.ivContextMenuIcon = null;
  }
}
