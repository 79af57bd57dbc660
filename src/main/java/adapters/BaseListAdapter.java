package adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over its own copy of the items, with the moves, removals and restores that a
 * reorderable list with undo needs. Subclasses bind each row.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list: setItems copies lists in and getItems copies out, so no outside
     * list shares it.
     */
    protected final List<T> items = new ArrayList<>();

    public abstract void bindItem(@NonNull BaseViewHolder holder, int position);

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * A copy of the items in their current order.
     */
    public ArrayList<T> getItems() {
        return new ArrayList<>(items);
    }

    public void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Removes first, then inserts into the shorter list: moving 0 to 2 in [a, b, c] gives [b,
        // c, a].
        items.add(toPosition, items.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The position may equal the size to append; a larger one makes add throw
     * IndexOutOfBoundsException.
     */
    public void restoreItem(T item, int position) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(Object item);
    }
}
