/*
 * Fills the list and toolbar fields of a MoreAppsFragment from its inflated view, and clears them
 * again in unbind.
 */
package com.ralsarex.coachboardhockey.ui.more_apps;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;

public class MoreAppsFragment_ViewBinding implements Unbinder {
  private MoreAppsFragment target;

  @UiThread
  public MoreAppsFragment_ViewBinding(MoreAppsFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, using the quoted field text in its message, if the
    // layout lacks the id or the view has another type.
    target.rvAppsList = Utils.findRequiredViewAsType(source, R.id.rv_apps_list, "field 'rvAppsList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAppsFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAppsList = null;
    target.toolbar = null;
  }
}
