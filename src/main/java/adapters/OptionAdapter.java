/*
 * Subclasses fill items and selected and draw each value's picture or text in bind, while the base
 * class inflates the shared option row, applies the selected and locked look and turns a tap into
 * a position. A caller that wants the chosen value maps that position back through getItem.
 * setSelected only stores the value without notifying, so rows keep their old look until a notify
 * call redraws them.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboardhockey.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of settings choices, each an int value. The selected value is drawn at full strength,
 * the others faded; a locked value carries the lock badge. A tap reports the row's position.
 */
public abstract class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionHolder> {

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    protected List<Integer> items = new ArrayList<>();
    protected int selected;
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public int getItem(int index) {
        return items.get(index);
    }

    public void setSelected(int value) {
        selected = value;
    }

    /**
     * Nothing is locked unless a subclass overrides this.
     */
    protected boolean isLocked(int value) {
        return false;
    }

    protected abstract void bind(OptionHolder holder, int value);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roster_option, parent, false);
        OptionHolder holder = new OptionHolder(view);
        // The position is read at tap time, since rows may have moved since they were bound; a tap
        // during removal (NO_POSITION) or with no listener is dropped.
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        int value = items.get(position);
        holder.itemView.setSelected(value == selected);
        // Example: with selected 2, the row of value 2 is drawn at alpha 1 and the row of value 3
        // at alpha 0.4.
        holder.itemView.setAlpha(value == selected ? 1f : 0.4f);
        holder.lock.setVisibility(isLocked(value) ? View.VISIBLE : View.GONE);
        bind(holder, value);
    }

    public static class OptionHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView label;
        final ImageView lock;

        OptionHolder(View itemView) {
            super(itemView);
            // All three views come from item_roster_option; each subclass's bind fills the image
            // or the label, whichever it uses.
            image = itemView.findViewById(R.id.roster_option_image);
            label = itemView.findViewById(R.id.roster_option_label);
            lock = itemView.findViewById(R.id.roster_option_lock);
        }
    }
}
