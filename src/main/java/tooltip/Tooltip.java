/*
 * Builds and shows a one-off hint popup anchored to a view. Builder collects the settings, and its
 * show creates the Tooltip, whose constructor builds a rounded TextView inside a PopupWindow.
 * Tooltip's show places the popup and fades it in. hide fades it out and dismisses it, which then
 * runs the hide listener. The Tooltip keeps the Builder as b and reads its fields throughout.
 */
package tooltip;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

/**
 * A hint: a small popup with a text, above or below the view it explains. It hides on a click
 * (if asked) or after its time (if asked), and then calls its hide listener.
 */
public class Tooltip {

    public enum Position {TOP, BOTTOM}

    public interface HideListener {
        void onHide(View view);
    }

    /**
     * Fades the popup in and out over the given time.
     */
    public static class FadeAnimation {
        /**
         * Builder.animation reads this directly; without an animation the fade time stays 0, so
         * the popup appears and disappears at once.
         */
        final long duration;

        public FadeAnimation(long duration) {
            this.duration = duration;
        }
    }

    public static Builder on(View anchor) {
        return new Builder(anchor);
    }

    public static class Builder {
        private final View anchor;
        private int color = Color.BLACK;
        private Position position = Position.TOP;
        private int gravity = Gravity.CENTER;
        private int textSizeUnit = TypedValue.COMPLEX_UNIT_SP;
        private float textSize = 14f;
        private String text = "";
        private boolean clickToHide;
        private boolean autoHide;
        /**
         * Used only when autoHide is true, as the delay from showing to the call to hide.
         */
        private long autoHideMillis;
        private long fadeMillis;
        private HideListener hideListener;

        Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder position(Position position) {
            this.position = position;
            return this;
        }

        /**
         * The gravity of the text inside the popup.
         */
        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder textSize(int unit, float size) {
            this.textSizeUnit = unit;
            this.textSize = size;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder clickToHide(boolean clickToHide) {
            this.clickToHide = clickToHide;
            return this;
        }

        public Builder autoHide(boolean autoHide, long millis) {
            this.autoHide = autoHide;
            this.autoHideMillis = millis;
            return this;
        }

        public Builder animation(FadeAnimation animation) {
            this.fadeMillis = animation.duration;
            return this;
        }

        public Builder onHide(HideListener listener) {
            this.hideListener = listener;
            return this;
        }

        public Tooltip show() {
            Tooltip tooltip = new Tooltip(this);
            tooltip.show();
            return tooltip;
        }
    }

    private final Builder b;
    private final PopupWindow popup;
    private final TextView textView;
    private boolean hiding;

    private Tooltip(Builder builder) {
        b = builder;
        float density = b.anchor.getResources().getDisplayMetrics().density;
        // Gives eight dp of padding and a six-dp corner radius; at density 2.0 that is 16 px of
        // padding and a 12 px radius.
        int padding = Math.round(8 * density);

        GradientDrawable background = new GradientDrawable();
        background.setColor(b.color);
        background.setCornerRadius(6 * density);

        textView = new TextView(b.anchor.getContext());
        textView.setText(b.text);
        textView.setTextSize(b.textSizeUnit, b.textSize);
        textView.setGravity(b.gravity);
        // Picks the text colour for contrast: a background luminance above 0.5, such as white at
        // 1.0, gets black text, and the default black at 0.0 gets white.
        textView.setTextColor(ColorUtils.calculateLuminance(b.color) > 0.5 ? Color.BLACK : Color.WHITE);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackground(background);

        popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs on every dismissal of the popup, including the one through hide, and passes the
        // anchor rather than the popup.
        popup.setOnDismissListener(() -> {
            if (b.hideListener != null) {
                b.hideListener.onHide(b.anchor);
            }
        });
        if (b.clickToHide) {
            textView.setOnClickListener(v -> hide());
        }
    }

    private void show() {
        // A hint asked for before the anchor's window is attached (from onResume) shows once the
        // window has laid the anchor out.
        if (!b.anchor.isAttachedToWindow()) {
            // Posting queues show on the anchor, and this check repeats when it runs.
            b.anchor.post(this::show);
            return;
        }
        // The popup is centred on the anchor, above or below it, and kept inside the screen.
        int screenWidth = b.anchor.getResources().getDisplayMetrics().widthPixels;
        // The screen width is the width limit and the height is unlimited, so long text wraps
        // instead of running past the screen edge.
        textView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = textView.getMeasuredWidth();
        int[] location = new int[2];
        b.anchor.getLocationInWindow(location);
        // Example: a 1080 px screen, a 300 px popup, and an anchor at x 900 that is 100 px wide
        // give 900 + (100 - 300) / 2 = 800, which is clamped to 1080 - 300 = 780.
        int x = Math.max(0, Math.min(screenWidth - width, location[0] + (b.anchor.getWidth() - width) / 2));
        // Only x is clamped: TOP puts the popup's bottom edge at the anchor's top, and BOTTOM puts
        // its top edge at the anchor's bottom.
        int y = b.position == Position.TOP ? location[1] - textView.getMeasuredHeight() : location[1] + b.anchor.getHeight();

        textView.setAlpha(0f);
        popup.showAtLocation(b.anchor, Gravity.NO_GRAVITY, x, y);
        textView.animate().alpha(1f).setDuration(b.fadeMillis);
        if (b.autoHide) {
            textView.postDelayed(this::hide, b.autoHideMillis);
        }
    }

    /**
     * Fades the popup out and dismisses it, which calls the hide listener once.
     */
    public void hide() {
        if (hiding || !popup.isShowing()) {
            return;
        }
        // This flag is never cleared, so extra clicks or the auto-hide timer during the fade-out
        // start no second animation.
        hiding = true;
        // dismiss waits for the fade to end, so the hide listener fires only after the popup has
        // faded.
        textView.animate().alpha(0f).setDuration(b.fadeMillis).withEndAction(popup::dismiss);
    }
}
