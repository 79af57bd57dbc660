/*
 * Connects a BuyPremiumDialogFragment to its layout: it fills the button and the two text fields
 * by id and routes button clicks to onBuyPremiumButtonClicked. Unbind clears those fields and the
 * listener, and only the first call succeeds.
 */
package com.ralsarex.coachboardhockey.ui.premium;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;

public class BuyPremiumDialogFragment_ViewBinding implements Unbinder {
  private BuyPremiumDialogFragment target;

  private View clickedView;

  public BuyPremiumDialogFragment_ViewBinding(
      final BuyPremiumDialogFragment target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException naming the quoted field, so a
    // layout mismatch fails at bind time.
    View clickedView = Utils.findRequiredView(
        source,
        R.id.btn_buy_premium,
        "field 'btnBuyPremium' and method 'onBuyPremiumButtonClicked'");
    target.btnBuyPremium = Utils.castView(clickedView, R.id.btn_buy_premium, "field 'btnBuyPremium'",
        Button.class);
    this.clickedView = clickedView;
    // Debounced, so a double tap starts the purchase only once.
    clickedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onBuyPremiumButtonClicked();
      }
    });
    target.tv_premium_header2 = Utils.findRequiredViewAsType(source, R.id.tv_premium_header2, "field 'tv_premium_header2'",
        TextView.class);
    target.premium_animated_plays = Utils.findRequiredViewAsType(source, R.id.premium_animated_plays, "field 'premium_animated_plays'",
        TextView.class);
  }

  @Override
  public void unbind() {
    BuyPremiumDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBuyPremium = null;
    target.tv_premium_header2 = null;
    target.premium_animated_plays = null;

    // Detaching the listener keeps a late click from calling into a fragment whose views are
    // already cleared.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
