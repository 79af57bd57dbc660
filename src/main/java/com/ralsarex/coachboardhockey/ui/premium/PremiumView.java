/*
 * Binds the premium-dependent icons of a given view tree and updates them when billing reports a
 * change in premium state. The constructor binds fourteen line-option icons, the substitutes icon
 * and a loading view. onPremiumChanged then passes the new state through one setter to all fifteen
 * icons.
 */
package com.ralsarex.coachboardhockey.ui.premium;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Setter;
import butterknife.ViewCollections;

import app.ui.BillingView;

import com.android.billingclient.api.ProductDetails;
import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.ui.widget.PremiumAwareImageView;

import java.util.List;

/**
 * Marks premium-only options according to the premium state.
 */
public class PremiumView implements BillingView {
    @BindViews({R.id.iv_line_dash_arrow_ending, R.id.iv_line_cont_arrow_ending, R.id.iv_line_cont_ending_cross,
            R.id.iv_line_dash_ending_cross, R.id.iv_line_cont_perpen_ending, R.id.iv_line_dash_perpen_ending,
            R.id.iv_line_dash_no_ending_straight, R.id.iv_line_cont_no_ending_straight,
            R.id.iv_line_dash_arrow_ending_straight, R.id.iv_line_cont_arrow_ending_straight,
            R.id.iv_line_cont_ending_cross_straight, R.id.iv_line_dash_ending_cross_straight,
            R.id.iv_line_cont_perpen_ending_straight, R.id.iv_line_dash_perpen_ending_straight})
    List<PremiumAwareImageView> premiumLineOptions;
    @BindView(R.id.premium_loading_view)
    ViewGroup premiumLoadingView;
    @BindView(R.id.ivSubstitutes)
    PremiumAwareImageView ivSubstitutesIcon;

    /**
     * Passes the negated value: inApp true calls setIsPremium(false) on each icon, and false calls
     * setIsPremium(true). The index is ignored.
     */
    static final Setter<PremiumAwareImageView, Boolean> premiumSetter =
            new Setter<PremiumAwareImageView, Boolean>() {
                @Override
                public void set(PremiumAwareImageView view, Boolean value, int index) {
                    view.setIsPremium(!value);
                }
            };

    public PremiumView(View v) {
        // Binding has to happen here because onPremiumChanged uses the bound fields; v must
        // contain every bound id, or binding throws.
        ButterKnife.bind(this, v);
    }

    @Override
    public void onPremiumChanged(boolean inApp) {
        ViewCollections.set(premiumLineOptions, premiumSetter, inApp);
        // The single icon goes through the same setter, so it follows the same inverted rule as
        // the line options.
        ViewCollections.set(ivSubstitutesIcon, premiumSetter, inApp);
    }

    @Override
    public void onBillingReady(boolean isOk) {
    }

    @Override
    public void onProductDetails(ProductDetails productDetails) {
    }
}
