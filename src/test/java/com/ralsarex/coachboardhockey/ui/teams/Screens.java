package com.ralsarex.coachboardhockey.ui.teams;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.StartApp;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.ui.Taps;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.board.SettingsStore;
import prefs.SettingsStoreImpl;

/**
 * Drives the launched app as a user does: the board's settings button and the settings tabs,
 * rows, popup menus, the back button and snackbars. The database and settings are the app's own.
 */
public final class Screens {
    /**
     * The launched app's own database and settings, so tests read what the screens wrote.
     */
    public final DatabaseHelper db = App.getInstance().getDatabaseHelper();
    public final SettingsStore settings = new SettingsStoreImpl();
    public final AppCompatActivity activity;

    public Screens() throws Exception {
        activity = (AppCompatActivity) StartApp.launch();
    }

    /**
     * Taps the board's settings button, then the settings tab at the index (0 teams, 2 settings).
     */
    public void openSettingsTab(int index) throws InterruptedException {
        tap(activity.findViewById(R.id.iv_settings));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertNotNull(tabs);
        tap(tabs.getTabAt(index).view);
    }

    public static void tap(View view) throws InterruptedException {
        // performClick skips hit testing, unlike Taps.tap, so a covered view still takes the
        // click.
        view.performClick();
        idle();
    }

    public void back() throws InterruptedException {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /**
     * The shown fragment of the type, in the activity or in a fragment's child fragments.
     */
    public <F extends Fragment> F shown(Class<F> type) {
        return shown(activity.getSupportFragmentManager(), type);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F shown(FragmentManager fragments, Class<F> type) {
        // Counts fragments that are added, not only resumed ones as Taps.shown does, so a screen
        // still starting is found.
        for (Fragment f : fragments.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return (F) f;
            }
            F child = f.isAdded() ? shown(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static void idle() throws InterruptedException {
        StartApp.settle(() -> true);
    }

    /**
     * Lets the ops' thread and the main looper work until the condition holds.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        StartApp.settle(condition);
        // Checked again after settle, since settle returning does not by itself mean the condition
        // holds.
        if (!condition.getAsBoolean()) {
            fail("the screen did not get there");
        }
    }

    /**
     * Scrolls the list to the row and returns it, laid out on screen.
     */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        idle();
        // null when the row is not laid out after idling.
        return list.findViewHolderForAdapterPosition(position);
    }

    public static void tapRow(RecyclerView list, int position) throws InterruptedException {
        tap(row(list, position).itemView);
    }

    /**
     * Taps the photo button; the picker gives back a magenta picture, the crop screen the app then
     * starts runs, and its result goes back to the app.
     */
    public void pickPicture(View button) throws Exception {
        pickPicture(button, Color.MAGENTA);
    }

    /**
     * As above, with a picture of the colour.
     */
    public void pickPicture(View button, int color) throws Exception {
        tap(button);
        // A fixed name in the cache directory, so each pick overwrites the last picture.
        File picked = new File(activity.getCacheDir(), "picked.png");
        // 300×200 in a single colour, so the middle pixel keeps that colour however the crop
        // frames it.
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity shown = shadowOf(activity);
        // The first activity started for a result is the picker; it is answered with the file's
        // Uri.
        shown.receiveResult(shown.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The app then starts the crop screen. It is built and run as a real activity, and its
        // result is handed back.
        Intent crop = shown.getNextStartedActivityForResult().intent;
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(
                Class.forName(crop.getComponent().getClassName()).asSubclass(Activity.class), crop).setup().get());
        shown.receiveResult(crop, cropper.getResultCode(), cropper.getResultIntent());
        idle();
    }

    /**
     * Whether the view, drawn as the screen draws it, shows the picked picture in its middle.
     */
    public static boolean showsPicture(View view) {
        // createBitmap throws on a zero size, so the view must already be laid out.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        int middle = drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        // Magenta is full red and blue with no green; the margins allow for scaling and blending.
        // Green fails this test.
        return Color.red(middle) > 200 && Color.green(middle) < 60 && Color.blue(middle) > 200;
    }

    /**
     * Taps the middle of the row's menu button, then the item in the popup menu that opens.
     */
    public void chooseFromRowMenu(RecyclerView list, int position, int button, int item) throws Exception {
        Taps.tap(row(list, position).itemView.findViewById(button));
        // Windows in the order they were added, searched from the newest.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        for (int w = windows.size() - 1; w >= 0; w--) {
            ListView menu = findMenu(windows.get(w));
            for (int i = 0; menu != null && i < menu.getAdapter().getCount(); i++) {
                if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == item) {
                    // Calls the list's item click as a tap on row i would, without a touch event.
                    menu.performItemClick(menu.getChildAt(i), i, menu.getItemIdAtPosition(i));
                    idle();
                    return;
                }
            }
        }
        fail("no popup menu with the item");
    }

    private static ListView findMenu(View view) {
        ListAdapter items = view instanceof ListView ? ((ListView) view).getAdapter() : null;
        // A ListView counts as a menu only if its first item is a MenuItem, so ordinary lists and
        // empty adapters are passed over.
        if (items != null && items.getCount() > 0 && items.getItem(0) instanceof MenuItem) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findMenu(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * Taps the action of the snackbar the screen shows.
     */
    public void undo() throws InterruptedException {
        // The action button id comes from the Material library's snackbar layout.
        tap(activity.findViewById(com.google.android.material.R.id.snackbar_action));
    }
}
