/*
 * Shows the shape-and-color list for one team, using its toolbar as the activity's action bar with
 * an up arrow that acts as back. newInstance packs the team id, shape and color into the
 * arguments. onCreateView binds the views, onActivityCreated builds the adapter from the shape and
 * color passed in, and onDestroyView releases the bindings. The presenter field is set from
 * outside, and onSelectionChanged writes through it for teams 1 and 2.
 */
package com.ralsarex.coachboardhockey.ui.teams;

import app.injection.BaseView;

import events.TeamColorChangedEvent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.board.SettingsStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;

import decoration.DividerDecoration;

import org.greenrobot.eventbus.EventBus;

/**
 * Full-screen picker that writes the team's shape and color to the SettingsStore and posts a
 * TeamColorChangedEvent on every change.
 */
public class TeamShapesPickerDialogFragment extends Fragment implements TeamShapesListAdapter.SelectionListener, BaseView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    SettingsStore presenter;
    Unbinder unbinder;

    private TeamShapesListAdapter adapter;

    /**
     * A key missing from the arguments reads as 1, which means team one, shape 1 and color 1.
     */
    private int getSelectedTeamId() {
        return getArguments().getInt("TC_SELECT_TEAM_ID", 1);
    }

    private int getSelectedShape() {
        return getArguments().getInt("TC_SELECT_SHAPE", 1);
    }

    private int getSelectedColor() {
        return getArguments().getInt("TC_SELECT_COLOR", 1);
    }

    /**
     * The Bundle keeps these values when the system recreates the fragment, so the getters above
     * still find them.
     */
    public static TeamShapesPickerDialogFragment newInstance(int teamId, int shape,int color) {
        Bundle args = new Bundle();
        args.putInt("TC_SELECT_TEAM_ID", teamId);
        args.putInt("TC_SELECT_SHAPE", shape);
        args.putInt("TC_SELECT_COLOR", color);
        TeamShapesPickerDialogFragment fragment = new TeamShapesPickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_shapes_picker, container, false);
        // The Unbinder is kept so onDestroyView can null the bound fields once the view is gone.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(R.string.team_shapes_title);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.divider_line));
        // The adapter starts from the arguments rather than from SettingsStore, so the first
        // checked radios show what the caller passed in.
        adapter = new TeamShapesListAdapter(this, App.getAppContext(),
                getSelectedShape(),
                getSelectedColor());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so this fragment receives onOptionsItemSelected for the up arrow.
        this.setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The up arrow goes to the back dispatcher, so it leaves the picker the same way
                // the system back key does.
                requireActivity().getOnBackPressedDispatcher().onBackPressed();

        }
        // Returns true for every item, so each menu event counts as handled here.
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onSelectionChanged(int selectedShape,int selectedColor) {

        // A team id other than 1 or 2 writes nothing to the store, but the event below is still
        // posted.
        if (getSelectedTeamId() == 1) {
            presenter.setTeamOneShape(selectedShape);
            presenter.setTeamOneColor(selectedColor);
        } else if (getSelectedTeamId() == 2) {
            presenter.setTeamTwoShape(selectedShape);
            presenter.setTeamTwoColor(selectedColor);

        }
        // The event carries the team id together with both values, whichever one changed.
        EventBus.getDefault().post(new TeamColorChangedEvent(getSelectedTeamId(), selectedShape,selectedColor));

    }
}
