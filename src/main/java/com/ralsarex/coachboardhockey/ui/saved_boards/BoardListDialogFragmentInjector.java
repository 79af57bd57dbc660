/*
 * Hands a BoardsPresenter to a BoardListDialogFragment by writing straight into the fragment's
 * package-visible presenter field.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import boards.BoardsPresenter;

public abstract class BoardListDialogFragmentInjector {
    public static void inject(BoardListDialogFragment target, BoardsPresenter presenter) {
        target.presenter = presenter;
    }
}
