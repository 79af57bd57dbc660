/*
 * Sets the note dialog's presenter and preferences fields from outside; both must be set before
 * onActivityCreated, which attaches the view and reads recent text settings.
 */
package com.ralsarex.coachboardhockey.ui.main_board;

import app.board.AppPrefs;

import board.editor.ObjectPresenter;

public abstract class NoteDialogInjector {

    public static void injectNotePresenter(SaveEditNoteDialogFragment board, ObjectPresenter presenter) {
        board.presenter = presenter;
    }

    public static void injectNotePreferences(SaveEditNoteDialogFragment board, AppPrefs preferences) {
        board.preferences = preferences;
    }
}
