/*
 * A dialog fragment that fills one child container with either the folder list or the boards of a
 * single folder, switching at the presenter's request. The presenter is written into the presenter
 * field from outside, attached in onActivityCreated and detached in onDestroyView. A card shows
 * the selected folder's name. Tapping the card's close icon hands the clearing of the selection to
 * the presenter.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.injection.BaseView;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Folder;
import com.ralsarex.coachboardhockey.ui.folders.FoldersListFragment;

import boards.CategorizedBoardsPresenter;
import boards.CategorizedBoardsView;

public class CategorizedBoardsFragment extends DialogFragment implements BaseView, CategorizedBoardsView {

    CategorizedBoardsPresenter presenter;

    @BindView(R.id.rlFragmentsContainer)
    RelativeLayout rlFragmentsContainer;
    @BindView(R.id.cvFiltersLayout)
    CardView cvSelectedFolderLayout;
    @BindView(R.id.tvSelectedFilter)
    TextView tvSelectedFolderName;
    @BindView(R.id.ivCloseSelectedFilter)
    ImageView ivCloseSelectedFilter;

    Unbinder unbinder;

    public static CategorizedBoardsFragment newInstance() {
        // An empty arguments bundle, since the fragment takes no parameters.
        Bundle args = new Bundle();
        CategorizedBoardsFragment fragment = new CategorizedBoardsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showFoldersList() {
        // replace removes whichever child currently fills the container, so only one of the folder
        // list or the board list is shown at a time.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.rlFragmentsContainer, FoldersListFragment.newInstance(), "FoldersList").commit();
    }

    @Override
    public void hideSelectedFolder() {
        cvSelectedFolderLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);

        // The presenter must already have been injected before this point, or this call throws
        // NullPointerException.
        presenter.attachView(this);
    }

    @OnClick(R.id.ivCloseSelectedFilter)
    public void onClearSelectedFolder() {
        presenter.clearSelectedFolder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so no layout params from the container are applied to the
        // root view.
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_categorized_boards, null);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so this depends on onDestroyView running once for each
        // onCreateView.
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void showBoardsForFolder(Folder folder) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.rlFragmentsContainer, BoardsFragment.newInstance(folder.getId()),
                        "CategorizedBoardsList")
                .commit();
    }

    @Override
    public void showSelectedFolder(String selectedFolderName) {
        cvSelectedFolderLayout.setVisibility(View.VISIBLE);
        tvSelectedFolderName.setText(selectedFolderName);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.fragment_categorized_boards, null);
        // This binding is not kept in unbinder; only the binding from onCreateView is released in
        // onDestroyView.
        ButterKnife.bind(this, v);

        Dialog dialog = new Dialog(getActivity());
        // Dialog requires window features to be requested before setContentView, so this order
        // must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);

        return dialog;
    }
}
