package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import hockey.board.core.data.repository.SavedBoardRepository;
import hockey.board.core.events.BoardEditedEvent;
import hockey.board.core.events.BoardOpenEvent;
import hockey.board.core.events.BoardSelectedEvent;
import hockey.board.core.events.BoardShareEvent;
import hockey.board.core.mvp.BoardEventListener;
import hockey.board.core.storage.images.BoardThumbnailLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.ui.MainActivity;
import com.ralsarex.coachboardhockey.ui.main_board.MainBoardView;

import java.util.ArrayList;
import java.util.List;

public class BoardListDialogFragment extends android.support.v4.app.f implements BoardEventListener,
        BoardListAdapter.OnBoardActionListener, BoardListView {
    @BindView(R.id.boardListRecyclerView)
    RecyclerView boardListRecyclerView;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.tvBoardListEmpty)
    TextView tvBoardListEmpty;

    // Snapshot of the last deleted board and its list position, used by the undo action
    SavedBoardRepository.DeletedBoard pendingDeletion;
    int pendingPosition = 0;

    BoardListPresenter presenter;
    BoardListAdapter adapter;
    Unbinder unbinder;

    /**
     * Defaults to -1 when the argument is missing, which means every board.
     */
    private int getFolderId() {
        return B().getInt("FOLDER_ID", -1);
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

    public static BoardListDialogFragment newInstance() {
        return newInstanceForFolder(-1);
    }

    public static BoardListDialogFragment newInstanceForFolder(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("FOLDER_ID", id);
        BoardListDialogFragment fragment = new BoardListDialogFragment();
        fragment.m (bundle);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = w().getLayoutInflater().
                inflate(R.layout.layout_fragment_board_list, null);
        // The unbinder from this view is the one cleared in i0; the dialog path in n binds
        // separately.
        unbinder = ButterKnife.a(this, view);
        return view;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // Registered for board edit events here and unregistered in i0, so each view lifetime has
        // one registration.
        App.getBus().b(this);
        adapter = new BoardListAdapter(this, w());
        boardListRecyclerView.setLayoutManager(new LinearLayoutManager(w()));
        boardListRecyclerView.setAdapter(adapter);
        // The view must be attached before loadBoards so the presenter has somewhere to deliver
        // results.
        presenter.attachView(this);
        loadBoards();
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    @Override
    public void onBoardClick(View v, int position) {
        Board board = adapter.getBoards().get(position);

        App.getBus().a(new BoardSelectedEvent(board.getId(), false, board.getFrames() > 1));
    }

    @Override
    public void onBoardEdit(View v, int position) {
        Board board = adapter.getBoards().get(position);

        App.getBus().a(new BoardSelectedEvent(board.getId(), true, board.getFrames() > 1));
    }

    @Override
    public void onBoardExport(View v, int position) {
        Board board = adapter.getBoards().get(position);

        App.getBus().a(new BoardOpenEvent(board.getId(), board.getName(), board.getFrames() > 1, board.getImage()));
    }

    @Override
    public void onBoardShare(View v, int position) {
        Board board = adapter.getBoards().get(position);

        App.getBus().a(new BoardShareEvent(board.getImage()));
    }

    /**
     * Copies the board's lists and thumbnail before it is removed, so undo can rebuild it even
     * after storage drops it.
     */
    @Override
    public void onBoardDelete(View v, int position) {
        Board board = adapter.getBoards().get(position);
        ArrayList lines = new ArrayList<>(board.getLines());
        ArrayList objects = new ArrayList<>(board.getObjects());
        ArrayList players = new ArrayList<>(board.getPlayers());
        // May be null when no thumbnail is stored; it is kept in the snapshot as it is.
        Bitmap boardImage = BoardThumbnailLoader.loadThumbnail(App.getInstance().getApplicationContext(), board.getId());
        ArrayList frameObjects = new ArrayList<>(board.getFrameObjects());
        ArrayList framePlayers = new ArrayList<>(board.getFramePlayers());

        pendingDeletion = new SavedBoardRepository.DeletedBoard(lines, players, objects, board, boardImage, frameObjects,
                framePlayers);
        pendingPosition = position;
        // The row is removed at once; storage deletion follows through the presenter.
        adapter.removeBoard(position);
        presenter.deleteBoard(board);
    }

    @Override
    public void showUndoSnackbar() {
        Snackbar snackbar = Snackbar.a(boardListRecyclerView, R.string.play_deleted, Snackbar.LENGTH_LONG);
        snackbar.a(R.string.undo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores whatever is pending when tapped, which is the latest deletion.
                presenter.restoreBoard(pendingDeletion);
            }
        });
        snackbar.f();
    }

    @Override
    public void onBoardRestored(Board board) {
        // Reinserts at the original position; if the list has since shrunk below it, insertBoard
        // throws.
        adapter.insertBoard(board, pendingPosition);
        Snackbar.a(boardListRecyclerView, R.string.saved_play_restored, Snackbar.LENGTH_SHORT).f();
        // Clearing the snapshot stops a repeated undo from restoring the same board twice.
        pendingDeletion = null;
        pendingPosition = 0;
    }

    @Override
    public Dialog n(Bundle savedInstanceState) {
        // Inflates its own copy of the layout and binds it without keeping the unbinder.
        super.n (savedInstanceState);

        View rootView = w().getLayoutInflater().
                inflate(R.layout.layout_fragment_board_list, null);

        ButterKnife.a(this, rootView);

        Dialog dialog = new Dialog(w());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);

        return dialog;
    }

    @Override
    public void i0() {
        super.i0();
        // Unregistered before the views are unbound so no edit event reaches cleared views.
        App.getBus().c(this);
        unbinder.a();
        presenter.detachView();
        Activity activity = w();
        // Only MainActivity is told the list closed; other hosts are left alone.
        if(activity instanceof MainActivity) {
            ((MainBoardView) activity).onBoardListClosed();
        }
    }

    @Override
    public void l0() {
        super.l0();
    }

    @b.f.a.h
    public void onBoardEdited(BoardEditedEvent event) {
        loadBoards();
    }

    @Override
    public void showEmptyState(boolean show) {
        tvBoardListEmpty.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showBoards(List<Board> boards) {
        adapter.setBoards(boards);
        // Full refresh, required because setBoards does not notify.
        adapter.c();
    }
}
