/*
 * Wraps SharedPreferences to hold app-wide counters, flags and int settings under fixed or
 * caller-given keys. Every write opens an editor and calls apply(), which updates the in-memory
 * values at once and writes them to disk in the background. Reads fall back to 0, false or an
 * empty string when a key is absent.
 */
package app.board;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ralsarex.coachboardhockey.app.App;

public class AppPrefs
{
    SharedPreferences prefs;

    public AppPrefs(SharedPreferences prefs)
    {
        this.prefs = prefs;
    }
    public boolean canSaveBoard()
    {
        // True while the stored count is 0, 1 or 2. After incrementSavedBoardsCount has run three
        // times, it returns false. isPremium is not consulted here.
        return (prefs.getInt("saved_boards_count", 0) <= 2);
    }

    public void setNewBoardMode(boolean active)
    {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("new_board_mode",active);
        editor.apply();
    }

    public int getIntValue(String key)
    {
        return (int) prefs.getInt(key, 0);
    }
    public int getSessionCount()
    {
        return prefs.getInt("session_count", 0);
    }

    public long getSessionStart()
    {
        return prefs.getLong("session_start", 0);
    }

    public void incrementSessionCount()
    {
        SharedPreferences.Editor editor = prefs.edit();

        // The read and the write are separate steps, so the stored value is the count seen at call
        // time plus one.
        editor.putInt("session_count",getSessionCount() + 1);
        editor.apply();
    }

    public boolean isPremium()
    {
        return prefs.getBoolean("user_premium", false);
    }

    public boolean isNewBoardMode() { return prefs.getBoolean("new_board_mode", false); }


    public void incrementSavedBoardsCount()
    {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("saved_boards_count", prefs.getInt("saved_boards_count", 0) + 1);
        editor.apply();
    }

    public void saveAppVersion()
    {
        // Only an absent or empty stored version is replaced, so the first recorded version is
        // kept on later calls. If the package lookup throws NameNotFoundException, nothing is
        // stored and a later call tries again.
        if(prefs.getString("app_base_version", "").compareTo("") == 0) {
            try {
                Context context = App.getAppContext();
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

                SharedPreferences.Editor editor = prefs.edit();

                // versionName comes from the installed package's manifest, looked up through the
                // application context.
                editor.putString("app_base_version", packageInfo.versionName);
                editor.apply();
            } catch (PackageManager.NameNotFoundException exception) {

            }
        }
    }

    public void putIntValue(String key, int value)
    {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt(key,value);
        editor.apply();
    }

    public void setSessionStart(long sessionStart)
    {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong("session_start",sessionStart);
        editor.apply();
    }

    public void setPremium(boolean premium)
    {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("user_premium", premium);
        editor.apply();
    }

    /**
     * Unlike getIntValue, which falls back to 0, here the caller picks the value returned for a
     * missing key.
     */
    public int getIntValueOr(String id, int defaultValue) {
        return prefs.getInt(id, defaultValue);
    }
}
