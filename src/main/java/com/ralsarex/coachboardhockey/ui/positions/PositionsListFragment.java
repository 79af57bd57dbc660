/*
 * Shows the stored positions and lets the user add, edit or delete them, reading and writing
 * through the database helper reached by App.getInstance(). The view is bound in onCreateView and
 * unbound in onDestroyView. In between, onActivityCreated sets up the toolbar and list and loads
 * the rows. While the fragment is started it listens on the default EventBus, and each
 * PositionChangedEvent reloads the whole list. The add and edit dialogs are AddNewPositionFragment
 * instances shown through the fragment manager.
 */
package com.ralsarex.coachboardhockey.ui.positions;

import events.PositionChangedEvent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.Position;
import com.ralsarex.coachboardhockey.ui.positions.add_position.AddNewPositionFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import decoration.DividerDecoration;

import java.sql.SQLException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists stored positions. It reloads from the database on PositionChangedEvent and handles delete
 * with undo and edit through a dialog.
 */
public class PositionsListFragment extends Fragment implements PositionsListAdapter.OnPositionActionListener {
    @BindView(R.id.rv_positions_list)RecyclerView rvPositionsList;
    @BindView(R.id.toolbar)Toolbar toolbar;
    @BindView(R.id.add_position_fab)FloatingActionButton addPositionFab;

    private PositionsListAdapter adapter;
    /**
     * Kept so that onDestroyView can clear the bound views; it is null until onCreateView runs.
     */
    Unbinder unbinder;

    public static PositionsListFragment newInstance() {
        Bundle args = new Bundle();
        PositionsListFragment fragment = new PositionsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.add_position_fab)
    void addNewPositionClicked() {
        // Stays 0 if the count query throws.
        int index = 0;
        try {
            // The new position's index is the number of stored positions, for example 4 when four
            // are stored.
            index = App.getInstance().getDatabaseHelper().getPositions(false).size();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // A null position is passed for a new entry, whereas onEditClicked passes the existing
        // one.
        AddNewPositionFragment.newInstance(null, index).show(getFragmentManager(), "AddNewPositionFragment");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(R.string.positions);

        rvPositionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPositionsList.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.cbh_divider));

        // The application object serves as the adapter's context, which the adapter uses only for
        // its error toast.
        adapter = new PositionsListAdapter(this, App.getInstance());
        rvPositionsList.setAdapter(adapter);
        // The first load happens here; later loads come from onPositionAdded.
        loadPositions();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_positions_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, and calling it a second time throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }

        // Returns true for every item id, so each selection counts as handled.
        return true;
    }

    @Subscribe
    public void onPositionAdded(PositionChangedEvent event) {
        loadPositions();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so events posted while the fragment is
        // stopped are not delivered and do not refresh the list.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void loadPositions() {
        List positions;
        // A SQLException is only logged, and the list keeps showing its previous rows.
        try {
            positions = App.getInstance().getDatabaseHelper().getPositions(false);
            adapter.setItems(positions);
            adapter.notifyDataSetChanged();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View view, int index) {

    }

    @Override
    public void onDeleteClicked(View view, int index) {
        // The Position is taken from the adapter's list before removal, so the undo action can
        // still put it back.
        Position p = (Position) adapter.getItems().get(index);

        try {
            // The database delete runs first; if it throws, the error is logged and the row is
            // still removed from the list below.
            App.getInstance().getDatabaseHelper().deletePosition(p.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The undo action captures p and index. For example, after deleting the third of [A, B, C,
        // D] the list is [A, B, D], and undo restores C in the database and reinserts it at index
        // 2.
        Snackbar.make(view, R.string.on_position_deleted_text, Snackbar.LENGTH_LONG).setAction(R.string.undo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    App.getInstance().getDatabaseHelper().restorePosition(p.getId());
                } catch (Exception e) {
                    // If the restore throws, the row is not put back and no confirmation is shown.
                    return;
                }
                adapter.addItem(p, index); // Put item back
                Snackbar.make(view, R.string.on_position_delete_undone_text, Snackbar.LENGTH_SHORT).show();
            }
        }).show();

        // Removal goes through the adapter so the row animates out; since getItems returned the
        // same list, that list loses the item too.
        adapter.removeItem(index);
    }

    @Override
    public void onEditClicked(View view, int index) {
        Position p = (Position) adapter.getItems().get(index);
        AddNewPositionFragment.newInstance(p, 99).show(getFragmentManager(), "AddNewPositionFragment");
    }
}
