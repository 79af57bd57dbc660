/*
 * Shows a rating dialog on a plain Activity, gives it a rating below the threshold, and fills in
 * the feedback dialog that follows. It then checks that the feedback text leaves as the body of a
 * mailto send intent inside a chooser. The text holds "&" and "#", which would break the mailto
 * query if they were not encoded.
 */
package rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.util.SupportMailer;

/**
 * A low rating leads to the feedback form, whose text goes out as a support mail.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackMailTest {

    @Test
    public void lowRatingFeedbackBuildsTheMailIntent() {
        // A bare Activity is enough to host the dialogs and to record the started intent.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new RateAppDialog.Builder(activity)
                .sessions(1)
                .threshold(3.0F)
                .title("Rate")
                .feedbackTitle("Feedback")
                .okText("OK")
                .cancelText("Cancel")
                .onFeedback(s -> SupportMailer.send(activity, s, true))
                .build().show();

        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        // A rating of 2 is below the threshold of 3.0 given to the builder, so the positive button
        // goes on to feedback rather than ending the flow.
        find(rating.getWindow().getDecorView(), RatingBar.class).setRating(2f);
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main looper so that the feedback dialog is showing before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
        find(feedback.getWindow().getDecorView(), EditText.class).setText("Lines vanish & come back #2?");
        feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The mail intent arrives wrapped in a chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        Uri uri = mail.getData();
        assertEquals("mailto", uri.getScheme());
        // The decoded part shows the body exactly as typed.
        String mailto = uri.getSchemeSpecificPart();
        assertTrue(mailto, mailto.startsWith("support@helpdesk.example?subject=Support ("));
        assertTrue(mailto, mailto.contains("Hockey+ 1.0)"));
        assertTrue(mailto, mailto.endsWith("&body=Lines vanish & come back #2?"));
        // Splitting the encoded part on "&" gives exactly two fields only if the "&" in the body
        // was encoded; left raw, it would split "body=Lines vanish " from " come back #2?" and
        // give three.
        String[] fields = uri.getEncodedSchemeSpecificPart().split("&");
        assertEquals(2, fields.length);
        assertEquals("body=Lines vanish & come back #2?", Uri.decode(fields[1]));
    }

    /**
     * Searches depth first, checking the view itself before its children, and returns the first
     * match or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
