/*
 * Fills tvPositionName and ivContextMenuIcon of a PositionItemViewHolder from a row view and nulls
 * them in unbind. The holder's ButterKnife.bind call finds this class by name.
 */
package com.ralsarex.coachboardhockey.ui.positions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;

public class PositionsListAdapter$PositionItemViewHolder_ViewBinding implements Unbinder {
  private PositionsListAdapter.PositionItemViewHolder target;

  @UiThread
  public PositionsListAdapter$PositionItemViewHolder_ViewBinding(
      PositionsListAdapter.PositionItemViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in item_position_item with these types, or the lookup throws; the holder
    // constructor uses ivContextMenuIcon right after binding.
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", TextView.class);
    target.ivContextMenuIcon = Utils.findRequiredViewAsType(source, R.id.iv_more_call_option_icon, "field 'ivContextMenuIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionsListAdapter.PositionItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.tvPositionName = null;
    target.ivContextMenuIcon = null;
  }
}
