/*
 * Assigns the supplied presenter to the fragment's presenter field, which onActivityCreated then
 * attaches.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import boards.CategorizedBoardsPresenter;

public abstract class CategorizedBoardsFragmentInjector {
    public static void inject(CategorizedBoardsFragment target, CategorizedBoardsPresenter presenter) {
        target.presenter = presenter;
    }
}
