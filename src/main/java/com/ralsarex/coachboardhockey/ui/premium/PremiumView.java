package com.ralsarex.coachboardhockey.ui.premium;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.ralsarex.coachboardhockey.ui.widget.PremiumAwareImageView;

import java.util.List;

/**
 * Marks premium-only options according to the premium state.
 */
public class PremiumView implements PremiumStateListener {
    @BindViews
    List<PremiumAwareImageView> premiumLineOptions;
    @BindView
    ViewGroup premiumLoadingView;
    @BindView
    PremiumAwareImageView ivSubstitutesIcon;

    /**
     * The value is inverted: true calls setIsPremium(false) and false calls setIsPremium(true).
     */
    static final ButterKnife.Setter<PremiumAwareImageView, Boolean> premiumSetter =
            new ButterKnife.Setter<PremiumAwareImageView, Boolean>() {
                @Override
                public void set(PremiumAwareImageView view, Boolean value, int index) {
                    view.setIsPremium(!value);
                }
            };

    /**
     * Binds in the constructor. The binder is not kept, so these views are never unbound here.
     */
    public PremiumView(View v) {
        ButterKnife.bind(this, v);
    }

    @Override
    public void setPremium(boolean inApp) {
        // The same inverted flag goes to every line option and to the substitutes icon.
        ButterKnife.apply(premiumLineOptions, premiumSetter, inApp);
        ButterKnife.apply(ivSubstitutesIcon, premiumSetter, inApp);
    }
}
