/*
 * Lets the user choose a player count for one of two teams, picked by the PC_SELECT_TEAM argument:
 * 1 means the primary team and any other value the secondary. A tapped count is stored in the
 * SettingsStore for that team, a TeamPlayerCountEvent with the store's team for that slot and the
 * count is posted, and the sheet closes. No list of counts is passed to the adapter in this class.
 */
package com.ralsarex.coachboardhockey.ui.teams;

import app.injection.BaseView;

import events.TeamPlayerCountEvent;

import app.board.SettingsStore;

import adapters.PlayerCountAdapter;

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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that lets the user pick the player count of a team.
 */

public class TeamPlayerCountPickerDialogFragment extends BottomSheetDialogFragment
        implements BaseView {

    @BindView(R.id.dialog_player_count_picker_toolbar)
    Toolbar toolbar;
    @BindView(R.id.dialog_player_count_picker_recycler)
    RecyclerView recyclerView;

    /**
     * Holds the counts and the teams; onCountSelected writes a count into it and then reads the
     * team back for the event.
     */
    SettingsStore presenter;

    private PlayerCountAdapter adapter;

    Unbinder unbinder;

    private int getSelectTeamArg() {
        // Falls back to 1, the primary team, when the key is absent; newInstance(2) sends every
        // chosen count to the secondary team.
        return getArguments().getInt("PC_SELECT_TEAM", 1);
    }

    private void setupRecycler() {
        adapter = new PlayerCountAdapter();
        adapter.setOnItemSelectedListener(item -> {
            // The adapter hands back an untyped item, cast to Integer here.
            onCountSelected((Integer) item);
        });
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.divider));
        recyclerView.setAdapter(adapter);
    }

    private void onCountSelected(Integer count) {
        if (getSelectTeamArg() == 1) {
            presenter.setPrimaryPlayerCount(count);
            // The team is read after the count is stored, so the event pairs the store's current
            // team with the new count.
            EventBus.getDefault().post(new TeamPlayerCountEvent(presenter.getPrimaryTeam(), count));
        } else {
            presenter.setSecondaryPlayerCount(count);
            EventBus.getDefault().post(new TeamPlayerCountEvent(presenter.getSecondaryTeam(), count));
        }
        // One choice closes the sheet.
        dismiss();
    }

    public static TeamPlayerCountPickerDialogFragment newInstance(int selectedTeam) {
        TeamPlayerCountPickerDialogFragment f = new TeamPlayerCountPickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PC_SELECT_TEAM", selectedTeam);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_player_count_picker, container,
                false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter is attached later, in onActivityCreated.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        toolbar.setTitle(getResources().getString(R.string.title_max_player_count));

        // Runs after the title is set; the recycler already has its layout manager from
        // onViewCreated.
        setupRecycler();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound toolbar and recycler fields once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
