/*
 * Backs a RecyclerView of saved boards, with one row per Board showing its name, notes, a
 * thumbnail and a marker for boards with more than one frame. setBoards hands in the list, and the
 * add, insert and remove methods edit it in place, each sending the matching notify call. Row taps
 * and context menu choices go to the BoardItemListener given to the constructor, with the row's
 * adapter position. Callers look the board up again through getBoards.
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

import java.util.ArrayList;
import java.util.List;

public class BoardsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setBoards runs, and getItemCount reports zero until then. setBoards stores the
     * caller's own list, so changes made here are seen through the caller's reference too.
     */
    private List items;
    private BoardItemListener listener;

    public interface BoardItemListener {

        void onEditClicked(View view, int adapterPosition);

        void onPlayClicked(View view, int adapterPosition);

        void onExportClicked(View view, int adapterPosition);

        void onShareClicked(View view, int adapterPosition);

        void onMoveClicked(View view, int adapterPosition);
    }

    public BoardsAdapter(BoardItemListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * With no listener, tapping a row does nothing.
     */
    public BoardsAdapter(Context context) {
        this.context = context;
    }

    public void addBoard(Board board) {
        items.add(board);
        // The new board is the last row, at index size minus one.
        notifyItemInserted(items.size() - 1);
    }

    public void insertBoard(Board board, int position) {
        items.add(position, board);
        // Signals one new row at the index; rows at or after it move down by one.
        notifyItemRangeInserted(position, 1);
    }


    public List getBoards() {
        return items;
    }

    /**
     * Collects each board's id in list order, so a board listed twice gives its id twice.
     */
    public ArrayList getBoardIds() {
        ArrayList ids = new ArrayList();
        for (Board board : (List<Board>) items) {
            ids.add(board.getId());
        }
        return ids;
    }

    public static class BoardItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_board_image)
        ImageView ivBoardImage;
        @BindView(R.id.iv_board_video_image)
        ImageView ivBoardVideoImage;
        @BindView(R.id.tv_board_name)
        TextView tvBoardName;
        @BindView(R.id.tv_board_notes)
        TextView tvBoardNotes;
        @BindView(R.id.iv_context_menu_icon)
        ImageView ivContextMenuIcon;

        /**
         * Fields are bound first, because the icon listener below needs ivContextMenuIcon. Tapping
         * the row plays the board, while the icon opens the context menu with the whole row as its
         * anchor.
         */
        public BoardItemViewHolder(View itemView, final BoardItemListener listener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read when the row is tapped, not when it is bound.
                        listener.onPlayClicked(v, getAdapterPosition());
                    }
                }
            });

            ivContextMenuIcon.setOnClickListener(
                    new BoardMenuClickListener(
                            BoardItemViewHolder.this,
                            listener,
                            itemView
                    )
            );
        }
    }

    public void bindBoard(BoardItemViewHolder holder, int position) {
        Board board = (Board) items.get(position);
        // INVISIBLE rather than GONE keeps the marker's space in the row layout.
        holder.ivBoardVideoImage.setVisibility(board.getFrames() > 1 ? View.VISIBLE : View.INVISIBLE);
        holder.tvBoardName.setText(board.getName());
        holder.tvBoardNotes.setText(board.getInfo());
        // make smaller image to display in lists
        Bitmap bitmap = BoardImageStore.loadBitmap(context.getApplicationContext(), board.getId(), 0.35f);
        // a recycled row drops the load still pending for the board it showed before
        Glide.with(context).clear(holder.ivBoardImage);
        // A stored bitmap comes before the board's own image. With neither, the view is cleared,
        // so a recycled row does not keep the previous board's picture.
        if (bitmap != null) {
            holder.ivBoardImage.setImageBitmap(bitmap);
        } else if (board.getImage() != null) {
            Glide.with(context).load(board.getImage()).into(holder.ivBoardImage);
        } else {
            holder.ivBoardImage.setImageDrawable(null);
        }
    }

    @Override
    public BoardItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.boards_list_item, parent, false);
        return new BoardItemViewHolder(v, listener);
    }

    public void removeBoardAt(int position) {
        try {
            // A bad position lands in the catch, which logs it and shows a toast instead of
            // throwing.
            items.remove(position);
            notifyItemRemoved(position);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    public void removeBoardById(int boardId) {
        int position = -1;
        // Stops at the first board with the id, so at most one row is removed; an unknown id
        // changes nothing.
        for (int i = 0; i < items.size(); i++) {
            if (((Board) items.get(i)).getId() == boardId) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setBoards(List boards) {
        // Sends no notify call, so callers such as showBoards follow it with notifyDataSetChanged.
        this.items = boards;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder builds only BoardItemViewHolder, so this cast holds for every row.
        bindBoard((BoardItemViewHolder) holder, position);
    }
}
