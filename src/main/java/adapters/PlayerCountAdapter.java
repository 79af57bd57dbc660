/*
 * Offers the counts 1 to TeamLineups.FIELD_PLACES as text on the platform's one-line list row. No
 * data list is held: position and count are tied only by countAt, so the row at position 0 shows
 * and reports 1. A tap hands the listener the count, not the position.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lineups.TeamLineups;

/**
 * The numbers of players a team can have on the board, from one to all of its places on the
 * field. A tap hands the count to the listener.
 */
public class PlayerCountAdapter extends RecyclerView.Adapter<PlayerCountAdapter.CountViewHolder> {

    public interface OnItemSelectedListener {
        void onItemSelected(Integer item);
    }

    private OnItemSelectedListener listener;

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Maps a row position to its count: position 0 gives 1, and position FIELD_PLACES - 1 gives
     * FIELD_PLACES.
     */
    private static int countAt(int position) {
        return position + 1;
    }

    @NonNull
    @Override
    public CountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        CountViewHolder holder = new CountViewHolder(view);
        // The position is read when the row is tapped; a tap with NO_POSITION or with no listener
        // set is dropped.
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemSelected(countAt(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CountViewHolder holder, int position) {
        // The number shown comes from the same mapping as the one reported on tap, so both always
        // agree.
        holder.count.setText(String.valueOf(countAt(position)));
    }

    @Override
    public int getItemCount() {
        return TeamLineups.FIELD_PLACES;
    }

    static class CountViewHolder extends RecyclerView.ViewHolder {
        final TextView count;

        CountViewHolder(View itemView) {
            super(itemView);
            count = itemView.findViewById(android.R.id.text1);
        }
    }
}
