/*
 * Adapts RecyclerView's ItemTouchHelper to the ItemMoveListener and ItemStateListener contracts.
 * Drags between holders of the same view type are forwarded as onItemMove, and swipes as
 * onItemSwiped. Holders that implement ItemStateListener are told when they are picked up and
 * released. Drags start on long press and move up or down. Start and end swipe directions are
 * declared, but isItemViewSwipeEnabled returns false, so ItemTouchHelper does not start swipes
 * from touch.
 */
package app.util;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeDragCallback extends ItemTouchHelper.Callback {

    private final ItemMoveListener callback;
    public SwipeDragCallback(ItemMoveListener listener) {
        callback = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // A holder may only move over a holder of the same view type; returning false leaves both
        // in place.
        if(viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during layout changes. onMove
        // reports true whatever the listener returns.
        callback.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition(), viewHolder, target);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        callback.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the start of a drag or swipe is reported here. The end arrives through clearView instead.
        if(actionState != ItemTouchHelper.ACTION_STATE_IDLE){
            if(viewHolder instanceof ItemStateListener){
                ItemStateListener itemSelected = (ItemStateListener) viewHolder;
                itemSelected.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores full opacity after the swipe fade in onChildDraw, so a rebound or recycled view
        // does not stay faded.
        viewHolder.itemView.setAlpha(1.0f);
        if(viewHolder instanceof ItemStateListener){
            ItemStateListener itemClear = (ItemStateListener) viewHolder;
            itemClear.onItemClear();
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag is limited to vertical moves, and swipe to the start and end directions.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade the item out as it is swiped away
            float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            // Example: on a 400 px wide item, dX of -100 gives alpha 0.75 and a full 400 px swipe
            // gives 0. The translation is set by hand because the base onChildDraw is skipped for
            // swipes.
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }




}
