/*
 * Builds the last settings page, whose rows open positions, preset tactics, other apps and the
 * upgrade dialog. Positions and other apps open through SettingsDialogFragment.open, which adds
 * them to the activity's container over the hidden settings, with a back stack entry. Tactics
 * opens as a dialog of this page. The upgrade row is shown only for users who are not premium.
 */
package com.ralsarex.coachboardhockey.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.board.AppPrefs;
import app.injection.BaseView;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.ui.more_apps.MoreAppsFragment;
import com.ralsarex.coachboardhockey.ui.positions.PositionsListFragment;
import com.ralsarex.coachboardhockey.ui.tactics.TacticsFragment;
import com.ralsarex.coachboardhockey.ui.upgrade.UpgradeDialogFragment;

/**
 * The settings tab of the settings: positions, preset tactics, other apps and, for a user who has
 * not upgraded, the upgrade offer.
 */
public class MoreSettingsFragment extends Fragment implements BaseView {

    /**
     * Set through MoreSettingsFragmentAccessor; it must be there before onCreateView, which reads
     * isPremium.
     */
    AppPrefs helper;

    public static MoreSettingsFragment newInstance() {
        return new MoreSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_settings, container, false);
        view.findViewById(R.id.more_settings_positions).setOnClickListener(v ->
                SettingsDialogFragment.open(this, PositionsListFragment.newInstance(), "positionsListFragment"));
        // Unlike the other rows, tactics is shown as a dialog on this page's child manager rather
        // than through open.
        view.findViewById(R.id.more_settings_tactics).setOnClickListener(v ->
                new TacticsFragment().show(getChildFragmentManager(), "tacticsFragment"));
        view.findViewById(R.id.more_settings_more_apps).setOnClickListener(v ->
                SettingsDialogFragment.open(this, MoreAppsFragment.newInstance(), "moreAppsFragment"));

        View upgrade = view.findViewById(R.id.more_settings_upgrade);
        // Premium state is read only when the view is built, so the row's visibility changes only
        // when the view is created again.
        upgrade.setVisibility(helper.isPremium() ? View.GONE : View.VISIBLE);
        upgrade.setOnClickListener(v ->
                UpgradeDialogFragment.showUpgradeDialog(requireActivity().getSupportFragmentManager()));
        return view;
    }
}
