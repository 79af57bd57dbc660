/*
 * Binds the fragment's five TextViews by id and attaches click listeners that call editBoard and
 * closeView. The two button views are kept so unbind can detach their listeners. unbind also nulls
 * the fragment's view fields and this binding's target.
 */
package com.ralsarex.coachboardhockey.ui.board_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * View binder for the board details fragment.
 */
public class BoardDetailsFragment_ViewBinding implements Unbinder {
  private BoardDetailsFragment target;

  /**
   * These references exist only so unbind can remove the listeners set below.
   */
  private View editBoardButton;
  private View closeViewButton;

  @UiThread
  public BoardDetailsFragment_ViewBinding(final BoardDetailsFragment target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.board_details_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.board_details_description, "field 'descriptionTextView'", TextView.class);
    target.pointsTextView = Utils.findRequiredViewAsType(source, R.id.board_details_points, "field 'pointsTextView'", TextView.class);
    target.progressionsTextView = Utils.findRequiredViewAsType(source, R.id.board_details_progressions, "field 'progressionsTextView'", TextView.class);
    target.foldersTextView = Utils.findRequiredViewAsType(source, R.id.board_details_folders, "field 'foldersTextView'", TextView.class);
    
    View view;
    
    view = Utils.findRequiredView(source, R.id.board_details_edit_board_btn, "method 'editBoard'");
    editBoardButton = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // does not call editBoard twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final constructor parameter, not this.target, so it would
        // still reach the fragment after target is cleared. unbind therefore removes the listener
        // itself.
        target.editBoard();
      }
    });
    
    view =
    Utils.findRequiredView(source, R.id.board_details_close_view_btn, "method 'closeView'");
    closeViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeView();
      }
    });
    
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardDetailsFragment target = this.target;
    // A second unbind call throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.pointsTextView = null;
    target.progressionsTextView = null;
    target.foldersTextView = null;
    
    // Clearing the listeners stops the buttons from holding callbacks that reference the fragment
    // after unbinding.
    editBoardButton.setOnClickListener(null);
    editBoardButton = null;
    closeViewButton.setOnClickListener(null);
    closeViewButton = null;
  }
}
