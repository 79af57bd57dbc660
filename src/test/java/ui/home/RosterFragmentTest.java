package ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingManager;
import app.board.AppPrefs;
import app.board.SettingsStore;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;

import events.BoardColorEvent;

import messaging.Messenger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import prefs.SettingsStoreImpl;

/**
 * Board colours past the free three stay locked for a user who has not paid.
 */
@RunWith(RobolectricTestRunner.class)
public class RosterFragmentTest {

    private BoardColorEvent posted;
    private ActivityController<AppCompatActivity> controller;

    @Subscribe
    public void onBoardColor(BoardColorEvent event) {
        posted = event;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        controller.pause().stop().destroy();
    }

    @Test
    public void unpaidUserIsOfferedTheUpgradeInsteadOfALockedColour() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        AppPrefs prefs = new AppPrefs(activity.getSharedPreferences("user_session_prefs", Context.MODE_PRIVATE));
        App.getInstance().billing = new BillingManager(activity, prefs);
        SettingsStore settings = new SettingsStoreImpl();
        settings.setMode(2);
        settings.setFormat(3);

        RosterFragment fragment = RosterFragment.newInstance();
        FragmentInjector.setSettings(fragment, settings);
        FragmentInjector.setMessenger(fragment, new Messenger(activity));
        FragmentInjector.setTeamState(fragment, prefs);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        EventBus.getDefault().register(this);
        RecyclerView colours = fragment.requireView().findViewById(R.id.rosterPrimary);

        clickColour(colours, 3);
        assertEquals(3, settings.getFormat());
        assertNull(posted);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("upgrade_dialog"));

        clickColour(colours, 1);
        assertEquals(2, settings.getFormat());
        assertEquals(2, posted.getColor());
    }

    private static void clickColour(RecyclerView colours, int position) {
        colours.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        colours.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
