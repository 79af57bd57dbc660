/*
 * Shows a flat list that mixes header rows and tactic rows in one RecyclerView. Each position's
 * TacticListItem picks view type 0 for a header and 1 for a tactic. That type then chooses the
 * layout in onCreateViewHolder and the text written in onBindViewHolder. Tactic rows forward taps
 * to the listener with their adapter position, and header rows are not clickable.
 */
package com.ralsarex.coachboardhockey.ui.tactics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.ui.tactics.model.TacticListItem;

import java.util.List;

public class TacticsListAdapter extends RecyclerView.Adapter {

    /**
     * Holds TacticListItem objects in an untyped list and stays null until setItems is called.
     * Every read casts the elements, so any other element type fails with a ClassCastException.
     */
    List items;
    TacticItemClickListener listener;
    Context context;

    public TacticsListAdapter(TacticItemClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    private boolean isHeaderPosition(int position) {
        return ((TacticListItem) items.get(position)).isHeader();
    }

    TacticListItem getItem(int position) {
        return (TacticListItem) items.get(position);
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // With no list set yet the adapter reports zero rows, so no other method touches the null
        // list.
        return items != null ? items.size() : 0;
    }

    /**
     * The two numbers must match the checks in onBindViewHolder and onCreateViewHolder: 0 means a
     * header row and 1 means a tactic row.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A header whose text is "5" is shown as "5", a space, then the players string resource. A
        // tactic row shows only the tactic's name.
        if (getItemViewType(position) == 0) {
            ((TacticItemHeaderViewHolder) holder).tvTacticsSectionHeader.setText(getItem(position).getHeaderText() + " "+context.getString(R.string.players));
        } else {
            ((TacticItemViewHolder) holder).tvTacticName.setText(getItem(position).getTactic().getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows get a holder without a click listener, so taps on them never reach the
        // listener.
        if (viewType == 0) { //header
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tactics_item_header, parent, false);
            return new TacticItemHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tactics_item_list_tactic, parent, false);
            return new TacticItemViewHolder(view, listener);
        }
    }

    public static class TacticItemHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tactics_section_header)
        TextView tvTacticsSectionHeader;

        public TacticItemHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class TacticItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tactic_name)
        TextView tvTacticName;

        /**
         * The listener is captured once at creation and stays with this holder while it is
         * recycled for other positions.
         */
        public TacticItemViewHolder(View itemView, final TacticItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it reflects the row's current place in
                    // the mixed list, with headers counted.
                    if (listener != null) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });

        }
    }


    public interface TacticItemClickListener {
        void onItemClick(View view, int position);
    }
}
