/*
 * Shows a dialog for writing a note and choosing its style (normal, bold or italic) and font size,
 * then asks an ObjectPresenter to add a new note at a position or update an existing one. Callers
 * choose the mode before showing it: setBoardObject with setViewId means edit, while setPosition
 * means add. onActivityCreated restores the last used style and size from AppPrefs, and in edit
 * mode the showNote callback then overwrites them with the note's own values. The seek bar holds
 * the size minus 18, so progress 0 is size 18.
 */
package com.ralsarex.coachboardhockey.ui.main_board;

import app.board.AppPrefs;
import app.injection.BaseView;

import board.editor.BoardScreen;
import board.editor.BoardObjectListener;
import board.editor.ObjectPresenter;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.BoardObject;

public class SaveEditNoteDialogFragment extends DialogFragment implements BaseView, BoardObjectListener {

    /**
     * Current style code: 0 normal, 1 bold, 2 italic; kept in step with the radio buttons and sent
     * on save.
     */
    int textStyle = 0;
    BoardObject boardObject;
    /**
     * Where a new note is placed; read only in add mode.
     */
    Point position;
    /**
     * Identifies the note to update; read only in edit mode.
     */
    int viewId;

    @BindView(2131362579)
    Toolbar saveNoteToolbar;
    @BindView(2131362578)
    EditText saveNoteTextView;
    @BindView(2131362525)
    RadioGroup radioGroupNoteStyle;
    @BindView(2131362522)
    RadioButton radioButtonNote0;
    @BindView(2131362523)
    RadioButton radioButtonNote1;
    @BindView(2131362524)
    RadioButton radioButtonNote2;
    @BindView(2131362604)
    SeekBar seekBarFontSize;
    @BindView(2131362311)
    TextView labelFontSize;

    /**
     * Both injected through NoteDialogInjector and used as soon as onActivityCreated runs.
     */
    ObjectPresenter presenter;
    AppPrefs preferences;

    Unbinder unbinder;

