/*
 * Connects PremiumAwareImageView's icon and lock fields to their ImageViews by ID; both lookups
 * fail when a view is missing or has another type. unbind nulls both fields, and calling it a
 * second time throws IllegalStateException.
 */
package com.ralsarex.coachboardhockey.ui.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;

public class PremiumAwareImageView_ViewBinding implements Unbinder {
    private PremiumAwareImageView target;

    public PremiumAwareImageView_ViewBinding(PremiumAwareImageView premiumAwareImageView, View view) {
        this.target = premiumAwareImageView;
        premiumAwareImageView.ivLockIcon = (ImageView) Utils.findRequiredViewAsType(view, R.id.ivLockIcon, "field 'ivLockIcon'", ImageView.class);
        premiumAwareImageView.ivLineOptionIcon = (ImageView) Utils.findRequiredViewAsType(view, R.id.ivLineOptionIcon, "field 'ivLineOptionIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        PremiumAwareImageView premiumAwareImageView = this.target;
        if (premiumAwareImageView != null) {
            this.target = null;
            premiumAwareImageView.ivLockIcon = null;
            premiumAwareImageView.ivLineOptionIcon = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
