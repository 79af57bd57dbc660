/*
 * Looks up the playbook's pager, tabs and toolbar in the inflated layout and assigns them to its
 * fields. unbind nulls them and throws if the bindings were already cleared. No click handlers are
 * bound, so there is no listener to remove.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class PlaybookFragment_ViewBinding implements Unbinder {
  private PlaybookFragment target;

  public PlaybookFragment_ViewBinding(PlaybookFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PlaybookFragment target = this.target;
    // A null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.toolbar = null;
  }
}
