package app.services;

import android.app.Activity;

/**
 * The services of the current activity, held by App; nothing reads them yet.
 */
public class ActivityServices {
    /**
     * Kept as passed in; nothing in this class reads or clears it.
     */
    private final Activity activity;

    public ActivityServices(Activity activity) {
        this.activity = activity;
    }
}
