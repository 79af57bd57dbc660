/*
 * Shows an option icon together with a lock icon that is visible only while the premium flag is
 * set. The attribute constructor reads the icon resource and the flag from XML, with defaults when
 * they are absent. Both colour-filter setters tint the icon and the lock alike, and setIsPremium
 * toggles the lock and redraws.
 */
package com.ralsarex.coachboardhockey.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboardhockey.R;

public class PremiumAwareImageView extends ConstraintLayout {

    @BindView(R.id.ivLineOptionIcon)
    ImageView ivLineOptionIcon;

    @BindView(R.id.ivLockIcon)
    ImageView ivLockIcon;

    boolean premium = false;

    private void updateLockIcon() {
        // GONE rather than INVISIBLE means a hidden lock takes no layout space.
        ivLockIcon.setVisibility(premium ? View.VISIBLE : View.GONE);
    }

    public boolean isPremium() {
        return premium;
    }

    public final void setColorFilter(int colorFilter) {
        this.ivLineOptionIcon.setColorFilter(colorFilter);
        this.ivLockIcon.setColorFilter(colorFilter);
    }

    public void setIsPremium(boolean isPremium) {
        premium = isPremium;

        updateLockIcon();
        invalidate();
    }

    /**
     * Inflates the icon and lock like the attribute constructor, with the default icon, not premium.
     */
    public PremiumAwareImageView(Context context) {
        this(context, null);
    }

    public PremiumAwareImageView(
            Context context,
            AttributeSet attrs
    ) {
        super(context, attrs);

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(2131558531, this, true);
        ButterKnife.bind(this, inflate);

        // Icon used when the attribute is not set.
        int resourceId = 2131231091;

        TypedArray styledAttributes =
                context.obtainStyledAttributes(
                        attrs,
                        R.styleable.PremiumAwareImageView);

        // Index 1 is read as the premium flag and index 0 as the icon resource, each keeping its
        // default when unset.
        premium = styledAttributes.getBoolean(1, false);
        resourceId = styledAttributes.getResourceId(0, resourceId);

        ivLineOptionIcon.setImageResource(resourceId);
        updateLockIcon();

        // The TypedArray goes back to the system here, so it must not be read after this line.
        styledAttributes.recycle();
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.ivLineOptionIcon.setColorFilter(colorFilter);
        this.ivLockIcon.setColorFilter(colorFilter);
    }
}
