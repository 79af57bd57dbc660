/*
 * Copies a supplied BoardsPresenter into a BoardsFragment's presenter field, one assignment per
 * call.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import boards.BoardsPresenter;

public abstract class BoardsFragmentInjector {
    public static void inject(BoardsFragment target, BoardsPresenter presenter) {
        target.presenter = presenter;
    }
}
