package com.ralsarex.coachboardhockey.ui.folders;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import errors.FolderError;
import events.FolderChangedEvent;
import app.injection.BaseView;
import app.data.ops.BoardRecordUpdateUseCase;
import app.data.ops.FolderAddAction;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog for both creating a folder and renaming one; which mode applies is decided only by the
 * arguments bundle, so it survives recreation.
 */
public class AddFolderDialogFragment extends DialogFragment implements BaseView {

  Unbinder unbinder;
  @BindView(2131362044)
  EditText etFolderName;

  @BindView(2131362063)
  FloatingActionButton fabAcceptNewFolder;

  @BindView(2131362695)
  Toolbar toolbar2;
  @Inject
  BoardRecordUpdateUseCase folderUpdater;
  @Inject
  FolderAddAction folderCreator;
  private String getToolbarTitle() {
    return this.isEditing() ? this.getString(2131951779) : this.getString(2131951660);
  }

  /**
   * Edit mode exists only when the "folder_name_to_edit" key is present; the folder id key alone
   * does not switch modes.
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

  public static AddFolderDialogFragment newAddInstance() {
    Bundle bundle = new Bundle();
    AddFolderDialogFragment fragment = new AddFolderDialogFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * A null name puts no keys in the bundle, so the dialog opens in add mode and the id is
   * discarded.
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

  public void applyDialogLayout() {
    // Runs from onResume, when the dialog and its window exist; calling it earlier could find no
    // window.
    Dialog dialog = this.getDialog();
    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
    params.width = this.getResources().getDimensionPixelSize(2131165268);
    // When the resource flag is false the width becomes -1 (match parent) instead of the fixed
    // dimension; height -2 always wraps content.
    if (!this.getResources().getBoolean(2131034117)) {
      params.width = -1;
    }

    params.height = -2;
    dialog.getWindow().setAttributes(params);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.toolbar2.setTitle(this.getToolbarTitle());
    // Prefills the current name only in edit mode; the empty default covers a missing key.
    if (this.isEditing()) {
      this.etFolderName.setText(this.getArguments().getString("folder_name_to_edit", ""));
    }

  }

  @OnClick({2131362063})
  public void onAddNewFolderClicked() {
    String folderName = this.etFolderName.getText().toString();
    // Empty names are rejected with an inline error and nothing is sent; whitespace-only text is
    // not treated as empty.
    if (folderName.isEmpty()) {
      this.etFolderName.setError(this.getString(2131951786));
    } else {
      BoardRecordUpdateUseCase.BoardRecordUpdateCallback updateCallback;
      if (this.isEditing()) {
        // Defaults to 0 if the id key is absent, which only happens when arguments were built
        // outside newEditInstance.
        int folderId = this.getArguments().getInt("folder_id_to_edit");
        updateCallback = new BoardRecordUpdateUseCase.BoardRecordUpdateCallback() {
          @Override
          public void onError(FolderError error) {
            // Posts the change event even on failure so the list reloads and shows the stored
            // state.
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
        FolderAddAction.FolderAddCallback addCallback = new FolderAddAction.FolderAddCallback() {
          @Override
          public void onError(FolderError error) {
            // Unlike the edit path, a failed add posts no change event, so the list is not
            // reloaded.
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
    View view = this.getActivity().getLayoutInflater().inflate(2131558510, (ViewGroup)null);
    this.unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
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
    super.onCreateDialog(savedInstanceState);
    // The layout is inflated and bound here as well as in onCreateView; the dialog shows this
    // copy, while the unbinder kept is from onCreateView.
    View view = this.getActivity().getLayoutInflater().inflate(2131558510, (ViewGroup)null);
    ButterKnife.bind(this, view);
    Dialog dialog = new Dialog(this.getActivity());
    // Feature 1 removes the window title bar; the toolbar in the layout shows the title instead.
    dialog.requestWindowFeature(1);
    dialog.setContentView(view);
    return dialog;
  }
}
