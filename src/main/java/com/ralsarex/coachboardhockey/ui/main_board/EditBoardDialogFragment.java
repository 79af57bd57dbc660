package com.ralsarex.coachboardhockey.ui.main_board;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralsarex.coachboardhockey.R;

/**
 * Dialog for editing a board's play name, description, points, progressions and folder. Its fields
 * are filled by EditBoardDialogFragment_ViewBinding.
 */
public class EditBoardDialogFragment extends DialogFragment {

    @BindView(R.id.etPlayName)
    EditText etPlayName;
    @BindView(R.id.etDesc)
    EditText etDesc;
    @BindView(R.id.etPoints)
    EditText etPoints;
    @BindView(R.id.etProgressions)
    EditText etProgressions;
    @BindView(R.id.rlAddToFolder)
    RelativeLayout rlAddToFolder;
    @BindView(R.id.ivAddToFolderArrowRight)
    ImageView ivAddToFolderArrowRight;
    @BindView(R.id.tvFolderName)
    TextView tvFolderName;

    /**
     * Bound to clicks on ivAddToFolderArrowRight by the generated binding.
     */
    @OnClick(R.id.ivAddToFolderArrowRight)
    public void nextFolder() {
        throw null;
    }
}
