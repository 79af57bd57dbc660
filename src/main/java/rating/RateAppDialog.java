/*
 * Counts sessions in its own preferences file and, once the configured count is reached, builds a
 * rating dialog in code from the Builder's texts and colour. It then routes the chosen star count
 * to the store page or to a feedback dialog. The Builder only collects values; build wraps it, and
 * every later step reads them from that one Builder.
 */
package rating;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Asks for a rating once, after the app has been started enough times. A rating at or above the
 * threshold opens the store page; a lower one asks for feedback and hands its text to the
 * feedback listener.
 */
public class RateAppDialog {

    public interface FeedbackListener {
        void onFeedback(String feedback);
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults: the first session shows the dialog, and four or five stars count as a good
         * rating. The texts stay null and the listener unset unless given.
         */
        private int sessions = 1;
        private float threshold = 4f;
        private String title, subtitle, detailText, feedbackTitle, feedbackHint, okText, cancelText;
        /**
         * Zero, the default, leaves the rating bar's tint as the theme sets it.
         */
        private int colorRes;
        private FeedbackListener feedbackListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder sessions(int sessions) {
            this.sessions = sessions;
            return this;
        }

        public Builder threshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder detailText(String detailText) {
            this.detailText = detailText;
            return this;
        }

        public Builder feedbackTitle(String feedbackTitle) {
            this.feedbackTitle = feedbackTitle;
            return this;
        }

        public Builder feedbackHint(String feedbackHint) {
            this.feedbackHint = feedbackHint;
            return this;
        }

        public Builder okText(String okText) {
            this.okText = okText;
            return this;
        }

        public Builder cancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * A colour resource for the stars.
         */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder onFeedback(FeedbackListener listener) {
            this.feedbackListener = listener;
            return this;
        }

        public RateAppDialog build() {
            return new RateAppDialog(this);
        }
    }

    private static final String PREFS = "rate_app_dialog";
    private final Builder b;

    private RateAppDialog(Builder builder) {
        b = builder;
    }

    /**
     * Counts this session; shows the dialog when the count reaches the sessions given, and only
     * once.
     */
    public void show() {
        SharedPreferences prefs = b.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int count = prefs.getInt("session_count", 0) + 1;
        boolean shown = prefs.getBoolean("shown", false);
        // The shown flag is saved before the dialog is built, so leaving it by cancel or back
        // still counts as shown. With sessions 3, calls one and two store counts 1 and 2 and
        // return. Call three stores 3 with shown true and displays the dialog. Later calls return
        // at once while the count keeps rising.
        prefs.edit().putInt("session_count", count).putBoolean("shown", shown || count >= b.sessions).apply();
        if (shown || count < b.sessions) {
            return;
        }

        LinearLayout content = column();
        content.addView(text(b.subtitle));
        RatingBar ratingBar = new RatingBar(b.context);
        ratingBar.setNumStars(5);
        // Five stars in whole steps, so the rating read on OK is 0 to 5 with no halves.
        ratingBar.setStepSize(1f);
        if (b.colorRes != 0) {
            ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(b.context, b.colorRes)));
        }
        LinearLayout.LayoutParams starsParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        starsParams.gravity = Gravity.CENTER_HORIZONTAL;
        content.addView(ratingBar, starsParams);
        content.addView(text(b.detailText));

        // OK hands the current star count to onRated; cancel just closes the dialog.
        new AlertDialog.Builder(b.context)
                .setTitle(b.title)
                .setView(content)
                .setPositiveButton(b.okText, (dialog, which) -> onRated(ratingBar.getRating()))
                .setNegativeButton(b.cancelText, null)
                .show();
    }

    // No stars given counts as no answer.
    private void onRated(float rating) {
        // With the default threshold 4, ratings 4 and 5 open the store page and 1 to 3 ask for
        // feedback; a threshold above 5 leaves only the feedback path.
        if (rating >= b.threshold) {
            openStorePage();
        } else if (rating > 0) {
            askFeedback();
        }
    }

    private void askFeedback() {
        EditText input = new EditText(b.context);
        input.setHint(b.feedbackHint);
        LinearLayout content = column();
        content.addView(input);
        new AlertDialog.Builder(b.context)
                .setTitle(b.feedbackTitle)
                .setView(content)
                .setPositiveButton(b.okText, (dialog, which) -> {
                    // Trimmed text; blank input or an unset listener makes OK simply close the
                    // dialog.
                    String feedback = input.getText().toString().trim();
                    if (!feedback.isEmpty() && b.feedbackListener != null) {
                        b.feedbackListener.onFeedback(feedback);
                    }
                })
                .setNegativeButton(b.cancelText, null)
                .show();
    }

    private void openStorePage() {
        String packageName = b.context.getPackageName();
        try {
            // Tries the store app's market link for this app's own package first. If no app
            // handles it, ActivityNotFoundException leads to the web address, and a failure there
            // propagates.
            b.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            b.context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private LinearLayout column() {
        LinearLayout layout = new LinearLayout(b.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Twenty density-independent pixels converted to pixels: at a density of 2 that is 40,
        // giving 40 at the sides, 20 on top and none below.
        int padding = Math.round(20 * b.context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding / 2, padding, 0);
        return layout;
    }

    private TextView text(String value) {
        TextView view = new TextView(b.context);
        view.setText(value);
        return view;
    }
}
