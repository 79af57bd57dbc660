package com.ralsarex.coachboardhockey.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboardhockey.StartApp;

import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

/**
 * What a user does on the launched app's screens: find the screen shown, tap, type, pick a row or
 * a popup menu item; each step lets the app work until it has answered.
 */
public final class Taps {

    private Taps() {
    }

    /**
     * A new default event bus for the test, so that the screens of an earlier test's app, which
     * stay subscribed, don't take its events.
     */
    static void newBus() {
        // Clearing this field makes the next EventBus.getDefault() build a fresh bus, so screens
        // still subscribed to the old bus no longer receive posts.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /**
     * The resumed, not hidden fragment of that class, in the activity or in a fragment's child
     * fragment manager, or null.
     */
    static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    /**
     * Searches depth first and returns the first match in fragment order. A child manager is only
     * asked of added fragments.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment fragment : fm.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed() && !fragment.isHidden()) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * The screen of that class once it shows.
     */
    static <T extends Fragment> T await(Activity activity, Class<T> type) throws InterruptedException {
        // settle can return before the screen shows, so the lookup is repeated and asserted rather
        // than assumed.
        StartApp.settle(() -> shown(activity, type) != null);
        T screen = shown(activity, type);
        assertNotNull(type.getSimpleName() + " shown", screen);
        return screen;
    }

    /**
     * Touches the middle of the view on its window, so that whatever shows there takes the tap.
     */
    public static void tap(View view) throws InterruptedException {
        int[] at = new int[2];
        // Asks every scrolling parent to bring the whole view in at once (immediate is true), so
        // it can be hit where it is drawn.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        StartApp.settle(() -> inWindow(view, at));
        assertTrue("shown whole: " + view, inWindow(view, at));
        // The middle of the view in window coordinates: a 200×80 view at (100, 400) is tapped at
        // (200, 440).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events go to the root, not to the view, so the hit test gives the tap to whatever
        // is on top at that point.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Same point, 50 ms later, so it reads as a tap and not a drag.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the app handle the tap before the caller looks at the screen.
        StartApp.settle(() -> true);
    }

    /**
     * Whether the view shows whole on its window, where it is then.
     */
    private static boolean inWindow(View view, int[] at) {
        View root = view.getRootView();
        // drawn as the screen draws it, which moves what scrolls (pages, lists) on
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        view.getLocationInWindow(at);
        // Only a view wholly inside the root's bounds counts. A zero width counts as not shown.
        return view.isShown() && view.getWidth() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight();
    }

    static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The row of the list that shows the text, scrolled into view, once the list shows it.
     */
    static View row(View screen, int listId, String text) throws InterruptedException {
        View[] found = new View[1];
        // Scrolls again on every poll. The array carries the row found out of the lambda.
        StartApp.settle(() -> (found[0] = scrollTo(screen.findViewById(listId), text)) != null);
        assertNotNull("a row " + text, found[0]);
        return found[0];
    }

    private static View scrollTo(RecyclerView list, String text) {
        // A missing list or adapter gives null, so settle keeps polling until it appears.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Each row is scrolled to and laid out before its holder is looked up; without the
            // idle the holder would be absent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shows(holder.itemView, text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /**
     * The row shown of the list that shows the text, or null.
     */
    static View rowOf(RecyclerView list, String text) {
        // Looks only at rows laid out now and never scrolls.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth first, for a TextView whose text equals the given text exactly. contentEquals also
     * compares styled text.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Taps the item of that title in the popup menu shown last.
     */
    static void pick(String title) throws Exception {
        // Lets the popup finish opening before its window is looked up.
        StartApp.settle(() -> true);
        Object windows = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        // The window roots in the order they were added; the last one is taken as the popup shown
        // last.
        List<View> roots = ReflectionHelpers.getField(windows, "mViews");
        ListView menu = list(roots.get(roots.size() - 1));
        assertNotNull("a popup menu", menu);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // The first item whose title matches wins.
            if (title.contentEquals(((MenuItem) menu.getAdapter().getItem(i)).getTitle())) {
                tap(menu.getChildAt(i));
                // a list takes a tap once it has shown the row pressed
                StartApp.settle(() -> !menu.isAttachedToWindow());
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * The first ListView found depth first, or null.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = list(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
