package app.util;

import android.view.Window;
import android.view.WindowManager;

/**
 * Window flags of the board screen.
 */
public abstract class WindowStyle {

    /**
     * The board takes the whole screen: the status bar is hidden.
     */
    public static void apply(Window window) {
        // With the mask equal to the flag, only the fullscreen bit is set and other window flags
        // are left as they are.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Clearing the flag lets the screen turn off again after the system timeout.
     */
    public static void setKeepScreenOn(Window window, boolean keepOn) {
        if (keepOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
