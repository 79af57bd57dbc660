package com.ralsarex.coachboardhockey.ui.board_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;

import r1.b_2;
import r1.d_2;

/**
 * View binder for the board details fragment.
 */
public class BoardDetailsFragment_ViewBinding implements Unbinder {
  private BoardDetailsFragment target;

  private View editBoardButton;
  private View closeViewButton;

  @UiThread
  public BoardDetailsFragment_ViewBinding(final BoardDetailsFragment target, View source) {
    this.target = target;

    target.titleTextView = (TextView) d_2.e(source, R.id.board_details_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = (TextView) d_2.e(source, R.id.board_details_description, "field 'descriptionTextView'", TextView.class);
    target.pointsTextView = (TextView) d_2.e(source, R.id.board_details_points, "field 'pointsTextView'", TextView.class);
    target.progressionsTextView = (TextView) d_2.e(source, R.id.board_details_progressions, "field 'progressionsTextView'", TextView.class);
    target.foldersTextView = (TextView) d_2.e(source, R.id.board_details_folders, "field 'foldersTextView'", TextView.class);
    
    View view;
    
    // Each button is kept in a field so unbind can remove its listener later.
    view = d_2.d(source, R.id.board_details_edit_board_btn, "method 'editBoard'");
    editBoardButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.editBoard();
      }
    });
    
    view =
    d_2.d(source, R.id.board_details_close_view_btn, "method 'closeView'");
    closeViewButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.closeView();
      }
    });
    
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.pointsTextView = null;
    target.progressionsTextView = null;
    target.foldersTextView = null;
    
    // Removing the listeners stops a click after unbind from calling into the fragment, whose
    // views are then null.
    editBoardButton.setOnClickListener(null);
    editBoardButton = null;
    closeViewButton.setOnClickListener(null);
    closeViewButton = null;
  }
}
