package com.ralsarex.coachboardhockey.ui.main_board;

import editor.BoardDialogPresenter;

public abstract class BoardDialogInjector {
    /**
     * Assigns the presenter directly. It must run before onCreate, which calls attachView.
     */
    public static void injectPresenter(SaveEditBoardDialogFragment board, BoardDialogPresenter presenter) {
        board.presenter = presenter;
    }
}
