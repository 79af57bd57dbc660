/*
 * Builds the teams page of the settings, with one set of rows for team A (1) and one for team B
 * (2). The team and player-count rows open picker dialogs on this page's child manager. The shape
 * rows and the team list open as full screens through SettingsDialogFragment.open. The two team
 * names come from playerOnBoardRepository. They are filled in when the view is built, and again on
 * each ActiveTeamChangedEvent received while the page is started.
 */
package com.ralsarex.coachboardhockey.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.board.AppPrefs;
import app.board.SettingsStore;
import app.injection.BaseView;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.ui.teams.TeamListFragment;
import com.ralsarex.coachboardhockey.ui.teams.TeamPickerDialogFragment;
import com.ralsarex.coachboardhockey.ui.teams.TeamPlayerCountPickerDialogFragment;
import com.ralsarex.coachboardhockey.ui.teams.TeamShapesPickerDialogFragment;

import events.ActiveTeamChangedEvent;

import messaging.Messenger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.sql.SQLException;

import repository.PlayerOnBoardRepository;

/**
 * The teams tab of the settings: for team A (1) and team B (2), the team on the board, its player
 * count and its shape and colour; and the list of all teams.
 */
public class TeamsSettingsFragment extends Fragment implements BaseView {

    /**
     * Injected fields, set before onCreateView, which uses settingsStore and
     * playerOnBoardRepository.
     */
    SettingsStore settingsStore;
    Messenger messenger;
    PlayerOnBoardRepository playerOnBoardRepository;
    AppPrefs appPrefs;

    private TextView teamAView;
    private TextView teamBView;

    public static TeamsSettingsFragment newInstance() {
        return new TeamsSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teams_settings, container, false);
        teamAView = view.findViewById(R.id.teams_settings_team_a);
        teamBView = view.findViewById(R.id.teams_settings_team_b);

        // Team A opens its picker with 1 and team B with 2. Both pickers use the same tag.
        teamAView.setOnClickListener(v -> TeamPickerDialogFragment.newInstance(1).show(getChildFragmentManager(), "teamPicker"));
        teamBView.setOnClickListener(v -> TeamPickerDialogFragment.newInstance(2).show(getChildFragmentManager(), "teamPicker"));
        view.findViewById(R.id.teams_settings_count_a).setOnClickListener(v ->
                TeamPlayerCountPickerDialogFragment.newInstance(1).show(getChildFragmentManager(), "playerCountPicker"));
        view.findViewById(R.id.teams_settings_count_b).setOnClickListener(v ->
                TeamPlayerCountPickerDialogFragment.newInstance(2).show(getChildFragmentManager(), "playerCountPicker"));
        // The current shape and colour are read from settingsStore at tap time, so the screen
        // starts from the values saved last. Home is used for team A and away for team B.
        view.findViewById(R.id.teams_settings_shape_a).setOnClickListener(v -> SettingsDialogFragment.open(this,
                TeamShapesPickerDialogFragment.newInstance(1, settingsStore.getHomeShape(), settingsStore.getHomeColor()), "teamShapesFragment"));
        view.findViewById(R.id.teams_settings_shape_b).setOnClickListener(v -> SettingsDialogFragment.open(this,
                TeamShapesPickerDialogFragment.newInstance(2, settingsStore.getAwayShape(), settingsStore.getAwayColor()), "teamShapesFragment"));
        view.findViewById(R.id.teams_settings_manage).setOnClickListener(v ->
                SettingsDialogFragment.open(this, TeamListFragment.newInstance(), "teamListFragment"));

        // The names are filled in at once here, because events only arrive while the page is
        // started.
        showTeams();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is kept between onStart and onStop, so events posted while the page is
        // stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers on the UI thread, which showTeams needs because it sets TextView text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveTeamChanged(ActiveTeamChangedEvent event) {
        showTeams();
    }

    /**
     * Names the teams on the board; if they cannot be read, the rows keep their prompt.
     */
    private void showTeams() {
        // Both names come from one try block, so if reading team A fails, team B is not set
        // either.
        try {
            teamAView.setText(playerOnBoardRepository.getTeamA().getName());
            teamBView.setText(playerOnBoardRepository.getTeamB().getName());
        } catch (SQLException e) {
            // On failure the rows keep whatever text they had, and nothing is shown to the user.
            e.printStackTrace();
        }
    }
}
