/*
 * Reads and writes int values in the given SharedPreferences, returning 0 for missing keys and
 * writing through apply().
 */
package app.board;

import android.content.SharedPreferences;

public class IntPrefs {

    SharedPreferences prefs;

    public IntPrefs(SharedPreferences prefs)
    {
        this.prefs = prefs;
    }

    public int getInt(String key)
    {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value)
    {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt(key,value);
        editor.apply();
    }

}
