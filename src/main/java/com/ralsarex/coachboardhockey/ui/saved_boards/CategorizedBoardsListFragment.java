/*
 * Shows either the folder list or one folder's boards in a single container, plus a card that
 * names the chosen folder and has a close icon. The presenter, attached in onActivityCreated,
 * drives the switching by calling showFoldersList, showBoardsForFolder, showSelectedFolder and
 * hideSelectedFolder. A tap on the close icon goes back to the presenter through
 * clearSelectedFolder. Each switch replaces the child fragment in rlFragmentsContainer, so one
 * list is shown at a time.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.injection.BaseView;

import boards.CategorizedBoardsPresenter;
import boards.CategorizedBoardsView;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Folder;
import com.ralsarex.coachboardhockey.ui.folders.FoldersListFragment;

public class CategorizedBoardsListFragment extends DialogFragment implements BaseView,
        CategorizedBoardsView {

    @BindView(R.id.rlFragmentsContainer)
    RelativeLayout rlFragmentsContainer;
    @BindView(R.id.cvSelectedFolderLayout)
    CardView cvSelectedFolderLayout;
    @BindView(R.id.tvSelectedFolderName)
    TextView tvSelectedFolderName;
    @BindView(R.id.iv_close_selected_fiter)
    ImageView ivCloseSelectedFilter;

    /**
     * Not assigned in this class; it must be set before onActivityCreated calls attachView.
     */
    CategorizedBoardsPresenter presenter;
    Unbinder unbinder;

    public static CategorizedBoardsListFragment newInstance() {
        Bundle bundle = new Bundle();
        CategorizedBoardsListFragment fragment = new CategorizedBoardsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().
                inflate(R.layout.layout_fragment_categorized_boards_list, null);
        // This binding also wires the @OnClick handler for the close icon, and its unbinder is the
        // one cleared in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The super result is discarded, and a title-less Dialog is built around a second
        // inflation of the layout.
        super.onCreateDialog(savedInstanceState);

        View rootView = getActivity().getLayoutInflater().
                inflate(R.layout.layout_fragment_categorized_boards_list, null);

        // The dialog path binds again without keeping an unbinder, so onDestroyView clears only
        // the first binding.
        ButterKnife.bind(this, rootView);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);

        return dialog;
    }

    @OnClick(R.id.iv_close_selected_fiter)
    public void onClearSelectedFolder() {
        presenter.clearSelectedFolder();
    }

    @Override
    public void showFoldersList() {
        FoldersListFragment foldersListFragment = FoldersListFragment.newInstance();
        // The child fragment manager ties the nested list to this fragment's lifecycle; commit
        // applies the swap later on the main thread, not at once.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.rlFragmentsContainer, foldersListFragment, "FoldersList");
        transaction.commit();
    }

    @Override
    public void showBoardsForFolder(Folder folder) {
        // Replace the folder list with the boards of the chosen folder
        BoardListDialogFragment boardListFragment = BoardListDialogFragment.newInstanceForFolder(folder.getId());
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // newInstanceForFolder makes the nested list load only this folder's boards; its tag
        // differs from the folder list's.
        transaction.replace(R.id.rlFragmentsContainer, boardListFragment,
                "CategorizedBoardsList");
        transaction.commit();
    }

    @Override
    public void hideSelectedFolder() {
        // GONE also frees the card's space, unlike the INVISIBLE used for the board list's loading
        // and empty views.
        cvSelectedFolderLayout.setVisibility(View.GONE);
    }

    @Override
    public void showSelectedFolder(String folderName) {
        cvSelectedFolderLayout.setVisibility(View.VISIBLE);
        tvSelectedFolderName.setText(folderName);
    }
}
