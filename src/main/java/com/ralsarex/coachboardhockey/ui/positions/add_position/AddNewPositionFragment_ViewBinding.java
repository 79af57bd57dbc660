/*
 * Fills AddNewPositionFragment's three view fields with views found by id in the source view and
 * routes the save button's clicks to onClick. unbind undoes all of it and may run only once. The
 * constructor is the only place the fields are set.
 */
package com.ralsarex.coachboardhockey.ui.positions.add_position;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AddNewPositionFragment_ViewBinding implements Unbinder {
  private AddNewPositionFragment target;

  private View btnAddNewPositionView;

  public AddNewPositionFragment_ViewBinding(final AddNewPositionFragment target, View source) {
    this.target = target;

    View view;
    target.etNewPositionName = Utils.findRequiredViewAsType(source, R.id.et_new_position_name, "field 'etNewPositionName'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_add_new_position, "field 'btnAddNewPosition' and method 'onClick'");
    target.btnAddNewPosition = Utils.castView(view, R.id.btn_add_new_position, "field 'btnAddNewPosition'", FloatingActionButton.class);
    btnAddNewPositionView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewPositionFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPositionName = null;
    target.toolbar = null;
    target.btnAddNewPosition = null;

    // Removing the listener means the button no longer holds a reference to the fragment.
    btnAddNewPositionView.setOnClickListener(null);
    btnAddNewPositionView = null;
  }
}
