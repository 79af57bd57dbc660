package com.ralsarex.coachboardhockey.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralsarex.coachboardhockey.R;

import board.editor.BoardScreen;

import events.TacticsAppliedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ui.home.RosterFragment;
import ui.home.TabsAdapter;

/**
 * The settings: three tabs, the teams on the board, the board itself (RosterFragment) and more
 * (positions, tactics, other apps, upgrade). It closes once a preset tactic is applied.
 */
public class SettingsDialogFragment extends DialogFragment {

    public static SettingsDialogFragment newInstance() {
        return new SettingsDialogFragment();
    }

    /**
     * Shows a full screen reached from a settings page over the settings, which come back with
     * the back button. MainActivity knows these screens by their back stack names.
     */
    static void open(Fragment page, Fragment screen, String tag) {
        page.requireActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.container, screen, tag)
                .hide(page.requireParentFragment())
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = requireView();
        // The cast requires an AppCompatActivity host, and setSupportActionBar needs one too.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(view.findViewById(R.id.tool_bar));
        // After setSupportActionBar the action bar is the toolbar, so it is not null here.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.title_settings);

        // The tab titles follow this order: teams, team (the board), settings.
        TabsAdapter tabsAdapter = new TabsAdapter(getChildFragmentManager(), activity);
        tabsAdapter.addFragment(TeamsSettingsFragment.newInstance());
        tabsAdapter.addFragment(RosterFragment.newInstance());
        tabsAdapter.addFragment(MoreSettingsFragment.newInstance());

        ViewPager viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(tabsAdapter);
        TabLayout tabLayout = view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The board screen turns its hints back on once the settings are gone.
        FragmentActivity activity = getActivity();
        // The instanceof test also covers a fragment already detached, where getActivity() returns
        // null.
        if (activity instanceof BoardScreen) {
            ((BoardScreen) activity).updateHintVisibilityOnBackStack();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so a tactic applied while stopped does not close the
        // settings.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The default thread mode runs this on the poster's thread. It pops the top entry of the
     * parent manager, which is expected to be these settings.
     */
    @Subscribe
    public void onTacticApplied(TacticsAppliedEvent event) {
        getParentFragmentManager().popBackStack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through the back dispatcher so that it behaves like the back
            // button.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
