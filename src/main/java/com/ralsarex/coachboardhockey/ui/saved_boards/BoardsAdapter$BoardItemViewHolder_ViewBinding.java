/*
 * Fills the five view fields of a BoardItemViewHolder from its row view and clears them again on
 * unbind. It sets no click listeners, since the holder attaches the listeners for the row and the
 * menu icon itself.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;

public class BoardsAdapter$BoardItemViewHolder_ViewBinding implements Unbinder {
  private BoardsAdapter.BoardItemViewHolder target;

  public BoardsAdapter$BoardItemViewHolder_ViewBinding(BoardsAdapter.BoardItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or holds another view type, so a
    // mismatched layout shows up when the first row is built.
    target.ivBoardImage = Utils.findRequiredViewAsType(source, R.id.iv_board_image, "field 'ivBoardImage'", ImageView.class);
    target.ivBoardVideoImage = Utils.findRequiredViewAsType(source, R.id.iv_board_video_image, "field 'ivBoardVideoImage'", ImageView.class);
    target.tvBoardName = Utils.findRequiredViewAsType(source, R.id.tv_board_name, "field 'tvBoardName'", TextView.class);
    target.tvBoardNotes = Utils.findRequiredViewAsType(source, R.id.tv_board_notes, "field 'tvBoardNotes'", TextView.class);
    target.ivContextMenuIcon = Utils.findRequiredViewAsType(source, R.id.iv_context_menu_icon, "field 'ivContextMenuIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BoardsAdapter.BoardItemViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBoardImage = null;
    target.ivBoardVideoImage = null;
    target.tvBoardName = null;
    target.tvBoardNotes = null;
    target.ivContextMenuIcon = null;
  }
}
