/*
 * Assigns a FolderPresenter to the board dialog's presenter field; this must happen before the
 * dialog's onCreate attaches its view.
 */
package com.ralsarex.coachboardhockey.ui.main_board;

import board.editor.FolderPresenter;

public abstract class BoardDialogInjector {
    public static void injectPresenter(SaveEditBoardDialogFragment board, FolderPresenter presenter) {
        board.presenter = presenter;
    }
}
