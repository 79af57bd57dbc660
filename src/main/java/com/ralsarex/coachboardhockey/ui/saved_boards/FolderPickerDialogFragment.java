/*
 * Shows a bottom sheet that lists the folders passed in through the fragment arguments and reports
 * the tapped folder on the app event bus. newInstance packs the folder list into the arguments.
 * onCreateView inflates the layout and binds the RecyclerView, onViewCreated gives it a linear
 * layout manager, and onActivityCreated builds the adapter from the arguments, so the list is
 * complete only after all three have run. Picking a folder posts a FolderSelectedEvent and closes
 * the sheet, and onDestroyView releases the view bindings.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.Folder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import decoration.DividerDecoration;

import events.FolderSelectedEvent;

import java.util.ArrayList;

public class FolderPickerDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.folderList)
    RecyclerView rvSelectFolderList;


    private FolderPickerAdapter folderAdapter;

    Unbinder unbinder;

    private ArrayList<Folder> getFolders(){
        // Relies on the fragment having been created through newInstance. Without arguments,
        // getArguments returns null and this call throws.
        return getArguments().getParcelableArrayList("PC_FOLDERS");
    }

    private void setupFolderList() {
        folderAdapter = new FolderPickerAdapter(getFolders());
        // Each tap posts one event and then closes the sheet. Callers learn the choice only
        // through the event bus, not through a return value.
        folderAdapter.setOnFolderSelectedListener(folder -> {
            App.getEventBus().post(new FolderSelectedEvent(folder, true));
            dismiss();
        });
        rvSelectFolderList.addItemDecoration(new DividerDecoration(getContext(), R.drawable.list_divider));
        rvSelectFolderList.setAdapter(folderAdapter);
    }

    public static FolderPickerDialogFragment newInstance(int currentFolderId, ArrayList<Folder> folders) {
        FolderPickerDialogFragment fragment = new FolderPickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt("PC_SELECTED_FOLDER_ID", currentFolderId);
        args.putParcelableArrayList("PC_FOLDERS", folders);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupFolderList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, and unbinding nulls rvSelectFolderList, so no code
        // may use that field after this point.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_select_folder, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        rvSelectFolderList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}
