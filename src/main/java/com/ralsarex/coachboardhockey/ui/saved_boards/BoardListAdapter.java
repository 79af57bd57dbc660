/*
 * Shows saved boards in a RecyclerView, one row each with a picture, name, notes and a marker for
 * boards of more than one frame. The host supplies the list through setBoards and receives row
 * taps and popup actions through OnBoardActionListener, which each view holder wires to its row
 * and menu icon. removeBoard and insertBoard edit that same list and notify a single row, so the
 * list and the rows stay in step.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.bumptech.glide.Glide;

import images.BoardImageStore;

import java.util.List;

public class BoardListAdapter extends RecyclerView.Adapter<BoardListAdapter.BoardItemViewHolder> {
    /**
     * Kept by reference, so getBoards hands back the very list given to setBoards; it is null
     * until then, and getItemCount reads that as zero rows.
     */
    private List<Board> boards;
    private OnBoardActionListener listener;
    private Context context;

    public BoardListAdapter(OnBoardActionListener boardActionListener, Context context) {
        this.listener = boardActionListener;
        this.context = context;
    }

    public void setBoards(List<Board> boards) {
        this.boards = boards;
    }

    public List<Board> getBoards() {
        return boards;
    }

    @Override
    public BoardItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_board_list_item, parent, false);
        return new BoardItemViewHolder(root, listener);
    }

    @Override
    public void onBindViewHolder(BoardItemViewHolder holder, int position) {
        Board board = boards.get (position);
        // A board with 2 or more frames shows the video marker; with 1 frame the marker is
        // INVISIBLE, which keeps its space in the row.
        holder.ivBoardVideoImage.setVisibility(board.getFrames() > 1 ? View.VISIBLE : View.INVISIBLE);
        holder.tvBoardName.setText (board.getName());
        holder.tvBoardNotes.setText (board.getInfo());

        // Prefer the locally stored thumbnail, fall back to loading the board's image reference
        Bitmap bitmap = BoardImageStore.loadBitmap(context.getApplicationContext(), board.getId(), 0.35f);
        // a recycled row drops the load still pending for the board it showed before
        Glide.with(context).clear(holder.ivBoardImage);
        // If there is neither a stored bitmap nor an image reference, the drawable is cleared so a
        // recycled row shows no earlier board's picture.
        if(bitmap != null) {
            holder.ivBoardImage.setImageBitmap(bitmap);
        } else if (board.getImage() != null) {
            Glide.with(context).load(board.getImage()).into(holder.ivBoardImage);
        } else {
            holder.ivBoardImage.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return boards != null ? boards.size() : 0;
    }

    /**
     * On any exception, such as a position outside the list or a list that was never set, the
     * stack trace is printed and a short "Error" toast is shown instead of crashing.
     */
    public void removeBoard(int position) {
        try {
            boards.remove(position);
            notifyItemRemoved(position);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(context,  "Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Nothing is caught here: position must lie in 0..size of a set, growable list, or the
     * exception reaches the caller.
     */
    public void insertBoard(Board board, int position) {
        boards.add(position, board);
        notifyItemRangeInserted(position, 1);
    }

    public static class BoardItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBoardListItemImage)
        ImageView ivBoardImage;
        @BindView(R.id.ivBoardListItemVideoImage)
        ImageView ivBoardVideoImage;
        @BindView(R.id.tvBoardName)
        TextView tvBoardName;
        @BindView(R.id.tvBoardNotes)
        TextView tvBoardNotes;
        @BindView(R.id.ivContextMenuIcon)
        ImageView ivContextMenuIcon;

        public BoardItemViewHolder(View itemView, final OnBoardActionListener listener) {
            super(itemView);
            // Binding must come first, because ivContextMenuIcon is null until it runs.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        // getAdapterPosition is read at tap time, so it reflects rows inserted or
                        // removed after binding.
                        listener.onBoardClick(v, getAdapterPosition());
                    }
                }
            });

            ivContextMenuIcon.setOnClickListener(new BoardItemMenuClickListener(this, listener, itemView));

        }
    }

    public interface OnBoardActionListener {
        void onBoardClick(View v, int position);
        void onBoardEdit(View v, int position);
        void onBoardExport(View v, int position);
        void onBoardDelete(View v, int position);
        void onBoardShare(View v, int position);
    }
}
