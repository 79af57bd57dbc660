package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;

/**
 * Binds the pager, tabs and toolbar views by id.
 */
public class BoardsTacticsFragment_ViewBinding implements Unbinder {
  private BoardsTacticsFragment target;

  public BoardsTacticsFragment_ViewBinding(BoardsTacticsFragment target, View source) {
    this.target = target;

    target.viewPager = butterknife.a.c_2.b(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = butterknife.a.c_2.b(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.toolbar = butterknife.a.c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void a() {
    BoardsTacticsFragment target = this.target;
    // Unbinding twice throws, so each binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the destroyed views can be released.
    target.viewPager = null;
    target.tabLayout = null;
    target.toolbar = null;
  }
}
