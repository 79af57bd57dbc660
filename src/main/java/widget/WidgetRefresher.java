package widget;

import android.content.Context;

/**
 * Tells home-screen widgets that show a board to redraw. The app has no widget, so there is
 * nothing to tell.
 */
public final class WidgetRefresher {

    private WidgetRefresher() {
    }

    /**
     * Does nothing with either argument; callers may call it after every board change.
     */
    public static void refresh(Context context, int boardId) {
    }
}
