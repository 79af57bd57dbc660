/*
 * Presents a form for naming and describing a board and choosing its folders, then hands the
 * values to a FolderPresenter to save a new board or update an existing one. The arguments bundle
 * decides the mode: an edit id present means update, absent means create, and a video flag is
 * passed through on save. onActivityCreated asks the presenter for folders; onFoldersLoaded stores
 * them and then either loads the board to edit, whose folder entries are marked selected, or
 * selects the first folder by default. Selection flags on the shared folders list drive the check
 * mark text, the folder picker and the save call.
 */
package com.ralsarex.coachboardhockey.ui.main_board;

import app.injection.BaseView;

import board.editor.FolderListener;
import board.editor.FolderPresenter;
import board.editor.BoardScreen;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.Folder;
import com.ralsarex.coachboardhockey.data.models.FolderEntry;
import com.ralsarex.coachboardhockey.ui.saved_boards.FoldersSelectionFragment;

import java.util.ArrayList;
import java.util.List;

public class SaveEditBoardDialogFragment extends DialogFragment implements BaseView, FolderListener {

    /**
     * Argument key for the id of the board being edited; newInstance writes it only for a positive
     * id, so its presence marks edit mode.
     */
    private static final String BOARD_TO_EDIT_ID = "BoardToEditId";
    /**
     * Argument key for the flag forwarded to the presenter saying whether the saved board is a
     * video.
     */
    private static final String BOARD_IS_VIDEO = "BoardIsVideo";

    @BindView(2131362050)
    EditText etPlayName;
    @BindView(2131362041)
    EditText etDesc;
    @BindView(2131362052)
    EditText etPoints;
    @BindView(2131362054)
    EditText etProgressions;
    @BindView(2131362577)
    Toolbar saveBoardToolbar;
    @BindView(2131362043)
    Button foldersButton;
    @BindView(2131362746)
    TextView tvFolders;

    /**
     * Injected through BoardDialogInjector; attached in onCreate and detached in onDestroy, so it
     * must be set before onCreate.
     */
    FolderPresenter presenter;
    Unbinder unbinder;

    /**
     * All folders from the presenter, with selection kept on each Folder; stays null until
     * onFoldersLoaded, which also enables the folders button.
     */
    List<Folder> folders;

    /**
     * Reads the id with no check on the arguments, so every caller first checks hasBoardToEdit.
     */
    private int getBoardToEditId() {
        return getArguments().getInt(BOARD_TO_EDIT_ID);
    }

    /**
     * Builds one line per selected folder, each prefixed with a check mark, joined by newlines
     * with none after the last; selected folders A and B give "✓ A\n✓ B", and no selection gives
     * an empty string.
     */
    private String getSelectedFoldersText() {
        List<Folder> selectedFolders = new ArrayList<>();
        for (Folder folder : folders) {
            if (folder.isSelected())
                selectedFolders.add(folder);
        }
        String foldersNames = "";
        for (int i = 0; i < selectedFolders.size(); i++) {
            Folder folder = selectedFolders.get(i);
            if (i != selectedFolders.size() - 1) {
                foldersNames += "\u2713 " + folder.getName() + "\n";
            } else {
                foldersNames += "\u2713 " + folder.getName();
            }
        }
        return foldersNames;
    }

    /**
     * Returns a new list of the folders whose selection flag is set, in list order; saveBoard uses
     * it both to validate and to pass along.
     */
    private ArrayList<Folder> getSelectedFolders() {
        ArrayList<Folder> selectedFolders = new ArrayList<>();
        for (Folder folder : folders) {
            if (folder.isSelected())
                selectedFolders.add(folder);
        }
        return selectedFolders;
    }

    /**
     * Used in create mode so a new board starts with a folder: marks the first loaded folder
     * selected and shows it; does nothing when no folders exist.
     */
    private void selectDefaultFolder() {
        if (folders.size() > 0) {
            folders.get(0).setSelected(true);
            tvFolders.setText(getSelectedFoldersText());
        }
    }

    /**
     * True only when arguments exist and carry the edit id.
     */
    private boolean hasBoardToEdit() {
        return getArguments() != null && getArguments().containsKey(BOARD_TO_EDIT_ID);
    }

    //Is the board to be saved (or updated) a video or a regular board?
    private boolean isBoardVideo() {
        return getArguments().getBoolean(BOARD_IS_VIDEO);
    }

    /**
     * Stores the mode in the arguments: an id of 0 or below is left out, giving create mode;
     * newInstance(5, false) edits board 5 as a regular board, while newInstance(0, true) creates a
     * new video board.
     */
    public static SaveEditBoardDialogFragment newInstance(int boardToEditId, boolean boardIsVideo) {
        Bundle args = new Bundle();
        if (boardToEditId > 0)
            args.putInt(BOARD_TO_EDIT_ID, boardToEditId);
        args.putBoolean(BOARD_IS_VIDEO, boardIsVideo);
        SaveEditBoardDialogFragment frag = new SaveEditBoardDialogFragment();
        frag.setArguments(args);
        return frag;
    }

