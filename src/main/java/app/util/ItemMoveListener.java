/*
 * Callback contract SwipeDragCallback uses to pass drag moves and swipes to its owner.
 */
package app.util;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemMoveListener {
    boolean onItemMove(int fromPos, int toPos, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);
    void onItemSwiped(int pos);
}
