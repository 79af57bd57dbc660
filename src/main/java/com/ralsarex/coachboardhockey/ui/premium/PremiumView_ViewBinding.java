/*
 * Fills a PremiumView's fields from a view tree: the loading view, the substitutes icon and a list
 * of fourteen line-option icons. Unbind nulls all three so the views can be released. Unlike the
 * dialog bindings it registers no listeners, so unbind has only fields to clear, and it may run
 * only once.
 */
package com.ralsarex.coachboardhockey.ui.premium;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.ui.widget.PremiumAwareImageView;

public class PremiumView_ViewBinding implements Unbinder {
  private PremiumView target;

  public PremiumView_ViewBinding(PremiumView target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is absent or its view is not a
    // ViewGroup.
    target.premiumLoadingView = Utils.findRequiredViewAsType(source, R.id.premium_loading_view, "field 'premiumLoadingView'", ViewGroup.class);
    // The view must be a PremiumAwareImageView, not just an ImageView, because onPremiumChanged
    // calls setIsPremium on it.
    target.ivSubstitutesIcon = Utils.findRequiredViewAsType(source, R.id.ivSubstitutes, "field 'ivSubstitutesIcon'", PremiumAwareImageView.class);
    // Every entry is a required lookup, so any missing id throws before the list is built.
    // listFilteringNull then drops nulls, though none can occur here, and keeps the order of the
    // ids, which becomes the index passed to the setter.
    target.premiumLineOptions = Utils.listFilteringNull(new PremiumAwareImageView[]{Utils.findRequiredViewAsType(source, R.id.iv_line_dash_arrow_ending, "field 'premiumLineOptions'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_line_cont_arrow_ending, "field 'premiumLineOptions'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_line_cont_ending_cross, "field 'premiumLineOptions'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_line_dash_ending_cross, "field 'premiumLineOptions'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_line_cont_perpen_ending, "field 'premiumLineOptions'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_line_dash_perpen_ending, "field 'premiumLineOptions'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_line_dash_no_ending_straight, "field 'premiumLineOptions'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_line_cont_no_ending_straight, "field 'premiumLineOptions'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_line_dash_arrow_ending_straight, "field 'premiumLineOptions'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_line_cont_arrow_ending_straight, "field 'premiumLineOptions'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_line_cont_ending_cross_straight, "field 'premiumLineOptions'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_line_dash_ending_cross_straight, "field 'premiumLineOptions'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_line_cont_perpen_ending_straight, "field 'premiumLineOptions'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_line_dash_perpen_ending_straight, "field 'premiumLineOptions'", PremiumAwareImageView.class)});
  }

  @Override
  public void unbind() {
    PremiumView target = this.target;
    // The target is cleared on the next line, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.premiumLoadingView = null;
    target.ivSubstitutesIcon = null;
    target.premiumLineOptions = null;
  }
}
