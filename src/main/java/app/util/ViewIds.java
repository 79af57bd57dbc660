/*
 * Hands out view ids through View.generateViewId, which avoids build-time R.id values.
 */
package app.util;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public abstract  class ViewIds {
    private final static AtomicInteger nextId = new AtomicInteger(1);
    public static int generateId() {
        return View.generateViewId();
    }

}
