/*
 * Injects the dialog's two collaborators by direct field assignment: the add action used in add
 * mode and the update use case used in edit mode.
 */
package com.ralsarex.coachboardhockey.ui.folders;

import app.data.ops.BoardRecordUpdateUseCase;
import app.data.ops.FolderAddAction;

public abstract class AddFolderDialogFragmentInjector {
  public static void injectFolderCreator(AddFolderDialogFragment instance, FolderAddAction action) {
    instance.folderCreator = action;
  }

  public static void injectFolderUpdater(AddFolderDialogFragment inst, BoardRecordUpdateUseCase action) {
    inst.folderUpdater = action;
  }
}
