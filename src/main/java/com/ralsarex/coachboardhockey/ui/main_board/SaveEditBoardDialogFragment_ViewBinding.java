/*
 * Connects the board dialog's view fields to views found in the inflated layout and routes clicks
 * on the folders button to selectFolders through a debouncing listener. unbind clears every field
 * and the click listener and may run only once.
 */
package com.ralsarex.coachboardhockey.ui.main_board;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaveEditBoardDialogFragment_ViewBinding implements Unbinder {
	private SaveEditBoardDialogFragment target;

	private View foldersButtonView;

	public SaveEditBoardDialogFragment_ViewBinding(final SaveEditBoardDialogFragment target, View view) {
		this.target = target;

		target.etPlayName = Utils.findRequiredViewAsType(view, R.id.et_play_name, "field 'etPlayName'", EditText.class);
		target.etDesc = Utils.findRequiredViewAsType(view, R.id.et_desc, "field 'etDesc'", EditText.class);
		target.etPoints = Utils.findRequiredViewAsType(view, R.id.et_points, "field 'etPoints'", EditText.class);
		target.etProgressions = Utils.findRequiredViewAsType(view, R.id.et_progressions, "field 'etProgressions'", EditText.class);
		target.saveBoardToolbar = Utils.findRequiredViewAsType(view, R.id.save_board_toolbar, "field 'saveBoardToolbar'", Toolbar.class);
		// The folders button is both a field and a click source, so it is found once as a View,
		// cast for the field, and kept so its listener can be removed on unbind.
		View buttonView = Utils.findRequiredView(view, R.id.button_folders, "field 'foldersButton' and method 'selectFolders'");
		target.foldersButton = Utils.castView(buttonView, R.id.button_folders, "field 'foldersButton'", Button.class);
		foldersButtonView = buttonView;
		buttonView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.selectFolders();
			}
		});
		target.tvFolders = Utils.findRequiredViewAsType(view, R.id.tv_folders, "field 'tvFolders'", TextView.class);
	}

	@Override
	public void unbind() {
		final SaveEditBoardDialogFragment target = this.target;
		// target doubles as the bound flag: null means unbind already ran, so a second call
		// throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etPlayName = null;
		target.etDesc = null;
		target.etPoints = null;
		target.etProgressions = null;
		target.saveBoardToolbar = null;
		target.foldersButton = null;
		target.tvFolders = null;

		// Dropping the listener stops clicks from reaching a dialog whose fields are now null.
		foldersButtonView.setOnClickListener(null);
		foldersButtonView = null;
	}
}
