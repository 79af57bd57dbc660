/*
 * Lists saved boards, either all of them or one folder's, and turns row actions into work for the
 * rest of the app. onActivityCreated builds the adapter, attaches the presenter and asks it for
 * boards; the presenter answers through showLoading, showEmptyState and showBoards. Taps, edits,
 * exports and shares become event-bus posts. A delete instead removes the row at once, keeps a
 * snapshot and asks the presenter to move the board; showBoardDeleted then offers a snackbar whose
 * undo hands the snapshot back through undoMove. A BoardEditedEvent reloads the list with the same
 * folder filter.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ops.BoardResolveUseCase;
import app.injection.BaseView;

import board.editor.BoardScreen;

import boards.BoardsPresenter;
import boards.BoardsView;

import events.BoardEditedEvent;
import events.ExportBoardEvent;
import events.LoadGameEvent;
import events.ShareBoardEvent;

import images.BoardImageStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.google.android.material.snackbar.Snackbar;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class BoardListDialogFragment extends DialogFragment implements BaseView,
        BoardListAdapter.OnBoardActionListener, BoardsView {
    @BindView(R.id.boardListRecyclerView)
    RecyclerView boardListRecyclerView;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.tvBoardListEmpty)
    TextView tvBoardListEmpty;

    // Snapshot of the last deleted board and its list position, taken by its snackbar's undo
    BoardResolveUseCase.BoardResolveRequest pendingDeletion;
    /**
     * Row the last deleted board came from; onBoardRestored inserts there and then resets this to
     * 0.
     */
    int pendingPosition = 0;

    /**
     * Not assigned in this class; it must be set before onActivityCreated, which calls attachView
     * on it.
     */
    BoardsPresenter presenter;
    BoardListAdapter adapter;
    Unbinder unbinder;

    /**
     * getArguments must be non-null, as it is for instances made by the two factories; a missing
     * FOLDER_ID also yields -1.
     */
    private int getFolderId() {
        return getArguments().getInt("FOLDER_ID", -1);
    }

    private void loadBoards() {
        int folderId = getFolderId();
        // -1 means no folder filter: show all boards
        if (folderId == -1) {
            presenter.loadAllBoards();
        } else {
            presenter.loadFolderBoards(folderId);
        }
    }

    /**
     * Passing -1 gives the unfiltered list, which loadBoards reads from that value.
     */
    public static BoardListDialogFragment newInstance() {
        return newInstanceForFolder(-1);
    }

    /**
     * The id travels in the arguments bundle, which Android restores when it recreates the
     * fragment.
     */
    public static BoardListDialogFragment newInstanceForFolder(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("FOLDER_ID", id);
        BoardListDialogFragment fragment = new BoardListDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().
                inflate(R.layout.layout_fragment_board_list, null);
        // The unbinder from this view is the one cleared in onDestroyView; the dialog path in
        // onCreateDialog binds separately.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered for board edit events here and unregistered in onDestroyView, so each view
        // lifetime has one registration.
        App.getEventBus().register(this);
        adapter = new BoardListAdapter(this, getActivity());
        boardListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        boardListRecyclerView.setAdapter(adapter);
        // The view is attached before loadBoards so the presenter's answers have a view to reach.
        presenter.attachView(this);
        loadBoards();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBoardClick(View v, int position) {
        // Posts the same event as onBoardEdit but with its second flag false; the third flag is
        // true only for boards of more than one frame.
        Board board = adapter.getBoards().get(position);

        App.getEventBus().post(new LoadGameEvent(board.getId(), false, board.getFrames() > 1));
    }

    @Override
    public void onBoardEdit(View v, int position) {
        Board board = adapter.getBoards().get(position);

        App.getEventBus().post(new LoadGameEvent(board.getId(), true, board.getFrames() > 1));
    }

    @Override
    public void onBoardExport(View v, int position) {
        Board board = adapter.getBoards().get(position);

        App.getEventBus().post(new ExportBoardEvent(board.getId(), board.getName(), board.getFrames() > 1, board.getImage()));
    }

    @Override
    public void onBoardShare(View v, int position) {
        Board board = adapter.getBoards().get(position);

        App.getEventBus().post(new ShareBoardEvent(board.getImage()));
    }

    /**
     * The snapshot copies the board's lines, objects, players and frame lists into new lists and
     * reads its stored bitmap before the row is removed. The snapshot and the row position are
     * stored before moveBoard, so they are in place whenever showBoardDeleted reads them.
     */
    @Override
    public void onBoardDelete(View v, int position) {
        Board board = adapter.getBoards().get(position);
        ArrayList lines = new ArrayList<>(board.getLines());
        ArrayList objects = new ArrayList<>(board.getObjects());
        ArrayList players = new ArrayList<>(board.getPlayers());
        Bitmap boardImage = BoardImageStore.loadBitmap(App.getInstance().getApplicationContext(), board.getId(), 1.0f);
        ArrayList frameObjects = new ArrayList<>(board.getFrameObjects());
        ArrayList framePlayers = new ArrayList<>(board.getFramePlayers());

        pendingDeletion = new BoardResolveUseCase.BoardResolveRequest(lines, players, objects, board, boardImage, frameObjects,
                framePlayers);
        pendingPosition = position;
        adapter.removeBoard(position);
        presenter.moveBoard(board, getFolderId());
    }

    @Override
    public void showBoardDeleted(Board board, boolean shouldUpdate) {
        // This snackbar keeps its own deletion and row, as a later deletion replaces
        // pendingDeletion.
        final BoardResolveUseCase.BoardResolveRequest deletion = pendingDeletion;
        final int position = pendingPosition;
        Snackbar snackbar = Snackbar.make(boardListRecyclerView, R.string.play_deleted, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.undo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts this snackbar's row back into pendingPosition, which onBoardRestored reads.
                // For example, delete row 2, then row 5, then undo the first snackbar: the field
                // goes from 5 back to 2 before undoMove.
                pendingPosition = position;
                presenter.undoMove(deletion, getFolderId());
            }
        });
        snackbar.show();
    }

    /**
     * For example, with pendingPosition 4 and only three rows left, the board is inserted at index
     * 3, the end of the list.
     */
    @Override
    public void onBoardRestored(Board board) {
        // Reinserts at the original position or, if the list has since shrunk below it, at its
        // end.
        adapter.insertBoard(board, Math.min(pendingPosition, adapter.getItemCount()));
        Snackbar.make(boardListRecyclerView, R.string.saved_play_restored, Snackbar.LENGTH_SHORT).show();
        // The board is back, so its snapshot is dropped.
        pendingDeletion = null;
        pendingPosition = 0;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The super result is discarded, and a title-less Dialog wraps a separate inflation of the
        // same list layout.
        super.onCreateDialog(savedInstanceState);

        View rootView = getActivity().getLayoutInflater().
                inflate(R.layout.layout_fragment_board_list, null);

        ButterKnife.bind(this, rootView);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        App.getEventBus().unregister(this);
        // Clears the view fields bound in onCreateView; the show methods below dereference those
        // fields, so they must not run after this unbind and the presenter detach.
        unbinder.unbind();
        presenter.detachView();
        Activity activity = getActivity();
        // Only the board screen is told the list closed; other hosts are left alone.
        if(activity instanceof BoardScreen) {
            ((BoardScreen) activity).updateHintVisibilityOnBackStack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onBoardEdited(BoardEditedEvent event) {
        loadBoards();
    }

    @Override
    public void showEmptyState(boolean show) {
        tvBoardListEmpty.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showBoards(List boards) {
        adapter.setBoards(boards);
        adapter.notifyDataSetChanged();
    }
}
