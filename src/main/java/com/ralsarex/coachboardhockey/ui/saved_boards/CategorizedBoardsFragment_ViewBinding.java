/*
 * Finds the CategorizedBoardsFragment's card, container and title views in the inflated layout and
 * assigns them to its fields. The close icon's clicks are routed to onClearSelectedFolder. unbind
 * nulls each of these fields and detaches the click listener. A cleared target makes any repeated
 * unbind throw.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CategorizedBoardsFragment_ViewBinding implements Unbinder {
  private CategorizedBoardsFragment target;

  private View viewClicked;

  public CategorizedBoardsFragment_ViewBinding(final CategorizedBoardsFragment target, View source) {
    this.target = target;

    target.cvSelectedFolderLayout = Utils.findRequiredViewAsType(source, R.id.cvFiltersLayout, "field 'cvSelectedFolderLayout'", CardView.class);
    target.rlFragmentsContainer = Utils.findRequiredViewAsType(source, R.id.rlFragmentsContainer, "field 'rlFragmentsContainer'", RelativeLayout.class);
    target.tvSelectedFolderName = Utils.findRequiredViewAsType(source, R.id.tvSelectedFilter, "field 'tvSelectedFolderName'", TextView.class);
    // The close icon is looked up once for both the field and the handler, and it is kept in
    // viewClicked so its listener can be removed on unbind.
    View view = Utils.findRequiredView(source, R.id.ivCloseSelectedFilter, "field 'ivCloseSelectedFilter' and method 'onClearSelectedFolder'");
    target.ivCloseSelectedFilter = Utils.castView(view, R.id.ivCloseSelectedFilter, "field 'ivCloseSelectedFilter'", ImageView.class);
    viewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearSelectedFolder();
      }
    });
  }

  @Override
  public void unbind() {
    CategorizedBoardsFragment target = this.target;
    // A null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvSelectedFolderLayout = null;
    target.rlFragmentsContainer = null;
    target.tvSelectedFolderName = null;
    target.ivCloseSelectedFilter = null;

    // Dropping the listener frees the view's reference to the fragment.
    viewClicked.setOnClickListener(null);
    viewClicked = null;
  }
}
