/*
 * Shows a list of Team objects in a RecyclerView, one row per team with an icon, a name and a menu
 * icon, and reports row taps and edit and delete choices to an OnTeamActionListener. The list is
 * held by reference: setItems stores the caller's list without copying or notifying, getItems
 * returns that same list, and insertTeam and removeTeam change it in place and send single-row
 * change notices. Rows are created with the adapter's listener and filled by bindTeam.
 */
package com.ralsarex.coachboardhockey.ui.teams;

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
import com.ralsarex.coachboardhockey.data.models.Team;
import com.ralsarex.coachboardhockey.ui.widget.PlayerView;

import java.util.List;

public class TeamListAdapter extends RecyclerView.Adapter<TeamListAdapter.TeamItemViewHolder> {

    /**
     * Null until setItems is called; getItemCount treats null as an empty list.
     */
    private List<Team> items;
    private OnTeamActionListener listener;
    /**
     * Used only for the error toast in removeTeam.
     */
    private Context context;

    public TeamListAdapter(Context context) {
        this.context = context;
    }

    public TeamListAdapter(OnTeamActionListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public void insertTeam(Team team, int pos) {
        items.add(pos, team);
        // A range of one at pos is a single insert; inserting at 2 into five rows makes the old
        // row 2 become row 3.
        notifyItemRangeInserted(pos, 1);
    }

    public List<Team> getItems() {
        return items;
    }

    /**
     * Click handlers are wired once, when the holder is created, so a recycled holder keeps them
     * and only its data changes.
     */
    public static class TeamItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_team_icon)
        PlayerView ivTeamIcon;

        @BindView(R.id.tv_teamname)
        TextView tvTeamName;

        @BindView(R.id.iv_context_menu)
        ImageView ivContextMenuIcon;


        public TeamItemViewHolder(View view, OnTeamActionListener listener) {
            super(view);

            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is null when the adapter was built with the context-only
                    // constructor, and then row taps are ignored.
                    if (listener!=null) {
                        listener.onTeamClick(view, getAdapterPosition());
                    }
                }
            });


            ivContextMenuIcon.setOnClickListener(new ContextMenuClickListener(this, listener));
        }
    }


    /**
     * The shape and color are applied in both branches; an image is only set on top when the team
     * has one, and otherwise any image a recycled holder showed is taken off.
     */
    public void bindTeam(TeamItemViewHolder holder, int position) {
        Team team = items.get(position);
        if (team.getImage() != null) {
            holder.ivTeamIcon.hidePlayerName(team.getShape(), team.getColor());
            holder.ivTeamIcon.setPlayerImage(team.getImage());
        }
        else {
            holder.ivTeamIcon.hidePlayerName(team.getShape(), team.getColor());
            holder.ivTeamIcon.setPlayerImage(null);
        }

        // A team with a null name shows empty text, not the name a recycled holder showed before.
        holder.tvTeamName.setText(team.getName());
    }

    @Override
    public TeamItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_team, parent, false);

        return new TeamItemViewHolder(itemView, listener);
    }

    public void removeTeam(int position) {
        try {
            // A bad position, such as one past the end, throws here before notifyItemRemoved runs,
            // so the list and the view stay in step and only a toast is shown.
            items.remove(position);
            notifyItemRemoved(position);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    public void setItems(List<Team> list) {
        // No change notice is sent here; the caller must notify, as TeamListFragment.loadTeams
        // does with notifyDataSetChanged.
        items = list;
    }


    public interface OnTeamActionListener {
        void onTeamClick(View view, int pos);

        void onTeamEdit(View view, int pos);

        void onTeamDelete(View view, int pos);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(TeamItemViewHolder holder, int position) {
        bindTeam(holder, position);
    }
}
