/*
 * Holds its own list of Team objects, replaced as a whole by setItems, and draws each team's name
 * on the platform's one-line list row. A tap looks the team up by its current adapter position and
 * hands the Team object itself, not an index, to the listener.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboardhockey.data.models.Team;

import java.util.ArrayList;
import java.util.List;

/**
 * The teams a team picker offers, one name a row. A tap hands the team to the listener.
 */
public class TeamPickerAdapter extends RecyclerView.Adapter<TeamPickerAdapter.TeamViewHolder> {

    public interface OnItemSelectedListener {
        void onItemSelected(Team item);
    }

    private final List<Team> items = new ArrayList<>();
    private OnItemSelectedListener listener;

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The given teams are added into the adapter's own list, so later adding to or removing from
     * the caller's list does not change the rows; every row is then redrawn.
     */
    public void setItems(List<Team> teams) {
        items.clear();
        items.addAll(teams);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        TeamViewHolder holder = new TeamViewHolder(view);
        // Reading the position at tap time keeps the lookup in step after setItems; a tap on a row
        // that is leaving the list (NO_POSITION) or with no listener is dropped.
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemSelected(items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TeamViewHolder holder, int position) {
        holder.name.setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class TeamViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        TeamViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
