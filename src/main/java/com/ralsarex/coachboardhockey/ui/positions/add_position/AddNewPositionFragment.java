/*
 * Shows a dialog for naming a hockey position, working in edit mode when the arguments hold an
 * "id" key written by newInstance and in add mode otherwise. In edit mode onActivityCreated asks
 * the presenter to load the position, and showPosition fills the name field. Saving sends
 * updatePosition with the stored id and order, or addPosition with the stored count. The presenter
 * answers through the show* callbacks, which toast and, on success, post PositionChangedEvent and
 * dismiss. The presenter field must be set before onActivityCreated attaches it; onDestroyView
 * detaches it.
 */
package com.ralsarex.coachboardhockey.ui.positions.add_position;

import events.PositionChangedEvent;

import app.injection.BaseView;

import positions.AddPositionPresenter;
import positions.AddPositionView;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Position;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.greenrobot.eventbus.EventBus;

public class AddNewPositionFragment extends DialogFragment implements BaseView, AddPositionView {

    @BindView(R.id.et_new_position_name)
    EditText etNewPositionName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_add_new_position)
    FloatingActionButton btnAddNewPosition;

    Unbinder binding;

    AddPositionPresenter presenter;

    /**
     * Falls back to -1 only when the key is absent, and savePosition and onActivityCreated read it
     * only after hasPositionId has found the key.
     */
    private int getPositionId() {
        return getArguments().getInt("id", -1);
    }

    private int getPositionOrder() {
        // Sent back unchanged on update, so an edited position keeps the order it was opened with.
        return getArguments().getInt("order", 0);
    }

    /**
     * Used only in add mode, where the count given to newInstance goes to addPosition as is.
     */
    private int getPositionCount() {
        return getArguments().getInt("count", 0);
    }

    private String getEnteredName() {
        return etNewPositionName.getText().toString();
    }

    /**
     * Tests for the key, not its value, so a stored id of 0 or -1 still means edit mode.
     */
    private boolean hasPositionId() {
        return getArguments().containsKey("id");
    }

    /**
     * With a position, stores id and order; without one, stores only positionCount. The two sets of
     * keys are never written together.
     */
    public static AddNewPositionFragment newInstance(@Nullable Position existingPosition, int positionCount) {
        Bundle args = new Bundle();
        AddNewPositionFragment fragment = new AddNewPositionFragment();

        if (existingPosition != null) {
            args.putInt("id", existingPosition.getId());
            args.putInt("order", existingPosition.getPosOrder());
        } else {
            args.putInt("count", positionCount);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An empty name puts an error on the field and keeps the dialog open. The name is not trimmed,
     * so a single trailing space that the text watcher allows stays part of it.
     */
    private void savePosition() {
        String posName = getEnteredName();
        if (posName == null || posName.isEmpty()) {
            etNewPositionName.setError(getString(R.string.please_enter_position_name));
            return;
        }
        if (hasPositionId()) {
            presenter.updatePosition(getPositionId(), posName, getPositionOrder());
        } else {
            presenter.addPosition(posName, getPositionCount());
        }
    }

    @Override
    public void showPosition(Position position) {
        // With no position to show, the dialog closes rather than leaving an empty field under the
        // details title.
        if (position != null) {
            etNewPositionName.setText(position.getName());
        } else {
            this.dismiss();
        }
    }

    /**
     * Reads the window's current attributes, changes width and height, and writes them back. It
     * runs from onResume, when the dialog and its window exist.
     */
    public void adjustDialogWidth() {
        Dialog dialog = getDialog();
        int width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width;
        boolean isTabletLayout = getResources().getBoolean(R.bool.tablet_layout);
        if (!isTabletLayout) {
            // phones: match parent width
            // tablets: width set above
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void showError() {
        Toast.makeText(getActivity(), R.string.error_fetching_data, Toast.LENGTH_SHORT).show();
        // A fetch error ends the dialog, unlike showUpdateError and showDuplicateName, which leave
        // it open for another try.
        this.dismiss();
    }

    @Override
    public void showAddSuccess() {
        Toast.makeText(getActivity(), R.string.position_added, Toast.LENGTH_SHORT).show();
        // Subscribers to PositionChangedEvent hear of the new position before the dialog goes
        // away.
        EventBus.getDefault().post(new PositionChangedEvent());
        this.dismiss();
    }

    @Override
    public void showDuplicateName() {
        // The dialog stays open so the name can be changed and saved again.
        Toast.makeText(getActivity(), R.string.duplicate_name, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdateSuccess() {
        Toast.makeText(getActivity(), R.string.position_updated, Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new PositionChangedEvent());
        this.dismiss();
    }

    @Override
    public void showUpdateError() {
        Toast.makeText(getActivity(), R.string.error_position_update_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps the name from starting with a space and collapses a double space at its end to one as
     * the user types.
     */
    private TextWatcher nameTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            if (text.startsWith(" ")) {
                // Clears the whole field, so a space typed into an empty field leaves it empty.
                // setText calls this watcher again with empty text, which changes nothing.
                etNewPositionName.setText("");
            }
            if (text.endsWith("  ")) {
                // delete(length-2, length-1) removes only the first of the two trailing spaces:
                // "Wing  " (6 chars) loses index 4 and becomes "Wing ". The new text ends in one
                // space, so the nested call from setText stops there, and setSelection puts the
                // cursor back at the end.
                text = s.delete(s.length() - 2, s.length() - 1).toString();
                etNewPositionName.setText(text);
                etNewPositionName.setSelection(text.length());
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attached first so that the position loaded below can reach showPosition.
        presenter.attachView(this);

        if (hasPositionId()) {
            toolbar.setTitle(R.string.position_details);
            presenter.loadPosition(getPositionId());
        } else {
            toolbar.setTitle(R.string.enter_name);
        }
        etNewPositionName.addTextChangedListener(nameTextWatcher);
    }

    @OnClick({R.id.btn_add_new_position})
    public void onClick(View view) {
        // Only the save button is routed here, through the ButterKnife click binding.
        switch (view.getId()) {
            case R.id.btn_add_new_position:
                savePosition();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent. The Unbinder kept here is the one released in onDestroyView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_new_position, null);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the presenter is detached, its callbacks cannot reach the view fields that unbind
        // has just set to null.
        binding.unbind();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        adjustDialogWidth();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a Dialog with no title bar around its own inflation of the layout and binds the
        // fields to those views.
        super.onCreateDialog(savedInstanceState);
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_new_position, null);
        // initiate view injection using ButterKnife
        ButterKnife.bind(this, view);

        // create dialog
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        return dialog;
    }
}
