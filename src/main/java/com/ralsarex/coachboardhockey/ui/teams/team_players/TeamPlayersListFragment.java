/*
 * Fragment that lists one team's players, using the team id that newInstance stores in its
 * arguments. A toolbar spinner switches between a starters view and a bench view, and either
 * choice asks TeamPlayersPresenter to load the team. The presenter answers through setPlayers,
 * showPlayers or showMessage. Delete, edit and data-change actions arrive from TeamPlayersAdapter:
 * deletes go straight to the database with an undo snackbar, edits and adds open
 * AddPlayerFragment, and order changes are saved through the presenter. Changes to a team marked
 * active or secondary in SettingsStore are broadcast as ActiveTeamChangedEvent.
 */
package com.ralsarex.coachboardhockey.ui.teams.team_players;

import events.ActiveTeamChangedEvent;
import events.NewPlayerAddedEvent;
import events.PlayerEditedEvent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.board.SettingsStore;
import app.injection.BaseView;
import decoration.DividerDecoration;
import app.util.SwipeDragCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.Player;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.sql.SQLException;
import java.util.List;

public class TeamPlayersListFragment extends Fragment implements BaseView, TeamPlayersAdapter.ItemActionListener, TeamPlayersPresenter.TeamPlayersView {

    @BindView(R.id.rv_players_list) RecyclerView rvPlayersList;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.fab_add_player) FloatingActionButton fabAddPlayer;

    Unbinder unbinder;
    TeamPlayersAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Chooses the loader in loadPlayers. It stays true until the spinner reports an item whose
     * text is not the first item's.
     */
    boolean showStarters = true;

    SettingsStore settingsStore;
    TeamPlayersPresenter presenter;

    /**
     * The team id travels in the arguments Bundle, so it is kept when the system recreates the
     * fragment.
     */
    public static TeamPlayersListFragment newInstance(int teamId) {
        Bundle args = new Bundle();
        args.putInt("SELECTED_TEAM_ID", teamId);
        TeamPlayersListFragment fragment = new TeamPlayersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int getTeamId() {
        // Requires arguments set by newInstance; without them getArguments() is null, and a
        // missing key reads as 0.
        return getArguments().getInt("SELECTED_TEAM_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_players_list, container, false);
        // The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast requires an AppCompatActivity host. The toolbar becomes its action bar with an
        // up arrow, which onOptionsItemSelected handles as android.R.id.home.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.title_players_list);
        // The adapter stays null until this point, so the item callbacks and the presenter's view
        // calls depend on this having run.
        adapter = new TeamPlayersAdapter(this, getActivity());

        rvPlayersList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPlayersList.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.divider));
        rvPlayersList.setAdapter(adapter);

        // touch helper callback
        SwipeDragCallback touchHelper = new SwipeDragCallback(adapter);
        // Drag and swipe gestures on the list are handed to the adapter through SwipeDragCallback.
        itemTouchHelper = new ItemTouchHelper(touchHelper);
        itemTouchHelper.attachToRecyclerView(rvPlayersList);
    }

    @Override public void onItemClick(View v, int pos) {

    }

    @Override public void onDeleteClick(View v, int pos) {
        // Read before anything changes, because both the delete and the undo action need this
        // player after the item leaves the list.
        final Player player = adapter.getItem(pos);
        // don't allow deleting of protected player
        if (!player.isDeletable()) {
            Toast.makeText(getActivity(), R.string.cannot_delete_player, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // The database row is removed first. The list item is removed only after the delete
            // succeeds, so a failed delete leaves the list unchanged and asks the user to retry.
            App.getInstance().getDatabaseHelper().deletePlayer(player.getId());

            // Captured so undo can put the player back in the slot it left.
            final int position = pos;
            Snackbar snackbar = Snackbar.make(v, R.string.player_deleted_message, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.undo, view -> {
                try {
                    App.getInstance().getDatabaseHelper().restorePlayer(player.getId());
                    adapter.restoreItem(player, position);
                    // Restoring changes the roster again, so active or secondary team listeners
                    // are told again.
                    notifyActiveTeamChanged();
                    Snackbar.make(view, R.string.info_item_restored, Snackbar.LENGTH_SHORT).show();
                } catch (SQLException e) {
                    e.printStackTrace();
                    // If the restore fails, the player stays out of the list, which matches the
                    // row that is still deleted.
                    Snackbar.make(view, R.string.please_try_again, Snackbar.LENGTH_SHORT).show();
                }
            });
            snackbar.show();

            adapter.removeItem(pos);
            // Sent only after the item is removed. notifyActiveTeamChanged decides whether the
            // active team, the secondary team or both are told.
            notifyActiveTeamChanged();
        } catch (SQLException e) {
            e.printStackTrace();
            showMessage(R.string.please_try_again);
        }
    }

    @Override public void onEditClick(View v, int pos) {
        // Passes the player's id so the dialog edits that player. onAddPlayerClicked passes null
        // instead to create one, and both use the tag EditPlayer.
        AddPlayerFragment.newInstance(adapter.getItem(pos).getId(), getTeamId())
                .show(getFragmentManager(), "EditPlayer");
    }

    @Override
    public void onDataChanged() {
        // Saves the adapter's whole current item list for this team. The presenter ignores a null
        // list.
        presenter.saveOrder(getTeamId(), adapter.getItems());
    }

    @OnClick(R.id.fab_add_player)
    void onAddPlayerClicked() {
        AddPlayerFragment.newInstance(null, getTeamId()).show(getFragmentManager(), "EditPlayer");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_players_list_type, menu);
        MenuItem item = menu.findItem(R.id.action_players_list_spinner);
        Spinner spinner = (Spinner) item.getActionView();
        // create the list to the spinner
        ArrayAdapter<CharSequence> settingsAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.players_list_items, android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(settingsAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = (String) parent.getItemAtPosition(position);
                // Any item whose text differs from the first spinner string selects the bench.
                // Each selection reloads with animate true, so the presenter ends in setPlayers
                // with counts.
                showStarters = item.equals(getString(R.string.players_list_spinner_item1));
                loadPlayers(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void loadPlayers(boolean animate) {
        // With animate true the result reaches setPlayers with two counts; with false it reaches
        // showPlayers with only the list.
        if (showStarters) {
            presenter.loadStarters(getTeamId(), animate);
        } else {
            presenter.loadBench(getTeamId(), animate);
        }
    }

    @Subscribe
    public void onPlayerEditedEvent(PlayerEditedEvent event) {
        // An edit refreshes the list through showPlayers only and posts no team-change event.
        loadPlayers(false);
    }

    @Subscribe
    public void onNewPlayerAdded(NewPlayerAddedEvent event) {
        // A new player takes the animated setPlayers path, and because the roster grew, an active
        // or secondary team is announced.
        loadPlayers(true);
        notifyActiveTeamChanged();
    }

    private void notifyActiveTeamChanged() {
        // Each check posts its own event. A team that is both active and secondary sends two
        // events, true and then false.
        if (settingsStore.getActiveTeamId() == getTeamId()) {
            // notify that the active team was changed
            EventBus.getDefault().post(new ActiveTeamChangedEvent(true));
        }
        if (settingsStore.getSecondaryTeamId() == getTeamId()) {
            // notify that the secondary team was changed
            EventBus.getDefault().post(new ActiveTeamChangedEvent(false));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Roster changes are announced before leaving, and then the press goes to the
            // activity's back dispatcher.
            notifyActiveTeamChanged();
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        // Returns true for every item, so any menu event counts as handled, not just the home
        // button.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they do not outlive the inflated view.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // View attachment and EventBus registration last only from onStart to onStop, so
        // event-driven reloads happen only while the fragment is started.
        presenter.attachView(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart. EventBus rejects a second registration of the same subscriber, so the
        // next onStart needs this unregister.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showPlayers(List<Player> players) {
        // Plain refresh used for non-animated reloads.
        adapter.updateItems(players);
    }

    @Override
    public void setPlayers(List<Player> players, int startersCount, int benchCount) {
        // Animated reload path that carries the counts the presenter supplied.
        adapter.setData(players, startersCount, benchCount);
    }

    @Override public void showMessage(int stringId) {
        Toast.makeText(getActivity(), stringId, Toast.LENGTH_SHORT).show();
    }
}
