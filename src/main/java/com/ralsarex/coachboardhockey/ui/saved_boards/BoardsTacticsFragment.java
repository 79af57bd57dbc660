/*
 * Hosts the saved-boards screen: a toolbar with an up button over two tabs in a ViewPager, one
 * listing all boards and one grouped by folder, each a child fragment. Between onStart and onStop
 * it listens on the event bus. It dismisses itself when a board is loaded or edited, when a tactic
 * is applied, or when an export with its video flag set is posted, so a choice in either tab
 * closes the screen. The up button goes to the activity's back handling.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import events.ExportBoardEvent;
import events.LoadGameEvent;
import events.TacticsAppliedEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.Subscribe;

import ui.home.TabsAdapter;

public class BoardsTacticsFragment extends DialogFragment {

    @BindView(R.id.viewpager) ViewPager viewPager;
    @BindView(R.id.tabs) TabLayout tabLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Built in onActivityCreated on the child fragment manager, so the tab fragments live inside
     * this one.
     */
    TabsAdapter pagerAdapter;
    Unbinder unbinder;

    public static BoardsTacticsFragment newInstance() {
        Bundle bundle = new Bundle();
        BoardsTacticsFragment fragment = new BoardsTacticsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().
                inflate(R.layout.layout_fragment_boards_tactics, container, false);

        unbinder = ButterKnife.bind(this, v);
        // Enables the options menu so the toolbar home button reaches onOptionsItemSelected.
        this.setHasOptionsMenu(true);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        AppCompatActivity activity = ((AppCompatActivity) getActivity());
        // The cast fails if the host is not an AppCompatActivity.
        activity.setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar's bar only after the setSupportActionBar call
        // above.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.boardsTactics);

        // One tab for all saved boards, one for boards grouped by folder
        pagerAdapter = new TabsAdapter(getChildFragmentManager(), getActivity(),
                R.string.all_boards, R.string.folders);
        // Pages are added in the same order as the two title ids above.
        pagerAdapter.addFragment(BoardListDialogFragment.newInstance());
        pagerAdapter.addFragment(CategorizedBoardsListFragment.newInstance());

        viewPager.setAdapter(pagerAdapter);
        // The first color is for unselected tabs, the second for the selected one.
        tabLayout.setTabTextColors(getActivity().getResources().getColor(android.R.color.primary_text_light),
                getActivity().getResources().getColor(android.R.color.white));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener (new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab tap moves the pager to the page with the same index.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if run twice; onCreateView sets unbinder once per view.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus registration follows the onStart/onStop pair, so events arrive only between them.
        App.getEventBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        App.getEventBus().unregister(this);
    }

    @Subscribe
    public void onBoardSelectedEvent(LoadGameEvent event) {
        // Loading or editing a board from either tab closes this screen.
        dismiss();
    }

    @Subscribe
    public void onTacticSelected(TacticsAppliedEvent event) {
        dismiss();
    }

    @Subscribe
    public void onBoardSelectedEvent(ExportBoardEvent event) {
        // Exports without the video flag leave the screen open.
        if(event.isVideo()) {
            dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item gets extra handling; every item, home included, still goes on to
        // super, and its result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
