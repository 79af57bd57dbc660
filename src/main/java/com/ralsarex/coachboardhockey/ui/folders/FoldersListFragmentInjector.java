/*
 * Hands the FoldersPresenter to FoldersListFragment by assigning its field directly.
 */
package com.ralsarex.coachboardhockey.ui.folders;

import folders.FoldersPresenter;

public abstract class FoldersListFragmentInjector {
  public static void injectPresenter(FoldersListFragment fragment, FoldersPresenter presenter) {
    fragment.presenter = presenter;
  }
}
