/*
 * Lists boards by name for the user to pick one for a folder. The arguments carry the folder id, a
 * board count and a list of board ids. In onActivityCreated the view attaches to the injected
 * presenter and asks it to load boards for those ids. The presenter answers through showBoards,
 * and handles a tapped board with chooseBoard. It may then call closeChooser. The presenter is
 * detached when the view is destroyed.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import app.injection.BaseView;
import chooser.BoardChooserPresenter;
import chooser.BoardChooserView;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Board;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved boards that a folder does not hold yet; the tapped one joins the folder.
 */
public class BoardChooserDialogFragment extends DialogFragment implements BaseView, BoardChooserView {

    /**
     * Set through BoardChooserDialogInjector before onActivityCreated.
     */
    BoardChooserPresenter presenter;

    private ListView boardList;
    /**
     * Starts empty and is replaced by showBoards. Tap positions index this list.
     */
    private List boards = new ArrayList();

    /**
     * The three arguments are read back later: the folder id and count when a board is tapped, and
     * the ids when loading starts.
     */
    public static BoardChooserDialogFragment newInstance(int folderId, int boardCount, ArrayList boardIds) {
        Bundle args = new Bundle();
        args.putInt("FOLDER_ID", folderId);
        args.putInt("BOARD_COUNT", boardCount);
        args.putIntegerArrayList("BOARD_IDS", boardIds);
        BoardChooserDialogFragment fragment = new BoardChooserDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_board_chooser, container, false);
        boardList = view.findViewById(R.id.board_chooser_list);
        // The folder id and count are re-read from the arguments at each tap rather than stored in
        // fields.
        boardList.setOnItemClickListener((parent, item, position, id) -> presenter.chooseBoard(
                (Board) boards.get(position), getArguments().getInt("FOLDER_ID"), getArguments().getInt("BOARD_COUNT")));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaching must come before loadBoards so the view is there to receive the boards the
        // presenter returns.
        presenter.attachView(this);
        presenter.loadBoards(getArguments().getIntegerArrayList("BOARD_IDS"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here stops the presenter from addressing a view that no longer has its list.
        presenter.detachView();
    }

    @Override
    public void showBoards(List boards) {
        // The list is kept, and the names are built in the same order, so a tapped row's position
        // picks the matching Board.
        this.boards = boards;
        List<String> names = new ArrayList<>();
        for (Object board : boards) {
            names.add(((Board) board).getName());
        }
        boardList.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void closeChooser() {
        dismiss();
    }
}
