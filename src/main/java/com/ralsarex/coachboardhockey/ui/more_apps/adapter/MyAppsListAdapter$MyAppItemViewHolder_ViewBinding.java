/*
 * Fills the three view fields of a MyAppItemViewHolder and nulls them again in unbind.
 * ButterKnife.bind(this, itemView) in the holder's constructor finds this class by the holder's
 * class name plus _ViewBinding.
 */
package com.ralsarex.coachboardhockey.ui.more_apps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;

public class MyAppsListAdapter$MyAppItemViewHolder_ViewBinding implements Unbinder {
  private MyAppsListAdapter.MyAppItemViewHolder target;

  @UiThread
  public MyAppsListAdapter$MyAppItemViewHolder_ViewBinding(MyAppsListAdapter.MyAppItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, so item_my_app must hold a
    // TextView and two ImageViews with these ids.
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.ivAppImage = Utils.findRequiredViewAsType(source, R.id.iv_app_image, "field 'ivAppImage'", ImageView.class);
    target.ivAppShare = Utils.findRequiredViewAsType(source, R.id.iv_share_icon, "field 'ivAppShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppsListAdapter.MyAppItemViewHolder target = this.target;
    // A second call finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppName = null;
    target.ivAppImage = null;
    target.ivAppShare = null;
  }
}
