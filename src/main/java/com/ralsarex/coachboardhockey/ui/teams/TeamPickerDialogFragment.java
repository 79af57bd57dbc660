/*
 * Lets the user choose the team for one of two slots, picked by the SELECT_TEAM argument: 1 means
 * the primary slot and any other value the secondary. The presenter loads the teams for that slot
 * and hands them back through showTeams into the adapter, or calls showError, which closes the
 * sheet. A tapped team is stored in the repository for that slot, an ActiveTeamChangedEvent is
 * posted whose flag is true only for the primary slot, and the sheet closes.
 */
package com.ralsarex.coachboardhockey.ui.teams;

import repository.PlayerOnBoardRepository;

import app.injection.BaseView;

import events.ActiveTeamChangedEvent;

import ui.home.TeamPresenter;

import adapters.TeamPickerAdapter;

import decoration.DividerDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Team;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

/**
 * Bottom sheet that lets the user pick a team.
 */

public class TeamPickerDialogFragment extends BottomSheetDialogFragment
        implements BaseView, TeamPresenter.RosterView {

    @BindView(R.id.dialog_select_team_toolbar)
    Toolbar toolbar;
    @BindView(R.id.dialog_select_team_recycler)
    RecyclerView recyclerView;

    /**
     * Receives the chosen team; it is used only in onTeamSelected.
     */
    PlayerOnBoardRepository selector;

    /**
     * Attached in onActivityCreated and detached in onDestroyView, around the time the views
     * exist.
     */
    TeamPresenter presenter;

    private TeamPickerAdapter adapter;
    
    Unbinder unbinder;

    private int getSelectTeamArg() {
        // Falls back to 1, the primary slot, when the key is absent; newInstance(2) makes every
        // check below take the secondary branch.
        return getArguments().getInt("SELECT_TEAM", 1);
    }

    private void setupRecycler() {
        adapter = new TeamPickerAdapter();
        // The adapter hands back an untyped item, cast to Team here.
        adapter.setOnItemSelectedListener(item -> {
            onTeamSelected((Team) item);
        });
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.divider));
        recyclerView.setAdapter(adapter);
    }

    private void onTeamSelected(Team team) {
        if (getSelectTeamArg() == 1) {
            selector.setPrimaryTeam(team);
            EventBus.getDefault().post(new ActiveTeamChangedEvent(true));
        } else {
            selector.setSecondaryTeam(team);
            EventBus.getDefault().post(new ActiveTeamChangedEvent(false));
        }
        // One choice closes the sheet, after the repository and the event are updated.
        dismiss();
    }

    public static TeamPickerDialogFragment newInstance(int selectedTeam) {
        TeamPickerDialogFragment f = new TeamPickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("SELECT_TEAM", selectedTeam);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_teampicker, container,
                false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only the layout manager is set here; the adapter is attached later, in
        // onActivityCreated.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void showTeams(List<Team> teams) {
        adapter.setItems(teams);
    }

    @Override
    public void showError() {
        // On a load error the sheet just closes; no message is shown here.
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter is attached before loading so its results can reach showTeams; selector
        // and presenter must be set before this point.
        presenter.attach(this);

        toolbar.setTitle(getResources().getString(R.string.select_team_title));

        // The adapter must exist before the load below, since showTeams writes into it.
        setupRecycler();

        if (getSelectTeamArg() == 1) {
            presenter.loadTeamsForTeamA();
        }
        else {
            presenter.loadTeamsForTeamB();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attach in onActivityCreated and runs before the view fields are cleared.
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
