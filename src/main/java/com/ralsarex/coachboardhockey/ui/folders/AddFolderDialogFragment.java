/*
 * Shows a small dialog that either creates a folder or renames an existing one, depending on
 * whether its arguments carry a folder name to edit. The two factory methods build that argument
 * bundle. isEditing reads it back to pick the toolbar title, to prefill the text field in
 * onActivityCreated, and to choose between the injected update use case and the add action when
 * the accept button is tapped. Each outcome returns through a callback that shows a toast and
 * dismisses the dialog. Some outcomes also post a FolderChangedEvent on the default EventBus so a
 * subscribed list reloads.
 */
package com.ralsarex.coachboardhockey.ui.folders;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralsarex.coachboardhockey.R;

import errors.FolderError;
import events.FolderChangedEvent;
import app.injection.BaseView;
import app.data.ops.BoardRecordUpdateUseCase;
import app.data.ops.FolderAddAction;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AddFolderDialogFragment extends DialogFragment implements BaseView {

  /**
   * Holds the binding made in onCreateView so that onDestroyView can release it.
   */
  Unbinder unbinder;
  @BindView(R.id.et_folder_name)
  EditText etFolderName;

  @BindView(R.id.fab_accept_new_folder)
  FloatingActionButton fabAcceptNewFolder;

  @BindView(R.id.toolbar2)
  Toolbar toolbar;
  /**
   * Set by AddFolderDialogFragmentInjector and used only in edit mode, to rename the folder whose
   * id came in the arguments.
   */
  @Inject
  BoardRecordUpdateUseCase folderUpdater;
  /**
   * Set by AddFolderDialogFragmentInjector and used only in add mode.
   */
  @Inject
  FolderAddAction folderCreator;
  private String getToolbarTitle() {
    return this.isEditing() ? this.getString(R.string.edit_folder) : this.getString(R.string.add_folder);
  }

  /**
   * True only when the bundle exists and holds the name key. The id key is not checked because
   * newEditInstance writes both keys together.
   */
  private boolean isEditing() {
    Bundle arguments = this.getArguments();
    boolean editing;
    if (arguments != null && arguments.containsKey("folder_name_to_edit")) {
      editing = true;
    } else {
      editing = false;
    }

    return editing;
  }

  /**
   * The bundle is empty, so isEditing returns false and the dialog adds a new folder.
   */
  public static AddFolderDialogFragment newAddInstance() {
    Bundle bundle = new Bundle();
    AddFolderDialogFragment fragment = new AddFolderDialogFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * A null name stores neither key. For example, newEditInstance(null, 5) produces a dialog that
   * behaves as an add dialog, and the id 5 is dropped.
   */
  public static AddFolderDialogFragment newEditInstance(@Nullable String folderName, int folderId) {
    Bundle bundle = new Bundle();
    if (folderName != null) {
      bundle.putString("folder_name_to_edit", folderName);
      bundle.putInt("folder_id_to_edit", folderId);
    }

    AddFolderDialogFragment fragment = new AddFolderDialogFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Runs from onResume, after onCreateDialog has built the dialog, so getDialog() and its window
   * exist when the attributes are changed.
   */
  public void applyDialogLayout() {
    Dialog dialog = this.getDialog();
    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
    params.width = this.getResources().getDimensionPixelSize(R.dimen.dialogWidth);
    // When the resource flag is false the width matches the parent instead of the fixed
    // dimension; the height always wraps content.
    if (!this.getResources().getBoolean(R.bool.fixedDialogSize)) {
      params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    dialog.getWindow().setAttributes(params);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Done here rather than in onCreateView, once the bound toolbar and text field exist. In edit
    // mode the field starts with the current name so the user changes it instead of retyping it.
    this.toolbar.setTitle(this.getToolbarTitle());
    if (this.isEditing()) {
      this.etFolderName.setText(this.getArguments().getString("folder_name_to_edit", ""));
    }

  }

  @OnClick(R.id.fab_accept_new_folder)
  public void onAddNewFolderClicked() {
    String folderName = this.etFolderName.getText().toString();
    // An empty name gets an inline error and the dialog stays open. Whitespace-only text such as "
    // " is not empty, so it passes this check.
    if (folderName.isEmpty()) {
      this.etFolderName.setError(this.getString(R.string.folder_name_empty));
    } else {
      BoardRecordUpdateUseCase.BoardRecordUpdateCallback updateCallback;
      if (this.isEditing()) {
        // The id written by newEditInstance alongside the name that isEditing found.
        int folderId = this.getArguments().getInt("folder_id_to_edit");
        // Both outcomes post FolderChangedEvent so that a subscribed list reloads, then show a
        // toast and close the dialog.
        updateCallback = new BoardRecordUpdateUseCase.BoardRecordUpdateCallback() {
          @Override
          public void onError(FolderError error) {
            EventBus.getDefault().post(new FolderChangedEvent());
            Toast.makeText(AddFolderDialogFragment.this.getActivity(), "Folder not edited", Toast.LENGTH_LONG).show();
            AddFolderDialogFragment.this.dismiss();
          }

          @Override
          public void onSuccess() {
            EventBus.getDefault().post(new FolderChangedEvent());
            Toast.makeText(AddFolderDialogFragment.this.getActivity(), "Folder edited", Toast.LENGTH_LONG).show();
            AddFolderDialogFragment.this.dismiss();
          }
        };
        this.folderUpdater.updateBoardRecord(updateCallback, folderName, folderId);
      } else {
        // Only success posts FolderChangedEvent. A failure shows a toast and closes the dialog
        // without asking the list to reload.
        FolderAddAction.FolderAddCallback addCallback = new FolderAddAction.FolderAddCallback() {
          @Override
          public void onError(FolderError error) {
            Toast.makeText(AddFolderDialogFragment.this.getActivity(), "Folder not added", Toast.LENGTH_LONG).show();
            AddFolderDialogFragment.this.dismiss();
          }

          @Override
          public void onSuccess() {
            EventBus.getDefault().post(new FolderChangedEvent());
            Toast.makeText(AddFolderDialogFragment.this.getActivity(), "Folder added", Toast.LENGTH_LONG).show();
            AddFolderDialogFragment.this.dismiss();
          }
        };
        this.folderCreator.addFolder(addCallback, folderName);
      }
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with a null parent, so root layout params in the layout file are not applied. The
    // returned Unbinder is stored for onDestroyView.
    View view = this.getActivity().getLayoutInflater().inflate(R.layout.dialog_add_folder, null);
    this.unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound view fields and the accept button's click listener. A second unbind on the
    // same binding throws IllegalStateException.
    this.unbinder.unbind();
  }

  @Override
  public void onResume() {
    super.onResume();
    this.applyDialogLayout();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // Builds a plain Dialog around its own inflation of the same layout and binds the fields to
    // those views. The Unbinder from this bind call is not kept.
    super.onCreateDialog(savedInstanceState);
    View view = this.getActivity().getLayoutInflater().inflate(R.layout.dialog_add_folder, null);
    ButterKnife.bind(this, view);
    Dialog dialog = new Dialog(this.getActivity());
    // The window has no title bar; the toolbar in the layout shows the title instead.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(view);
    return dialog;
  }
}
