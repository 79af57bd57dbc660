package com.ralsarex.coachboardhockey.ui.saved_boards.dialog;

import chooser.BoardChooserPresenter;

/**
 * Sets the presenter field directly, so the last injected presenter wins.
 */
public abstract class BoardChooserDialogInjector {
    /**
     * Must run before onActivityCreated, which attaches the presenter.
     */
    public static void injectPresenter(BoardChooserDialogFragment fragment, BoardChooserPresenter presenter) {
        fragment.presenter = presenter;
    }
}
