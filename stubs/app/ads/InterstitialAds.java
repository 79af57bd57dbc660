package app.ads;

import android.app.Activity;
import android.util.Log;

import app.board.AppPrefs;

/**
 * Stand-in for the interstitial ads of the ad service (the ad service is not rebuilt): it loads
 * and shows no ad, and only logs the calls.
 */
public class InterstitialAds {
    private static final String TAG = "InterstitialAds";

    public InterstitialAds(Activity activity, AppPrefs prefs) {
    }

    public void load(Activity activity) {
        Log.i(TAG, "load: no ad service");
    }

    public void show(Activity activity) {
        Log.i(TAG, "show: no ad loaded");
    }
}
