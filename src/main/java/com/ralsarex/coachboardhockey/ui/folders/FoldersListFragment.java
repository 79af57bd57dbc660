/*
 * Lists the user's folders in a dialog fragment and serves as the view for the injected
 * FoldersPresenter. onActivityCreated wires up the RecyclerView and adapter, attaches this
 * fragment to the presenter and asks it to load. The presenter answers through setLoading,
 * showFolders and the error callbacks. Row taps and deletes go to the presenter, while edit and
 * the add button open AddFolderDialogFragment, whose FolderChangedEvent on the EventBus triggers a
 * reload. onDestroyView undoes the event registration, view binding and presenter link made here.
 */
package com.ralsarex.coachboardhockey.ui.folders;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Folder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import decoration.DividerDecoration;
import events.FolderChangedEvent;
import app.injection.BaseView;
import folders.FoldersPresenter;
import presenter.FoldersView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FoldersListFragment extends DialogFragment implements BaseView, FoldersListAdapter.FolderActionListener, FoldersView {

   Unbinder unbinder;
   /**
    * Created in onActivityCreated, so it stays null until then.
    */
   FoldersListAdapter adapter;

   @BindView(R.id.fab_add_new_folder)
   FloatingActionButton fabAddNewFolder;

   @BindView(R.id.progress_bar)
   ProgressBar progressBar;
   /**
    * Set by FoldersListFragmentInjector. It must be present by onActivityCreated, which attaches
    * to it and loads through it.
    */
   @Inject
   FoldersPresenter presenter;

   @BindView(R.id.rv_folders_list)
   RecyclerView rvFoldersList;
   public static FoldersListFragment newInstance() {
      Bundle bundle = new Bundle();
      FoldersListFragment fragment = new FoldersListFragment();
      fragment.setArguments(bundle);
      return fragment;
   }

   @Override
   public void showLoadError() {
      Toast.makeText(this.getActivity(), R.string.folders_load_error, Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onEditFolder(View view, int position) {
      // Looks up the Folder in the adapter's list by row position, then opens the dialog in edit
      // mode with that folder's name and id.
      Folder folder = (Folder)this.adapter.getFolders().get(position);
      AddFolderDialogFragment.newEditInstance(folder.getName(), folder.getId()).show(this.getFragmentManager(), "edit_folder_fragment");
   }

   @Override
   public void showFolders(List folders) {
      // The adapter takes the presenter's list as given. notifyDataSetChanged then redraws every
      // row because no per-item changes are worked out.
      this.adapter.setFolders(folders);
      this.adapter.notifyDataSetChanged();
   }

   @Override
   public void loadFolders() {
      this.presenter.loadFolders();
   }

   @Override
   public void onFolderClick(View view, int position) {
      this.presenter.onFolderClick(position);
   }

   @Override
   public void setLoading(boolean loading) {
      // GONE rather than INVISIBLE, so the hidden bar takes up no space.
      this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
   }

   @Override
   public void showError(String message) {
      Toast.makeText(this.getActivity(), R.string.folder_not_deleted, Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Matched by unregister in onDestroyView. While this fragment is registered, every
      // FolderChangedEvent reloads the list.
      EventBus.getDefault().register(this);
      this.adapter = new FoldersListAdapter(this, this.getActivity());
      this.rvFoldersList.addItemDecoration(new DividerDecoration(this.getActivity(), R.drawable.divider_line));
      this.rvFoldersList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
      this.rvFoldersList.setAdapter(this.adapter);
      // Attaching first gives the presenter this view to report loading state and results to
      // before loadFolders runs.
      this.presenter.attachView(this);
      this.presenter.loadFolders();
   }

   @OnClick({R.id.fab_add_new_folder})
   public void onAddNewFolderClicked() {
      AddFolderDialogFragment.newAddInstance().show(this.getFragmentManager(), "add_new_folder");
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated for its container, so the list fills the playbook's folder view and its add
      // button sits in the corner, clear of the rows.
      View view = this.getActivity().getLayoutInflater().inflate(R.layout.fragment_folders_list, container, false);
      this.unbinder = ButterKnife.bind(this, view);
      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Unregistering here stops reloads from reaching a fragment whose views are about to be
      // unbound.
      EventBus.getDefault().unregister(this);
      this.unbinder.unbind();
      this.presenter.detachView();
   }

   @Subscribe
   public void onFolderAdded(FolderChangedEvent event) {
      // Reached on each FolderChangedEvent, which the dialog posts after any edit and after a
      // successful add.
      this.presenter.loadFolders();
   }

   @Override
   public void onDeleteFolder(View view, int position) {
      // Deletion is left to the presenter, which receives the row position and the activity.
      this.presenter.onDeleteFolder(position, this.getActivity());
   }

   @NonNull
   @Override
   public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      super.onCreateDialog(savedInstanceState);
      // Like AddFolderDialogFragment, builds its own Dialog around a separate inflation of the
      // same layout, with no title bar.
      View view = this.getActivity().getLayoutInflater().inflate(R.layout.fragment_folders_list, null);
      ButterKnife.bind(this, view);
      Dialog dialog = new Dialog(this.getActivity());
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(view);
      return dialog;
   }
}
