/*
 * Shows a list of folders passed in through its arguments and lets the user add new ones. Once the
 * activity exists, the folders go into a FoldersSelectionAdapter and the fragment registers on the
 * default EventBus. On each FolderChangedEvent it reloads all folders from the database and
 * appends the last one to the adapter. Its toolbar is installed as the activity's action bar, and
 * the home button is routed to the activity's back dispatcher.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.injection.BaseView;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.Folder;
import com.ralsarex.coachboardhockey.ui.folders.AddFolderDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import messaging.Messenger;
import decoration.DividerDecoration;
import events.FolderChangedEvent;
import boards.FoldersSelectionAdapter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FoldersSelectionFragment extends DialogFragment implements BaseView {

    Messenger messenger;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.rvSelectFolderList)
    RecyclerView rvSelectFolderList;

    @BindView(R.id.fabAdd)
    FloatingActionButton fabAddNewFolder;

    Unbinder unbinder;

    private FoldersSelectionAdapter adapter;


    //############################################################################################
    // Initialize
    //############################################################################################

    private ArrayList<Folder> getFolders() {
        // Reads the list that newInstance stores under PC_FOLDERS. A fragment built without
        // newInstance has no arguments, and this call then fails.
        return getArguments().getParcelableArrayList("PC_FOLDERS");
    }

    public static FoldersSelectionFragment newInstance(ArrayList<Folder> folders) {
        FoldersSelectionFragment f = new FoldersSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("PC_FOLDERS", folders);
        f.setArguments(args);
        return f;
    }

    //############################################################################################
    // Setup
    //############################################################################################

    private void setupFolderList() {
        // Needs both the bound views and the arguments, which is why it runs from
        // onActivityCreated, after onCreateView.
        adapter = new FoldersSelectionAdapter(getFolders());
        rvSelectFolderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSelectFolderList.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.divider_horizontal_light));
        rvSelectFolderList.setAdapter(adapter);
    }

    //############################################################################################
    // Fragment lifecycle
    //############################################################################################

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_folders_selection, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Without this, the activity never passes menu selections such as the home button to
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pairs with the unregister in onDestroyView, so events reach this fragment only while its
        // adapter and views exist.
        EventBus.getDefault().register(this);
        setupFolderList();

        // Delegate handling of the toolbar to the Activity
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The cast requires the host to be an AppCompatActivity.
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.folders);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick(R.id.fabAdd)
    public void onAddNewFolderClicked() {
        // The new folder dialog is shown through the fragment manager, and the list is updated
        // later through the FolderChangedEvent handler below.
        AddFolderDialogFragment.newAddInstance().show(getFragmentManager(), "add_new_folder");
    }

    @Subscribe
    public void onFolderAdded(FolderChangedEvent event) {
        // A failed query is swallowed and leaves the adapter unchanged.
        try {
            List<Folder> folders = App.getInstance().getDatabaseHelper().getFolderDao().queryForAll();
            // Takes the last row of queryForAll as the new folder; an empty table would throw
            // IndexOutOfBoundsException here, which the SQLException catch does not handle.
            Folder folder = folders.get(folders.size() - 1);
            adapter.addFolder(folder);
        } catch (SQLException e) {
        }

    }

    // Wiring activity's back button to back stack
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();

        }
        // Returns true for every item, so every selection is reported as consumed, not just the
        // home button.
        return true;
    }

}
