/*
 * Returns the given key event unchanged, without copying or filtering.
 */
package app.input;

import android.view.KeyEvent;

public abstract class KeyEventHelper {

    public static KeyEvent passThrough(KeyEvent keyEvent) {
        return keyEvent;
    }

}
