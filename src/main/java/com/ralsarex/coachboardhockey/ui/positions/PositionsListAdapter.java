/*
 * Adapts a list of Position objects to rows that show each name and a more-options icon. The
 * fragment sets the list and refreshes it, then edits it in place through addItem and removeItem,
 * which send per-row change notices so the rows animate. Row taps and popup choices reach the
 * OnPositionActionListener passed at construction. The constructor that takes only a context
 * leaves that listener null, so those actions do nothing.
 */
package com.ralsarex.coachboardhockey.ui.positions;

import android.content.Context;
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
import com.ralsarex.coachboardhockey.data.models.Position;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PositionsListAdapter extends RecyclerView.Adapter {
    /**
     * Set only by setItems; until then getItemCount reports 0 and addItem or removeItem has no
     * list to change.
     */
    List items;
    private OnPositionActionListener listener;
    private Context context;

    public PositionsListAdapter(OnPositionActionListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public PositionsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * index must lie within 0..size; for example, 2 in a three-item list puts the item before the
     * old third. notifyItemRangeInserted(index, 1) then animates just that row.
     */
    public void addItem(Position positionItem, int index) {
        items.add(index, positionItem);
        notifyItemRangeInserted(index, 1);
    }

    /**
     * Returns the list object itself, so changes the caller makes to it show up in the adapter.
     */
    public List getItems() {
        return items;
    }

    public void bindPosition(PositionItemViewHolder holder, int position) {
        Position p = (Position) items.get(position);

        // A null name shows as empty text, not the name a recycled view showed before.
        holder.tvPositionName.setText(p.getName());
    }

    @NotNull
    @Override
    public PositionItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_position_item, parent, false);
        return new PositionItemViewHolder(v, listener);
    }

    /**
     * Any failure, such as an index outside the list, is logged and shown as an "Error" toast, and
     * no removal notice is sent.
     */
    public void removeItem(int positionIndex) {
        try {
            items.remove(positionIndex);
            notifyItemRemoved(positionIndex);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends no change notice, so the caller must call notifyDataSetChanged afterwards.
     */
    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        bindPosition((PositionItemViewHolder) holder, position);
    }

    public interface OnPositionActionListener {
        void onItemClick(View view, int index);
        void onDeleteClicked(View view, int index);
        void onEditClicked(View view, int index);
    }

    public static class PositionItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_position_name)
        TextView tvPositionName;

        @BindView(R.id.iv_more_call_option_icon)
        ImageView ivContextMenuIcon;

        public PositionItemViewHolder(View v, OnPositionActionListener listener) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onItemClick(view, getAdapterPosition());
                }
            });

            // The context menu listener keeps this holder, so the popup can read the row's current
            // adapter position when an item is chosen.
            ivContextMenuIcon.setOnClickListener(new PositionContextMenuListener(this, listener));
        }
    }
}
