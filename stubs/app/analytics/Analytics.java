package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the remote analytics service the app reports to: it writes each event to the
 * local log instead of sending it.
 */
public class Analytics {
    private static final String TAG = "Analytics";

    public Analytics(Context context) {
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, params == null ? name : name + " " + params);
    }
}
