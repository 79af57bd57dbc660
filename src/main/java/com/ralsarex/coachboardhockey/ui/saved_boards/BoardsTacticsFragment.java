package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import hockey.board.core.events.BoardOpenEvent;
import hockey.board.core.events.BoardSelectedEvent;
import hockey.board.core.events.TacticSelectedEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.ui.tactics.adapter.TacticsPagerAdapter;

/**
 * Hosts the tab pager and closes itself when a board, a tactic or a video board is opened.
 */
public class BoardsTacticsFragment extends android.support.v4.app.f {

    @BindView(R.id.viewpager) ViewPager viewPager;
    @BindView(R.id.tabs) TabLayout tabLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;

    TacticsPagerAdapter pagerAdapter;
    Unbinder unbinder;

    public static BoardsTacticsFragment newInstance() {
        Bundle bundle = new Bundle();
        BoardsTacticsFragment fragment = new BoardsTacticsFragment();
        fragment.m (bundle);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = w().getLayoutInflater().
                inflate(R.layout.layout_fragment_boards_tactics, container, false);

        unbinder = ButterKnife.a(this, v);
        // Enables the options menu so the toolbar home button reaches b(MenuItem).
        this.h(true);
        return v;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);


        android.support.v7.app.c_2 activity = ((android.support.v7.app.c_2)w());
        // The cast fails if the host is not the support app activity type shown.
        activity.a(toolbar);
        activity.P().d(true);
        activity.P().e(true);
        activity.P().a(R.string.boardsTactics);

        // One tab for all saved boards, one for boards grouped by folder
        pagerAdapter = new TacticsPagerAdapter(C(), w());
        pagerAdapter.addFragment(BoardListDialogFragment.newInstance());
        pagerAdapter.addFragment(CategorizedBoardsListFragment.newInstance());

        viewPager.setAdapter(pagerAdapter);
        // Text colours for unselected and selected tabs.
        tabLayout.a(w().getResources().getColor(android.R.color.primary_text_light),
                w().getResources().getColor(android.R.color.white));
        tabLayout.setupWithViewPager(viewPager);
        // Selecting a tab moves the pager to that tab's index.
        tabLayout.setOnTabSelectedListener (new TabLayout.c_2() {
            @Override
            public void c(TabLayout.f tab) {
                viewPager.setCurrentItem(tab.d());
            }

            @Override
            public void a(TabLayout.f tab) {}

            @Override
            public void b(TabLayout.f tab) {}

        });

    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    @Override
    public void i0() {
        super.i0();
        unbinder.a();
    }

    @Override
    public void m0() {
        super.m0();
        // Bus registration follows the m0/n0 pair, so events arrive only between them.
        App.getBus().b(this);
    }

    @Override
    public void n0() {
        super.n0();
        App.getBus().c(this);
    }

    @b.f.a.h
    public void onBoardSelectedEvent(BoardSelectedEvent event) {
        z0();
    }

    @b.f.a.h
    public void onTacticSelected(TacticSelectedEvent event) {
        z0();
    }

    /**
     * Exporting a plain board leaves the pager open; only video boards close it.
     */
    @b.f.a.h
    public void onBoardSelectedEvent(BoardOpenEvent event) {
        if(event.isVideo()) {
            z0();
        }
    }

    @Override
    public boolean b(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button behaves like back, then the default handling still runs.
                w().onBackPressed();
                break;
        }
        return super.b(item);
    }
}
