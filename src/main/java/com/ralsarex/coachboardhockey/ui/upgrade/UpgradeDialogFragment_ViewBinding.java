/*
 * Binds an UpgradeDialogFragment to its inflated layout: the constructor looks up the price text
 * and the upgrade button by id and stores them in the fragment's fields, and unbind clears them
 * again.
 */
package com.ralsarex.coachboardhockey.ui.upgrade;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;

public class UpgradeDialogFragment_ViewBinding implements Unbinder {

  private UpgradeDialogFragment target;

  public UpgradeDialogFragment_ViewBinding(UpgradeDialogFragment target, View source) {
    this.target = target;

    target.forJustTextView = Utils
        .findRequiredViewAsType(source, R.id.upgrade_for_just_textview, "field 'forJustTextView'", TextView.class);
    target.upgradeBtn = Utils
        .findRequiredViewAsType(source, R.id.upgrade_btn, "field 'upgradeBtn'", Button.class);
  }

  @Override
  public void unbind() {
    UpgradeDialogFragment target = this.target;
    // Each binding can be unbound only once, because the first call nulls the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.forJustTextView = null;
    target.upgradeBtn = null;
  }
}
