/*
 * Binds the toolbar, tab layout and view pager of the boards screen from its layout and clears
 * them on unbind, in the form ButterKnife generates. Lookups throw on a missing id or wrong view
 * type, and a second unbind throws because target is nulled by the first.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import com.ralsarex.coachboardhockey.R;

public class BoardsTacticsFragment_ViewBinding implements Unbinder {
  private BoardsTacticsFragment target;

  public BoardsTacticsFragment_ViewBinding(BoardsTacticsFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BoardsTacticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.toolbar = null;
  }
}
