package app.board;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ralsarex.coachboardhockey.app.App;

/**
 * Decides whether the "what's new" dialog is worth showing.
 */
public abstract class WhatsNewChecker {

    /**
     * True on a fresh install (never updated): a new user has nothing to compare with, so the
     * dialog is skipped. If the package cannot be looked up, the dialog is shown.
     */
    public static boolean shouldSkipWhatsNew() {
        try {
            // The application context is used, so no activity is needed for this check.
            Context context = App.getAppContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // lastUpdateTime moves on every update, so equal times mean the app was never updated.
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as updated, so the dialog is shown rather than skipped.
            return false;
        }
    }
}
