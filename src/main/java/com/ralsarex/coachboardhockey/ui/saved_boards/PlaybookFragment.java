/*
 * A dialog with two tab pages, all boards and folder-grouped boards, held by a TabsAdapter over
 * child fragments and linked to a TabLayout. Its toolbar becomes the activity's action bar, with
 * the up button routed to the back dispatcher. Between onStart and onStop it listens on the
 * default EventBus. It closes itself on any LoadGameEvent or TacticsAppliedEvent, and on an
 * ExportBoardEvent whose isVideo is true.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.google.android.material.tabs.TabLayout;

import ui.home.TabsAdapter;
import events.LoadGameEvent;
import events.ExportBoardEvent;
import events.TacticsAppliedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlaybookFragment extends DialogFragment {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    Unbinder unbinder;

    TabsAdapter pagerAdapter;


    //############################################################################################
    // Initialization
    //############################################################################################

    public static PlaybookFragment newInstance() {

        Bundle args = new Bundle();

        PlaybookFragment f = new PlaybookFragment();
        f.setArguments(args);
        return f;
    }

    //############################################################################################
    // Fragment lifecycle
    //############################################################################################

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the activity's inflater with attachToRoot false, leaving the dialog
        // machinery to add the view.
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_playbook, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Required for the home button to reach onOptionsItemSelected.
        setHasOptionsMenu(true);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Delegate handling of the toolbar to the Activity
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The cast requires the host to be an AppCompatActivity.
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.add_existing_board);

        // The child fragment manager makes the tab pages owned by this dialog, not by the
        // activity.
        pagerAdapter = new TabsAdapter(getChildFragmentManager(), getActivity(),
                R.string.all_boards, R.string.folders);
        pagerAdapter.addFragment(BoardsFragment.newInstance());
        pagerAdapter.addFragment(CategorizedBoardsFragment.newInstance());

        viewPager.setAdapter(pagerAdapter);
        // The same colour is given for the normal and selected states, so tab text looks identical
        // whether or not the tab is selected.
        tabLayout.setTabTextColors(getActivity().getResources().getColor(R.color.colorPrimary), getActivity().getResources().getColor(R.color.colorPrimary));

        // Now that both the tablayout and viewpager components are ready, we can link them together
        tabLayout.setupWithViewPager(viewPager);

        // An extra listener that moves the pager to the selected tab's index on each selection.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listening only while started means events posted while the dialog is stopped do not
        // dismiss it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe
    public void onBoardSelectedEvent(LoadGameEvent event) {
        dismiss();
    }

    @Subscribe
    public void onTacticSelected(TacticsAppliedEvent event) {
        dismiss();
    }

    /**
     * EventBus dispatches by parameter type, so this overload receives only ExportBoardEvent. Only
     * video exports close the dialog; other exports leave it open.
     */
    @Subscribe
    public void onBoardSelectedEvent(ExportBoardEvent event) {
        if (event.isVideo()) {
            dismiss();
        }
    }

    // Wiring activity's back button to back stack
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        // Every item is reported as handled, whatever its id.
        return true;
    }

}
