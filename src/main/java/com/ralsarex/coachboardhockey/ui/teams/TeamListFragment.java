/*
 * Shows the active teams from the database in a list and turns row actions into navigation or
 * deletes. Tapping a team, the add button or the edit item each adds a new fragment over
 * content_main, hides this one and records the step on the back stack, so back returns here. The
 * list loads once the activity exists and reloads on each TeamsChangedEvent while the fragment is
 * started; deletes change the database first and then the adapter.
 */
package com.ralsarex.coachboardhockey.ui.teams;

import events.TeamsChangedEvent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.Team;
import com.ralsarex.coachboardhockey.ui.teams.add_team.AddNewTeamFragment;
import com.ralsarex.coachboardhockey.ui.teams.team_players.TeamPlayersListFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import decoration.DividerDecoration;

import java.sql.SQLException;
import java.util.List;

public class TeamListFragment extends Fragment implements TeamListAdapter.OnTeamActionListener{

    @BindView(R.id.fab_add_team)
    FloatingActionButton addTeamFab;
    @BindView(R.id.rv_players_list)
    RecyclerView rvTeamList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created in onActivityCreated; loadTeams and every row callback rely on it.
     */
    private TeamListAdapter adapter;

    Unbinder unbinder;


    public TeamListFragment() {
    }

    public static TeamListFragment newInstance() {

        Bundle args = new Bundle();

        TeamListFragment fragment = new TeamListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadTeams() {
        try {
            // The adapter keeps this list by reference and redraws every row; on SQLException the
            // error is printed and the previous rows stay.
            List<Team> items = App.getInstance().getDatabaseHelper().getActiveTeams();
            adapter.setItems(items);
            adapter.notifyDataSetChanged();

        }
        catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registration runs from onStart to onStop, and hiding this fragment under another does not
     * stop it, so adding or editing a team still refreshes the list.
     */
    @Subscribe
    public void onNewTeamAdded(TeamsChangedEvent event) {
        loadTeams();
    }

    @Override
    public void onTeamClick(View view, int pos) {
        // pos indexes the adapter's list directly, the same list loadTeams handed over.
        Team item = adapter.getItems().get(pos);
        TeamPlayersListFragment f =
                TeamPlayersListFragment.newInstance(item.getId());

        // Add plus hide keeps this fragment and its list alive underneath instead of replacing it.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.content_main, f, "teamPlayersListFragment")
                .hide(this)
                .addToBackStack("teamPlayersListFragment")
                .commit();


    }

    @OnClick(R.id.fab_add_team)
    void addNewTeamClicked()
    {
        // Null is passed here, where onTeamEdit passes the chosen team.
        AddNewTeamFragment f = AddNewTeamFragment.newInstance(null);

        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.content_main, f, "addTeamFragment")
                .hide(this)
                .addToBackStack("addTeamFragment")
                .commit();
    }

    @Override
    public void onTeamDelete(View view, int pos) {
        Team team = adapter.getItems().get(pos);
        // A team marked not deletable is refused with a toast, and neither the database nor the
        // list is touched.
        if (!team.isDeletable()) {
            Toast.makeText(getActivity(), R.string.error_team_not_deletable, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The database delete runs before the row is removed; if it fails, the row stays and
            // the user is asked to try again.
            App.getInstance().getDatabaseHelper().deleteTeam(team.getId());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.please_try_again, Toast.LENGTH_SHORT).show();
            return;
        }

        // Team and pos are captured now, so undo puts the same team object back at the same index;
        // deleting row 2 of five and undoing returns it to row 2.
        Snackbar.make(view, R.string.text_team_removed, Snackbar.LENGTH_LONG)
                .setAction(R.string.undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // If the restore fails, undo returns quietly and the row stays
                            // removed.
                            App.getInstance().getDatabaseHelper().restoreTeam(team.getId());
                        } catch (Exception e) {
                            return;
                        }
                        adapter.insertTeam(team, pos);
                        // Here view is the snackbar's action button, which anchors the
                        // confirmation.
                        Snackbar.make(view, R.string.text_team_restored, Snackbar.LENGTH_SHORT).show();
                    }
                }).show();
        adapter.removeTeam(pos);
    }

    @Override
    public void onTeamEdit(View view, int pos) {
        AddNewTeamFragment f = AddNewTeamFragment.newInstance(
                adapter.getItems().get(pos));
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.content_main, f, "editTeamFragment")
                .hide(this)
                .addToBackStack("editTeamFragment")
                .commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        // Taps on the up arrow arrive in onOptionsItemSelected as android.R.id.home.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(R.string.title_activity_team_list);
        rvTeamList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTeamList.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.divider));

        // The application instance is the adapter's context, used only for its error toast.
        adapter =
                new TeamListAdapter(this, App.getInstance());
        rvTeamList.setAdapter(adapter);

        // Loading comes after setAdapter, so notifyDataSetChanged reaches an attached list.
        loadTeams();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for toolbar item taps, the up arrow included, to reach onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) {
        View view = i.inflate(R.layout.fragment_team_list, c, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Up is forwarded to the back dispatcher, which pops the latest back-stack entry
                // or leaves the screen.
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
        }
        // Every item is reported as handled, even ones the switch does not match.
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
