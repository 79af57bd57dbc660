/*
 * Shows a team's roster as draggable rows and labels each row as starting, substitute or reserve
 * according to its list index. setData sets the starter count along with the list, and updateItems
 * swaps in a new list with DiffUtil changes. A drag reorders the list and rebinds the two rows
 * involved, while a Handler holds back the listener's onDataChanged until dragging pauses. Row
 * taps and the context menu's edit and delete go to the same ItemActionListener, together with the
 * row's adapter position.
 */
package com.ralsarex.coachboardhockey.ui.teams.team_players;

import adapters.BaseListAdapter;
import diff.PlayerDiffCallback;
import app.util.ItemMoveListener;
import app.util.ItemStateListener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Player;
import com.ralsarex.coachboardhockey.ui.widget.PlayerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TeamPlayersAdapter extends BaseListAdapter<Player> implements
        ItemMoveListener, Handler.Callback {

    private ItemActionListener listener;
    private Context context;
    /**
     * Rows whose index is below this count are starters, and every group test depends on it.
     */
    private int startersCount;
    private int benchCount;
    /**
     * Quiet time in milliseconds after the last move before onDataChanged fires.
     */
    protected final int delayMillis = 1500;
    protected Handler handler;

    public TeamPlayersAdapter(ItemActionListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        // Handler(Callback) binds to the Looper of the current thread, so the adapter must be
        // built on a thread that has one, such as the main thread.
        this.handler = new Handler(this);
    }

    /**
     * The group checks run in order, so starting takes precedence over substitute. With
     * startersCount 6, indices 0–5 show starts, 6–10 show substitutes, 11–19 show reserve, and 20
     * and up show substitutes again.
     */
    private void bindPlayer(TeamPlayerItemViewHolder vh, int p) {
        Player tp = getItem(p);
        vh.tvPlayerName.setText(tp.getName());
        vh.tvSubstituteIndicator.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        vh.tvPlayerPosition.setText(tp.getPosition());
        if (isStartingGroup(p)) {
            vh.tvSubstituteIndicator.setVisibility(View.VISIBLE);
            vh.tvSubstituteIndicator.setText(context.getString(R.string.starts));
        } else if (isSubstituteGroup(p)) {
            vh.tvSubstituteIndicator.setVisibility(View.VISIBLE);
            vh.tvSubstituteIndicator.setText(context.getString(R.string.substitutes));
        } else if (isReserveGroup(p)) {
            vh.tvSubstituteIndicator.setVisibility(View.VISIBLE);
            vh.tvSubstituteIndicator.setText(context.getString(R.string.reserve));
        } else {
            vh.tvSubstituteIndicator.setVisibility(View.INVISIBLE);
        }
        // Both branches set the team shape and colour. Only players with an image also get it
        // drawn; the others lose any image a recycled row showed.
        if (tp.getImage() != null) {
            vh.ivPlayerImage.hidePlayerName(tp.getTeam().getShape(), tp.getTeam().getColor());
            vh.ivPlayerImage.setPlayerImage(tp.getImage());
        } else {
            vh.ivPlayerImage.hidePlayerName(tp.getTeam().getShape(), tp.getTeam().getColor());
            vh.ivPlayerImage.setPlayerImage(null);
        }
    }

    /**
     * Covers indices from startersCount up to 10, plus every index above 19. If startersCount
     * exceeds 11, only the range above 19 remains.
     */
    private boolean isSubstituteGroup(int p) {
        return ((p >= startersCount) && (p < 11)) || p > 19;
    }

    private boolean isStartingGroup(int p) {
        return (p < startersCount);
    }

    /**
     * Covers indices 11 through 19 regardless of startersCount; an index below startersCount never
     * reaches this test in bindPlayer.
     */
    private boolean isReserveGroup(int p) {
        return (p > 10 && p <= 19);
    }

    @Override
    public void bindItem(@NonNull BaseListAdapter.BaseViewHolder vh, int p) {
        bindPlayer((TeamPlayerItemViewHolder) vh, p);
        Log.d("onBindViewHolder", "v");
    }

    @Override
    public TeamPlayerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_team_player, parent, false);
        return new TeamPlayerItemViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseListAdapter.BaseViewHolder) holder, position);
    }

    /**
     * The counts are stored before setItems, so rows bound after the update already use the new
     * group boundaries.
     */
    public void setData(List items, int startersCount, int benchCount) {
        this.startersCount = startersCount;
        this.benchCount = benchCount;
        setItems(items);
    }

    public void updateItems(Collection newItems) {
        // The diff is computed before the list is emptied so that it compares the old contents
        // with the new; the callback gets a copy of the new collection.
        DiffUtil.DiffResult results = DiffUtil.calculateDiff(new PlayerDiffCallback(getItems(), new ArrayList(newItems)));
        items.clear();
        items.addAll(newItems);
        // Dispatching after the swap tells the RecyclerView which rows moved or changed, instead
        // of refreshing everything.
        results.dispatchUpdatesTo(this);

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition, RecyclerView.ViewHolder fromViewHolder, RecyclerView.ViewHolder toViewHolder) {
        moveItem(fromPosition, toPosition);
        // Both rows are rebound because a move can carry a player across a group boundary, which
        // changes that row's label.
        bindPlayer((TeamPlayerItemViewHolder) fromViewHolder, fromViewHolder.getAdapterPosition());
        bindPlayer((TeamPlayerItemViewHolder) toViewHolder, toViewHolder.getAdapterPosition());
        // Report the new order only once dragging has paused
        handler.removeMessages(123);
        // For example, moves at 0, 400 and 900 ms produce a single onDataChanged, at 2400 ms.
        handler.sendEmptyMessageDelayed(123, delayMillis);
        return true;
    }

    @Override
    public void onItemSwiped(int position) {
        removeItem(position);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Only message 123, the move debounce, is handled here; returning false for any other
        // message leaves it to the Handler.
        if (msg.what == 123) {
            if (this.listener != null) {
                this.listener.onDataChanged();

            }
            return true;
        }
        return false;
    }

    /**
     * Each callback receives the clicked view and the row's adapter position; onDataChanged
     * follows a debounced drag.
     */
    public interface ItemActionListener {
        void onItemClick(View v, int position);

        void onEditClick(View v, int position);

        void onDeleteClick(View v, int position);

        void onDataChanged();
    }

    /**
     * The constructor wires the row tap and the menu icon once per holder, and each reads its
     * position at click time, so a recycled holder reports its current row.
     */
    static class TeamPlayerItemViewHolder extends BaseListAdapter.BaseViewHolder implements ItemStateListener {
        @BindView(R.id.ivContextMenuIcon)
        ImageView ivContextMenuIcon;
        @BindView(R.id.ivPlayerImage)
        PlayerView ivPlayerImage;
        @BindView(R.id.tvPlayerName)
        TextView tvPlayerName;
        @BindView(R.id.tvPlayerPosition)
        TextView tvPlayerPosition;
        @BindView(R.id.tvSubstituteIndicator)
        TextView tvSubstituteIndicator;

        public TeamPlayerItemViewHolder(@NonNull View itemView, final TeamPlayersAdapter.ItemActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // This can be RecyclerView.NO_POSITION while the row is being removed.
                        int position = getAdapterPosition();
                        listener.onItemClick(v, position);
                    }
                }
            });

            ivContextMenuIcon.setOnClickListener(new ContextMenuClickListener(this, listener));
        }

        @Override
        public void bind(Object item) {
            setPlayer((Player) item);
        }

        public void setPlayer(Player player) {

        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }

        /**
         * Light grey marks the row while it is selected; onItemClear resets the background to
         * transparent colour 0.
         */
        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }
    }

}
