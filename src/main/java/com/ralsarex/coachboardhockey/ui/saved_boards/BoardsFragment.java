/*
 * Lists saved boards, either all of them or one folder's, chosen by the FOLDER_ID argument, where
 * -1 means all. The presenter fills the adapter through showBoards, and taps on a row become
 * EventBus posts for play, edit, share and export. A move is optimistic: onMoveClicked snapshots
 * the board into pendingMove, removes the row and asks the presenter to move it. showBoardDeleted
 * then offers undo, and onBoardRestored puts the row back. The EventBus registration in
 * onActivityCreated is paired with unregistering in onDestroyView.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import boards.BoardsPresenter;
import boards.BoardsView;

import app.data.ops.BoardResolveUseCase;

import events.BoardChosenEvent;
import events.BoardDeletedEvent;
import events.BoardEditedEvent;
import events.ExportBoardEvent;
import events.LoadGameEvent;
import events.ShareBoardEvent;

import app.injection.BaseView;

import board.editor.BoardScreen;

import images.BoardImageStore;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.ui.saved_boards.dialog.BoardChooserDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class BoardsFragment extends DialogFragment implements BaseView, BoardsAdapter.BoardItemListener, BoardsView {

    @BindView(R.id.rvBoards)
    RecyclerView boardListRecyclerView;
    @BindView(R.id.tvBoardListEmpty2)
    TextView tvAddBoardsHint;
    @BindView(R.id.layoutBoardListEmpty)
    LinearLayout layoutBoardListEmpty;
    @BindView(R.id.fabAddNewPlay)
    FloatingActionButton fabAddNewPlay;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    BoardsPresenter presenter;
    Unbinder unbinder;
    BoardsAdapter adapter;
    /**
     * Snapshot of the board taken before a move, for undoMove; null once a restore has finished.
     */
    BoardResolveUseCase.BoardResolveRequest pendingMove;
    /**
     * The row the moved board came from, where onBoardRestored puts it back.
     */
    int pendingPosition = 0;

    private int getFolderId() {
        // Also -1 when no folder was given; refreshBoards and the event handlers treat -1 as the
        // all-boards view.
        return getArguments().getInt("FOLDER_ID", -1);
    }

    /**
     * -1 loads every board; any other value loads only that folder's boards.
     */
    private void refreshBoards() {
        int id = getFolderId();
        if (id == -1) {
            presenter.loadAllBoards();
        } else {
            presenter.loadFolderBoards(id);
        }
    }

    public static BoardsFragment newInstance() {
        return newInstance(-1);
    }

    public static BoardsFragment newInstance(int folderId) {
        Bundle args = new Bundle();
        args.putInt("FOLDER_ID", folderId);
        BoardsFragment fragment = new BoardsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showBoardDeleted(Board board, boolean shouldUpdate) {
        if (shouldUpdate) {
            // Other listeners hear of the removal only when the presenter passes shouldUpdate.
            EventBus.getDefault().post(new BoardDeletedEvent(board.getId()));
        }
        layoutBoardListEmpty.setVisibility(
                adapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE
        );
        // This snackbar keeps its own move and row, as a later move replaces pendingMove.
        final BoardResolveUseCase.BoardResolveRequest move = pendingMove;
        final int position = pendingPosition;
        Snackbar.make(boardListRecyclerView, R.string.board_deleted_toast, Snackbar.LENGTH_LONG).setAction(R.string.undo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured row is written back before undoing, because onBoardRestored reads
                // pendingPosition. Example: move row 2, then row 0, then tap undo on the first
                // snackbar; pendingPosition returns to 2 before undoMove runs.
                pendingPosition = position;
                presenter.undoMove(move, getFolderId());
            }
        }).show();
    }

    @Override
    public void onShareClicked(View view, int adapterPosition) {
        App.getInstance().analytics.logEvent("play_shared", null);
        Board board = (Board) adapter.getBoards().get(adapterPosition);
        EventBus.getDefault().post(new ShareBoardEvent(board.getImage()));
    }

    @Override
    public void onPlayClicked(View view, int adapterPosition) {
        Board board = (Board) adapter.getBoards().get(adapterPosition);
        // The second argument is false here and true in onEditClicked; the third flags boards with
        // more than one frame.
        EventBus.getDefault().post(new LoadGameEvent(board.getId(), false, board.getFrames() > 1));
    }

    @Override
    public void onMoveClicked(View view, int adapterPosition) {
        Board board = (Board) adapter.getBoards().get(adapterPosition);

        //Store Board
        ArrayList boardLines = new ArrayList(board.getLines());
        ArrayList boardObjects = new ArrayList(board.getObjects());
        ArrayList boardPlayers = new ArrayList(board.getPlayers());

        //Store my image
        Bitmap boardImage = BoardImageStore.loadBitmap(App.getInstance().getApplicationContext(), board.getId(), 1.0f);

        ArrayList frameObjects = new ArrayList(board.getFrameObjects());
        ArrayList framePlayers = new ArrayList(board.getFramePlayers());

        // Replaces any earlier pending move; an older snackbar still holds its own copy.
        pendingMove = new BoardResolveUseCase.BoardResolveRequest(boardLines, boardPlayers, boardObjects, board, boardImage, frameObjects, framePlayers);
        // Recorded before the row is removed, since this index is where a restore puts the board.
        pendingPosition = adapterPosition;
        // remove board in the adapter (optimistically)
        adapter.removeBoardAt(adapterPosition);
        // attempt to move board
        presenter.moveBoard(board, getFolderId());
    }

    @Override
    public void onEditClicked(View view, int adapterPosition) {
        App.getInstance().analytics.logEvent("play_edited", null);
        Board board = (Board) adapter.getBoards().get(adapterPosition);
        EventBus.getDefault().post(new LoadGameEvent(board.getId(), true, board.getFrames() > 1));
    }

    @Override
    public void showLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        layoutBoardListEmpty.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showBoards(List boards) {
        adapter.setBoards(boards);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Events arrive only between here and onDestroyView, while the views and adapter are set
        // up.
        EventBus.getDefault().register(this);

        // add add-button for folder detail
        int folderId = getFolderId();
        if (folderId != -1) {
            fabAddNewPlay.show();
            tvAddBoardsHint.setVisibility(View.VISIBLE);
        }

        // setup list of all boards
        adapter = new BoardsAdapter(this, getActivity());
        boardListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        boardListRecyclerView.setAdapter(adapter);

        // The adapter is set up first, because refreshBoards can lead the presenter to call
        // showBoards, which uses it.
        presenter.attachView(this);
        refreshBoards();
    }

    @OnClick({R.id.fabAddNewPlay})
    public void onAddNewPlayClicked() {
        // The chooser gets the folder, the current row count and the ids already listed.
        ArrayList boardIds = adapter.getBoardIds();
        BoardChooserDialogFragment
                .newInstance(getFolderId(), adapter.getItemCount(), boardIds)
                .show(getFragmentManager(), "board_chooser_fragment");
    }

    @Subscribe
    public void onBoardChosenEvent(BoardChosenEvent event) {
        // Only a folder view adds chosen boards; the all-boards view ignores the event.
        if (getFolderId() != -1) {
            adapter.addBoard(event.getBoard());
            layoutBoardListEmpty.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe
    public void onBoardDeleted(BoardDeletedEvent event) {
        // Only the all-boards view drops deleted boards by id; a folder view keeps its rows.
        if (getFolderId() == -1) {
            adapter.removeBoardById(event.getBoardId());
        }
    }

    @Subscribe
    public void onBoardEdited(BoardEditedEvent event) {
        // Any edit reloads the whole list for the current view rather than patching one row.
        refreshBoards();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated for its container, so the list fills its view and its add button sits in the
        // corner, clear of the rows.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_boards, container, false);
        // The Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind keeps event handlers from reaching fields that unbind sets
        // to null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        presenter.detachView();

        // Only a BoardScreen host is told, so other host activities are skipped.
        FragmentActivity activity = getActivity();
        if (activity instanceof BoardScreen) {
            ((BoardScreen) activity).updateHintVisibilityOnBackStack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onExportClicked(View view, int adapterPosition) {
        App.getInstance().analytics.logEvent("play_exported", null);
        Board board = (Board) adapter.getBoards().get(adapterPosition);
        EventBus.getDefault().post(
                new ExportBoardEvent(
                        board.getId(),
                        board.getName(),
                        board.getFrames() > 1,
                        board.getImage()
                ));
    }

    /**
     * Example: if the board left row 4 and the list now has 2 rows, it goes back at index 2, the
     * end.
     */
    @Override
    public void onBoardRestored(Board board) {
        // restore the board to the adapter list, at its row or, when the list has since shrunk,
        // at its end
        adapter.insertBoard(board, Math.min(pendingPosition, adapter.getItemCount()));
        layoutBoardListEmpty.setVisibility(adapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);
        Snackbar.make(boardListRecyclerView, R.string.board_moved_back, Snackbar.LENGTH_SHORT).show();

        // clear cache
        pendingMove = null;
        pendingPosition = 0;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a Dialog with no title bar around its own parentless inflation of the layout and
        // binds the fields to those views.
        super.onCreateDialog(savedInstanceState);
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_boards, null);
        // initiate view injection using ButterKnife
        ButterKnife.bind(this, view);

        // create dialog
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        return dialog;
    }
}
