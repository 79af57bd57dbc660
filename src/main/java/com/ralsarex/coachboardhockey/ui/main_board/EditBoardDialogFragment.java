package com.ralsarex.coachboardhockey.ui.main_board;

import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Dialog for editing a board's play name, description, points, progressions and folder. Its fields
 * are filled by EditBoardDialogFragment_ViewBinding.
 */
public class EditBoardDialogFragment extends DialogFragment {

    @BindView
    EditText etPlayName;
    @BindView
    EditText etDesc;
    @BindView
    EditText etPoints;
    @BindView
    EditText etProgressions;
    @BindView
    RelativeLayout rlAddToFolder;
    @BindView
    ImageView ivAddToFolderArrowRight;
    @BindView
    TextView tvFolderName;

    /**
     * Bound to clicks on ivAddToFolderArrowRight by the generated binding.
     */
    @OnClick
    public void nextFolder() {
        throw null;
    }
}