    /**
     * Maps the checked button to a style code and the matching preview typeface; any other id
     * leaves both unchanged.
     */
    private void onNoteStyleChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radioButtonNote0) {
            textStyle = 0;
            saveNoteTextView.setTypeface(null, Typeface.NORMAL);
        } else if (checkedId == R.id.radioButtonNote1) {
            textStyle = 1;
            saveNoteTextView.setTypeface(null, Typeface.BOLD);
        } else if (checkedId == R.id.radioButtonNote2) {
            textStyle = 2;
            saveNoteTextView.setTypeface(null, Typeface.ITALIC);
        }
    }

    /**
     * Appends the size in parentheses to a label string, so size 24 shows the label followed by "
     * (24)".
     */
    private void setFontSizeLabel(int fontSize) {
        String label = getResources().getString(2131952085) +
                " (" + fontSize + ")";
        labelFontSize.setText(label);
    }

    /**
     * Static route to setFontSizeLabel for the seek bar listener.
     */
    static void refreshFontSizeLabel(SaveEditNoteDialogFragment fragment, int fontSize) {
        fragment.setFontSizeLabel(fontSize);
    }

    /**
     * Checks the button for the given code and unchecks the others; a code outside 0 to 2 leaves
     * none checked.
     */
    private void checkNoteStyleButton(int noteStyle) {
        radioButtonNote0.setChecked(noteStyle == 0);
        radioButtonNote1.setChecked(noteStyle == 1);
        radioButtonNote2.setChecked(noteStyle == 2);
    }

    /**
     * Applies the note's size to the preview, the seek bar (size 24 gives progress 6) and the
     * label, then its style, where any code other than 0 or 1 is shown as italic, and finally its
     * text.
     */
    @Override
    public void showNote(BoardObject boardObject) {
        saveNoteTextView.setTextSize(boardObject.getTextSize());
        seekBarFontSize.setProgress(boardObject.getTextSize() - 18);
        setFontSizeLabel(boardObject.getTextSize());

        textStyle = boardObject.getTextStyle();
        if (boardObject.getTextStyle() == 0) {
            radioButtonNote0.setChecked(true);
            saveNoteTextView.setTypeface(null, Typeface.NORMAL);
        } else if (boardObject.getTextStyle() == 1) {
            radioButtonNote1.setChecked(true);
            saveNoteTextView.setTypeface(null, Typeface.BOLD);
        } else {
            radioButtonNote2.setChecked(true);
            saveNoteTextView.setTypeface(null, Typeface.ITALIC);
        }
        saveNoteTextView.setText(boardObject.getNote());
    }

    /**
     * Uses the dimension resource as width when the boolean resource is true and full width
     * otherwise; height always wraps content. Runs from onResume, once the dialog window exists.
     */
    public void resizeDialog() {
        Dialog dialog = getDialog();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(2131165268);
        if (!getResources().getBoolean(2131034117)) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    public void setBoardObject(BoardObject boardObject) {
        this.boardObject = boardObject;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public void setPosition(Point position) {
        this.position = position;
    }

    /**
     * Converts progress back to a size (progress 6 gives 24). An empty note gets an error and the
     * dialog stays open. The size and style are stored as recent values on every press, even when
     * nothing is saved.
     */
    @OnClick({2131361895})
    public void addBtnClicked() {
        String note = saveNoteTextView.getText().toString();
        int fontSize = seekBarFontSize.getProgress() + 18;
        if (!note.isEmpty()) {
            // A set boardObject means edit mode, addressed by viewId; otherwise a new note is
            // placed at position.
            if (boardObject != null) {
                presenter.updateNote(viewId, note, textStyle, fontSize);
                dismiss();
            } else {
                presenter.addNote(note, textStyle, fontSize, position);
                dismiss();
            }
        } else {
            saveNoteTextView.setError(getString(2131951803));
        }
        preferences.putIntValue("recent_used_text_size", fontSize);
        preferences.putIntValue("recent_used_text_style", textStyle);
    }

    @OnClick({2131361896})
    public void cancelBtnClicked() {
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaches the view first, then restores the last used style and size (defaults 0 and 18)
        // before choosing the mode, so showNote in edit mode overrides them.
        presenter.attachView(this);

        int textStyle = preferences.getIntValueOr("recent_used_text_style", 0);
        checkNoteStyleButton(textStyle);
        // Set directly because the radio group listener is attached only further down, so checking
        // the button above does not update textStyle.
        this.textStyle = textStyle;

        int fontSize = preferences.getIntValueOr("recent_used_text_size", 18);
        setFontSizeLabel(fontSize);
        // A stored size of 18 gives progress 0.
        seekBarFontSize.setProgress(fontSize - 18);

        if (boardObject != null) {
            presenter.loadNote(boardObject);
            saveNoteToolbar.setTitle(getResources().getString(2131951781));
        } else {
            // In add mode the preview takes the recent size directly; in edit mode showNote sets
            // it.
            saveNoteTextView.setTextSize(fontSize);
            saveNoteToolbar.setTitle(getResources().getString(2131951665));
        }

        // Listeners are attached last so the values set above do not fire them.
        radioGroupNoteStyle.setOnCheckedChangeListener((group, checkedId) -> {
            onNoteStyleChanged(group, checkedId);
        });

        seekBarFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The preview and label follow the bar, offset by 18.
                saveNoteTextView.setTextSize(progress + 18);
                refreshFontSizeLabel(SaveEditNoteDialogFragment.this, progress + 18);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the note layout without a parent, binds its fields and keeps the Unbinder for
        // onDestroyView.
        View view = getActivity().getLayoutInflater().inflate(2131558519, null);
        unbinder = ButterKnife.bind(this, view);

        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds views and detaches from the presenter, then a host that is a BoardScreen updates
        // its hint visibility.
        unbinder.unbind();
        presenter.detachView();
        final FragmentActivity activity = getActivity();
        if (activity instanceof BoardScreen) {
            ((BoardScreen) activity).updateHintVisibilityOnBackStack();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up acts as a back press; every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resizes on each resume, when the dialog window is available.
        resizeDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // Builds a title-less dialog whose content is a freshly inflated and bound note layout.
        View view = getActivity().getLayoutInflater().inflate(2131558519, null);
        unbinder = ButterKnife.bind(this, view);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        return dialog;
    }
}
