package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.ralsarex.coachboardhockey.app.App;

/**
 * Utility class responsible for composing and dispatching support emails.
 * <p>
 * This class assembles a standardized support subject line containing
 * device information, application version, and optional metadata.
 * It also launches an ACTION_SENDTO intent to open the user's email client.
 */
public abstract class SupportMailer {

    /**
     * Builds the subject line used for support emails.
     * <p>
     * The generated subject includes:
     * <ul>
     *     <li>Device model</li>
     *     <li>Android version</li>
     *     <li>Application version (if available)</li>
     * </ul>
     *
     * @param supporter true to add a "+" marker to the subject
     * @return formatted subject string
     */
    private static String buildSupportInfo(boolean supporter) {
        // The "+" goes directly after the app name and before the version, for example "Hockey+
        // 1.2".
        String suffix = supporter ? "+" : "";
        try {
            Context context = App.getAppContext();
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo pInfo = pm.getPackageInfo(packageName, 0);
            return  String.format(
                    "Support (%s - %s, %s%s %s)",
                    Build.MODEL,
                    Build.VERSION.RELEASE,
                    "Hockey",
                    suffix,
                    pInfo.versionName
            );
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be looked up, the subject is built without a version, and the
            // suffix is still appended.
            return String.format("Support (%s - %s, %s%s)",
                    Build.MODEL,
                    Build.VERSION.RELEASE,
                    "Hockey",
                    suffix);
        }
    }

    /**
     * Constructs and launches a support email using the device's email client.
     * Shows a toast if no email client is present.
     *
     * @param context    a valid UI Context
     * @param message    the body of the email
     * @param supporter  true to add a "+" marker to the subject
     */
    public static void send(Context context, String message, boolean supporter){
        String subject = buildSupportInfo(supporter);
        // The subject and body are URL-encoded, so an '&', '#' or '?' in the message stays in the
        // body.
        String uriText = String.format("mailto:%s?subject=%s&body=%s", "support@helpdesk.example", Uri.encode(subject), Uri.encode(message));

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(uriText));
        try {
            // Wrapping the intent in a chooser lets the user pick an email client each time.
            context.startActivity(Intent.createChooser(intent, "Send Email"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No email client found on device.", Toast.LENGTH_SHORT).show();
        }

    }


}
