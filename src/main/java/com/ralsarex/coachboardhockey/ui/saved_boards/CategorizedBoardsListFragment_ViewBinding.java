/*
 * Connects a CategorizedBoardsListFragment to views found under a source view. The constructor
 * stores three required views in the fragment's fields and wires the close icon's clicks to
 * onClearSelectedFolder, and unbind later clears those fields and the listener. The fragment can
 * use those fields only between construction and unbind, and unbind may run only once.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;

public class CategorizedBoardsListFragment_ViewBinding implements Unbinder {
  private CategorizedBoardsListFragment target;

  private View viewCloseSelectedFilter;

  public CategorizedBoardsListFragment_ViewBinding(final CategorizedBoardsListFragment target,
      View source) {
    this.target = target;

    View view;
    target.cvSelectedFolderLayout = Utils.findRequiredViewAsType(source, R.id.cvSelectedFolderLayout, "field 'cvSelectedFolderLayout'", CardView.class);
    target.rlFragmentsContainer = Utils.findRequiredViewAsType(source, R.id.rlFragmentsContainer, "field 'rlFragmentsContainer'", RelativeLayout.class);
    target.tvSelectedFolderName = Utils.findRequiredViewAsType(source, R.id.tvSelectedFolderName, "field 'tvSelectedFolderName'", TextView.class);
    // Looked up once as a plain View so the same instance can be cast into the fragment field and
    // also keep the click listener. The description string names the field and method in the
    // exception raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_close_selected_fiter, "field 'ivCloseSelectedFilter' and method 'onClearSelectedFolder'");
    target.ivCloseSelectedFilter = Utils.castView(view, R.id.iv_close_selected_fiter, "field 'ivCloseSelectedFilter'", ImageView.class);
    viewCloseSelectedFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClearSelectedFolder();
      }
    });
  }

  @Override
  public void unbind() {
    CategorizedBoardsListFragment target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvSelectedFolderLayout = null;
    target.rlFragmentsContainer = null;
    target.tvSelectedFolderName = null;
    target.ivCloseSelectedFilter = null;

    viewCloseSelectedFilter.setOnClickListener(null);
    viewCloseSelectedFilter = null;
  }
}
