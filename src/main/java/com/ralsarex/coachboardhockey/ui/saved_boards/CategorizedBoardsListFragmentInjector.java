/*
 * Hands a CategorizedBoardsPresenter to a CategorizedBoardsListFragment by writing straight into
 * the fragment's package-visible presenter field.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import boards.CategorizedBoardsPresenter;

public abstract class CategorizedBoardsListFragmentInjector {
    public static void inject(CategorizedBoardsListFragment target, CategorizedBoardsPresenter presenter) {
        target.presenter = presenter;
    }
}