    /**
     * Selects each loaded folder whose id matches an entry of the edited board, stopping at the
     * first match per entry, then refreshes the check mark text; an empty entry list leaves
     * folders and text untouched.
     */
    private void markFolders(List<FolderEntry> folderEntries) {
        if (folderEntries.size() > 0) {
            String foldersNames = "";
            for (FolderEntry folderEntry : folderEntries) {
                for (Folder folder : folders) {
                    if (folderEntry.getFolder().getId() == folder.getId()) {
                        foldersNames += "- " + folder.getName() + "\n";
                        folder.setSelected(true);
                        break;
                    }
                }
            }
            tvFolders.setText(getSelectedFoldersText());
        }
    }

    /**
     * The folder picker needs the folders list, so the button is enabled only once that list is
     * set.
     */
    private void updateFoldersButton() {
        foldersButton.setEnabled(folders != null);
    }

    /**
     * The list must be stored before loadBoard is called, because showBoard marks folders in it.
     */
    @Override
    public void onFoldersLoaded(List<Folder> folders) {
        this.folders = folders;
        updateFoldersButton();
        if (hasBoardToEdit())
            presenter.loadBoard(getBoardToEditId());
        else {
            selectDefaultFolder();
        }
    }

    /**
     * Requests the board again in edit mode; in create mode it does nothing.
     */
    @Override
    public void retryLoadBoard() {
        if (hasBoardToEdit())
            presenter.loadBoard(getBoardToEditId());
    }

    /**
     * Validates in order: an empty play name sets an error on that field and stops; otherwise no
     * selected folder sets an error on the folders text. Only when both pass are the fields sent,
     * as an update in edit mode or a new board otherwise, and the back stack is popped right after
     * the call.
     */
    public void saveBoard() {
        String playName = etPlayName.getText().toString();
        if (playName.isEmpty()) {
            etPlayName.setError(getString(2131951803));
        } else {
            List<Folder> selectedFolders = getSelectedFolders();
            if (selectedFolders.size() == 0) {
                tvFolders.setError(getString(2131951803));
            } else {
                String desc = etDesc.getText().toString();
                String points = etPoints.getText().toString();
                String progressions = etProgressions.getText().toString();
                if (hasBoardToEdit()) {
                    presenter.updateBoard(getBoardToEditId(), playName, desc, points, progressions,
                            selectedFolders, isBoardVideo());
                } else {
                    presenter.saveNewBoard(playName, desc, points, progressions,
                            selectedFolders, isBoardVideo());
                }
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }

    }

    /**
     * Appends to the shared list so later pickers and saves see the folder; requires folders to be
     * loaded already.
     */
    @Override
    public void addFolder(Folder folder) {
        folders.add(folder);
    }

    @Override
    public void showSaveError() {
        Toast.makeText(getActivity(), 2131951807, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(), 2131951789, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the form from the edited board and selects its folders; relies on onFoldersLoaded
     * having stored folders before it called loadBoard.
     */
    @Override
    public void showBoard(Board board, List<FolderEntry> folderEntries) {
        etPlayName.setText(board.getName());
        etDesc.setText(board.getNotes());
        etPoints.setText(board.getPoints());
        etProgressions.setText(board.getProgressions());
        markFolders(folderEntries);
    }

    /**
     * Copies the checked state onto the folder with the same id, stopping at the first match, then
     * rebuilds the text; an unknown id changes nothing but still refreshes the text.
     */
    @Override
    public void onFolderChecked(Folder folder, boolean isChecked) {
        for (Folder f : folders) {
            if (f.getId() == folder.getId()) {
                f.setSelected(isChecked);
                break;
            }
        }
        tvFolders.setText(getSelectedFoldersText());
    }

    /**
     * Installs the toolbar as action bar with up navigation and a mode-dependent title. Folders
     * are requested only while the list is null; when it is already held, only the text is
     * redrawn, so existing selections are kept rather than reloaded.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(saveBoardToolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            if (hasBoardToEdit())
                activity.getSupportActionBar().setTitle(2131951776);
            else
                activity.getSupportActionBar().setTitle(2131952041);
        }
        if (folders == null)
            presenter.loadFolders();
        else
            tvFolders.setText(getSelectedFoldersText());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the presenter injected beforehand.
        presenter.attachView(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131689476, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, binds fields through ButterKnife keeping the Unbinder for
        // onDestroyView, and enables the options menu that holds the save action.
        View view = getActivity().getLayoutInflater().inflate(2131558518, null);
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After detaching, a host that is a BoardScreen is told to update its hint visibility.
        presenter.detachView();
        final FragmentActivity activity = getActivity();
        if (activity instanceof BoardScreen) {
            ((BoardScreen) activity).updateHintVisibilityOnBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so no view access may follow.
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up acts as a back press and the save item runs saveBoard; every item is reported as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (item.getItemId() == R.id.menu_save) {
            saveBoard();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // A plain dialog with the title bar removed.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Opens the picker with a new list holding the same Folder objects, replacing the picker
     * container and hiding this fragment; the transaction is on the back stack, so back returns
     * here. Reached only through the folders button, which is enabled once folders is set.
     */
    @OnClick(2131362043)
    public void selectFolders() {
        FoldersSelectionFragment folderSelectionFragment = FoldersSelectionFragment.newInstance(
                new ArrayList<>(folders));
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.select_folders_fragment_container, folderSelectionFragment, "FoldersSelection")
                .hide(this)
                .addToBackStack("FoldersSelection")
                .commit();
    }
}
