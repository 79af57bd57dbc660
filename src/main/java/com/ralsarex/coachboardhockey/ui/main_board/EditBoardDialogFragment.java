package com.ralsarex.coachboardhockey.ui.main_board;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Folder;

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

    /** The folders the arrow steps through; tvFolderName shows the one at folderIndex. */
    List<Folder> folders = new ArrayList<>();
    int folderIndex;

    /**
     * Bound to clicks on ivAddToFolderArrowRight by the generated binding. Shows the next folder,
     * after the last the first again; with no folders it does nothing.
     */
    @OnClick(R.id.ivAddToFolderArrowRight)
    public void nextFolder() {
        if (folders.isEmpty()) return;
        folderIndex = (folderIndex + 1) % folders.size();
        tvFolderName.setText(folders.get(folderIndex).getName());
    }
}
