package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.q;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import hockey.board.core.mvp.BoardEventListener;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Folder;
import com.ralsarex.coachboardhockey.ui.folders.FoldersListFragment;

/**
 * Hosts either the folder list or one folder's boards in a shared container, with a bar for the
 * chosen folder.
 */
public class CategorizedBoardsListFragment extends android.support.v4.app.f implements BoardEventListener,
        CategorizedBoardsView {

    @BindView(R.id.rlFragmentsContainer)
    RelativeLayout rlFragmentsContainer;
    @BindView(R.id.cvSelectedFolderLayout)
    CardView cvSelectedFolderLayout;
    @BindView(R.id.tvSelectedFolderName)
    TextView tvSelectedFolderName;
    @BindView(R.id.ivCloseSelectedFilter)
    ImageView ivCloseSelectedFilter;

    CategorizedBoardsPresenter presenter;
    Unbinder unbinder;

    public static CategorizedBoardsListFragment newInstance() {
        Bundle bundle = new Bundle();
        CategorizedBoardsListFragment fragment = new CategorizedBoardsListFragment();
        fragment.m (bundle);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = w().getLayoutInflater().
                inflate(R.layout.layout_fragment_categorized_boards_list, null);
        unbinder = ButterKnife.a(this, rootView);
        return rootView;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // The presenter decides whether the folder list or a folder's boards appears first.
        presenter.attachView(this);
    }

    @Override
    public void i0() {
        super.i0();
        unbinder.a();
        // Views are unbound before detaching, so presenter callbacks after this point would reach
        // null fields.
        presenter.detachView();
    }

    @Override
    public Dialog n(Bundle savedInstanceState) {
        super.n (savedInstanceState);

        View rootView = w().getLayoutInflater().
                inflate(R.layout.layout_fragment_categorized_boards_list, null);

        // The dialog path binds again without keeping an unbinder, so i0 clears only the first
        // binding.
        ButterKnife.a(this, rootView);

        Dialog dialog = new Dialog(w());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);

        return dialog;
    }

    @OnClick(R.id.ivCloseSelectedFilter)
    public void onClearSelectedFolder() {
        presenter.clearSelectedFolder();
    }

    @Override
    public void showFoldersList() {
        FoldersListFragment foldersListFragment = FoldersListFragment.newInstance();
        q transaction = C().a();
        // Replace, not add: the container always holds a single child fragment.
        transaction.b(R.id.rlFragmentsContainer, foldersListFragment, "FoldersList");
        transaction.a();
    }

    @Override
    public void onFolderSelected(Folder folder) {
        // Replace the folder list with the boards of the chosen folder
        BoardListDialogFragment boardListFragment = BoardListDialogFragment.newInstanceForFolder(folder.getId());
        q transaction = C().a();
        transaction.b(R.id.rlFragmentsContainer, boardListFragment,
                "CategorizedBoardsList");
        transaction.a();
    }

    @Override
    public void hideSelectedFolder() {
        // GONE frees the space the bar used.
        cvSelectedFolderLayout.setVisibility(View.GONE);
    }

    @Override
    public void showSelectedFolder(String folderName) {
        cvSelectedFolderLayout.setVisibility(View.VISIBLE);
        tvSelectedFolderName.setText(folderName);
    }
}
