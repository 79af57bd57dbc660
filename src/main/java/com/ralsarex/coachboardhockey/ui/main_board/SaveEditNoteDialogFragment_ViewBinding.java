/*
 * Assigns the note dialog's toolbar, text field, style radio group and buttons, size seek bar and
 * label from the inflated layout, and wires the add and cancel buttons to addBtnClicked and
 * cancelBtnClicked through debouncing click listeners. The two buttons are not fields on the
 * dialog, so their views are kept here only to remove the listeners later. unbind nulls every
 * field and listener and may run only once.
 */
package com.ralsarex.coachboardhockey.ui.main_board;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaveEditNoteDialogFragment_ViewBinding implements Unbinder {
	private SaveEditNoteDialogFragment target;

	private View addButtonView;

	private View cancelButtonView;

	public SaveEditNoteDialogFragment_ViewBinding(final SaveEditNoteDialogFragment target, View view) {
		this.target = target;

		target.saveNoteToolbar = Utils.findRequiredViewAsType(view, R.id.save_note_toolbar, "field 'saveNoteToolbar'", Toolbar.class);
		target.saveNoteTextView = Utils.findRequiredViewAsType(view, R.id.saveNoteTextView, "field 'saveNoteTextView'", EditText.class);
		target.radioGroupNoteStyle = Utils.findRequiredViewAsType(view, R.id.radioGroupNoteStyle, "field 'radioGroupNoteStyle'", RadioGroup.class);
		target.radioButtonNote0 = Utils.findRequiredViewAsType(view, R.id.radioButtonNote0, "field 'radioButtonNote0'", RadioButton.class);
		target.radioButtonNote1 = Utils.findRequiredViewAsType(view, R.id.radioButtonNote1, "field 'radioButtonNote1'", RadioButton.class);
		target.radioButtonNote2 = Utils.findRequiredViewAsType(view, R.id.radioButtonNote2, "field 'radioButtonNote2'", RadioButton.class);
		target.seekBarFontSize = Utils.findRequiredViewAsType(view, R.id.seekBarFontSize, "field 'seekBarFontSize'", SeekBar.class);
		target.labelFontSize = Utils.findRequiredViewAsType(view, R.id.label_font_size, "field 'labelFontSize'", TextView.class);
		// Found as a plain View because only its click is bound; the description names the method
		// in the exception thrown when the view is missing.
		View addButton = Utils.findRequiredView(view, R.id.add_button, "method 'addBtnClicked'");
		addButtonView = addButton;
		addButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.addBtnClicked();
			}
		});
		View cancelButton = Utils.findRequiredView(view, R.id.cancel_btn, "method 'cancelBtnClicked'");
		cancelButtonView = cancelButton;
		cancelButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cancelBtnClicked();
			}
		});
	}

	@Override
	public void unbind() {
		final SaveEditNoteDialogFragment target = this.target;
		// target is null only after an earlier unbind, so a second call throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.saveNoteToolbar = null;
		target.saveNoteTextView = null;
		target.radioGroupNoteStyle = null;
		target.radioButtonNote0 = null;
		target.radioButtonNote1 = null;
		target.radioButtonNote2 = null;
		target.seekBarFontSize = null;
		target.labelFontSize = null;

		// Removing both listeners stops clicks from reaching a dialog whose fields are now null.
		addButtonView.setOnClickListener(null);
		addButtonView = null;
		cancelButtonView.setOnClickListener(null);
		cancelButtonView = null;
	}
}
