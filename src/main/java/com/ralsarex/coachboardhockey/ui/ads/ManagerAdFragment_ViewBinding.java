/*
 * Looks up the toolbar and the more button in the inflated view and writes them into the
 * fragment's fields. findRequiredViewAsType throws if a view is missing or has the wrong type.
 * unbind clears those fields and the target reference.
 */
package com.ralsarex.coachboardhockey.ui.ads;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;

import butterknife.internal.Utils;

public class ManagerAdFragment_ViewBinding implements Unbinder {
  private ManagerAdFragment target;

  @UiThread
  public ManagerAdFragment_ViewBinding(ManagerAdFragment target, View source) {
    this.target = target;

    target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.moreBtn = (Button) Utils.findRequiredViewAsType(source, R.id.manager_ad_more_btn, "field 'moreBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerAdFragment target = this.target;
    // A second unbind call finds target null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.moreBtn = null;
  }
}
