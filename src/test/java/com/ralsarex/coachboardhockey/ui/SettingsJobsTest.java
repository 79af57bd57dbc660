/*
 * Runs the launched app through its settings screens and checks that each choice reaches both the
 * stored settings and the board. Each test starts the app with StartApp.launch and acts only
 * through the Taps helpers, which dispatch real touches and wait for the app to answer. A
 * SettingsStoreImpl reads the stored values back after each step. setUp gives every test a fresh
 * event bus before the app starts. The static helpers openSettings, fieldPlayers and applyTactic
 * open settings tabs, collect the shown players and apply a preset.
 */
package com.ralsarex.coachboardhockey.ui;

import static com.ralsarex.coachboardhockey.ui.Taps.await;
import static com.ralsarex.coachboardhockey.ui.Taps.pick;
import static com.ralsarex.coachboardhockey.ui.Taps.row;
import static com.ralsarex.coachboardhockey.ui.Taps.shown;
import static com.ralsarex.coachboardhockey.ui.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.StartApp;
import com.ralsarex.coachboardhockey.ui.more_apps.MoreAppsFragment;
import com.ralsarex.coachboardhockey.ui.settings.MoreSettingsFragment;
import com.ralsarex.coachboardhockey.ui.settings.SettingsDialogFragment;
import com.ralsarex.coachboardhockey.ui.tactics.TacticsFragment;
import com.ralsarex.coachboardhockey.ui.widget.PlayerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.SettingsStoreImpl;
import ui.home.RosterFragment;

/**
 * The settings jobs, from the launched app through its own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Before
    public void setUp() {
        // Must run before launch, or screens left subscribed from an earlier test's app would take
        // this test's events.
        Taps.newBus();
    }

    /**
     * Opens the settings on the tab at that position (teams, team, settings).
     */
    static View openSettings(Activity activity, int tab) throws InterruptedException {
        tap(activity.findViewById(R.id.iv_settings));
        // await waits until the settings dialog fragment is resumed and not hidden, so the tab row
        // can be looked up inside its view.
        View settings = await(activity, SettingsDialogFragment.class).requireView();
        // The tab index must be below the tab count, or getTabAt returns null and the tap throws.
        tap(((TabLayout) settings.findViewById(R.id.tabs)).getTabAt(tab).view);
        return settings;
    }

    /**
     * The players shown on the field.
     */
    static List<PlayerView> fieldPlayers(Activity activity) {
        // Keeps the layer's child order, and keeps only PlayerViews whose whole ancestor chain is
        // visible (isShown).
        List<PlayerView> players = new ArrayList<>();
        android.view.ViewGroup layer = activity.findViewById(R.id.layer);
        for (int i = 0; i < layer.getChildCount(); i++) {
            if (layer.getChildAt(i) instanceof PlayerView && layer.getChildAt(i).isShown()) {
                players.add((PlayerView) layer.getChildAt(i));
            }
        }
        return players;
    }

    private static int nameColour(Activity activity) {
        // Reads the first shown player's name label, so it throws if no player is on the field.
        return ((TextView) fieldPlayers(activity).get(0).findViewById(R.id.tvPlayerName)).getCurrentTextColor();
    }

    /**
     * Scrolling only asks for a layout, so settle waits for the holder to exist; without the wait
     * findViewHolderForAdapterPosition would give null.
     */
    private static void tapColour(RecyclerView colours, int position) throws InterruptedException {
        colours.scrollToPosition(position);
        StartApp.settle(() -> colours.findViewHolderForAdapterPosition(position) != null);
        tap(colours.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void aSettingChangesTheBoardAndALockedColourStaysRefused() throws Exception {
        Activity activity = StartApp.launch();
        SettingsStoreImpl settings = new SettingsStoreImpl();
        // Tab 1 is the team page, where the roster options and colour lists live.
        openSettings(activity, 1);
        View page = await(activity, RosterFragment.class).requireView();

        tap(page.findViewById(R.id.rosterMoreOptions));
        pick("Floor hockey");
        // Choosing the floor variant stores mode 2 and leaves player names white.
        assertEquals(2, settings.getMode());
        assertEquals(Color.WHITE, nameColour(activity));

        RecyclerView colours = page.findViewById(R.id.rosterPrimary);
        // Position 3 stores format 3, but the name colour stays white and a fragment tagged
        // "upgrade_dialog" is added.
        tapColour(colours, 3);
        assertEquals(3, settings.getFormat());
        assertEquals(Color.WHITE, nameColour(activity));
        assertNotNull(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("upgrade_dialog"));

        // Position 0 stores format 1 and switches the names to black.
        tapColour(colours, 0);
        assertEquals(1, settings.getFormat());
        assertEquals(Color.BLACK, nameColour(activity));

        tap(page.findViewById(R.id.rosterBallVisibilitySwitch));
        // Tapping the ball switch once hides the board's default ball entirely (GONE, not
        // INVISIBLE).
        assertEquals(View.GONE, activity.findViewById(R.id.default_ball).getVisibility());
    }

    /**
     * Taps the preset tactic of that name in the settings.
     */
    static void applyTactic(Activity activity, String name) throws InterruptedException {
        openSettings(activity, 2);
        tap(await(activity, MoreSettingsFragment.class).requireView().findViewById(R.id.more_settings_tactics));
        // The tactics list lives in the TacticsFragment's dialog window, not the activity's, so it
        // is found through getDialog().
        View tactics = await(activity, TacticsFragment.class).getDialog().findViewById(R.id.tactics_list);
        // The row is searched from the dialog window's root.
        tap(row(tactics.getRootView(), R.id.tactics_list, name));
        // Waits until applying the tactic has closed the settings dialog.
        StartApp.settle(() -> shown(activity, SettingsDialogFragment.class) == null);
    }

    @Test
    public void aTacticPlacesItsPlayersOnTheBoard() throws Exception {
        Activity activity = StartApp.launch();
        // Read before the tactic is applied, so only players of the stored home team are checked.
        int home = new SettingsStoreImpl().getTeamAId();
        applyTactic(activity, "Box");
        assertNull(shown(activity, SettingsDialogFragment.class));

        // the centres of the home team's players at the tactic's spots (x from the right, y from
        // the bottom, in percent of the board)
        View board = activity.findViewById(R.id.field);
        // The y check maps a percentage p to 100 - 1.6*(p+2); for {6, 28}, x = 0.94 of the width
        // and y = (100 - 48)/100 = 0.52 of the height.
        int[][] spots = {{6, 28}, {20, 12}, {20, 44}, {38, 28}};
        List<PlayerView> players = new ArrayList<>();
        for (PlayerView player : fieldPlayers(activity)) {
            // Matching spots by index relies on the layer's child order matching the order of the
            // spots.
            if (player.getPlayer().getPlayerData().getTeam().getId() == home) {
                players.add(player);
            }
        }
        // Exactly four home players must be shown.
        assertEquals(spots.length, players.size());
        for (int i = 0; i < spots.length; i++) {
            PlayerView player = players.get(i);
            assertEquals(board.getWidth() * (100 - spots[i][0]) / 100f, player.getX() + player.getWidth() / 2f, 1f);
            // The vertical centre is taken at y plus 0.375 of the view's width, with 1.5 px
            // tolerance against 1 px for x.
            assertEquals(board.getHeight() * (100 - 1.6f * (spots[i][1] + 2)) / 100f,
                    player.getY() + player.getWidth() * 0.75f / 2f, 1.5f);
        }
    }

    @Test
    public void moreAppsListsTheShippedApps() throws Exception {
        Activity activity = StartApp.launch();
        openSettings(activity, 2);
        tap(await(activity, MoreSettingsFragment.class).requireView().findViewById(R.id.more_settings_more_apps));
        View apps = await(activity, MoreAppsFragment.class).requireView();
        row(apps, R.id.rv_apps_list, "Drill Planner");
        row(apps, R.id.rv_apps_list, "Team Stats");
        // row waits until each name is shown, and the count pins the list to exactly those two
        // apps.
        assertEquals(2, ((RecyclerView) apps.findViewById(R.id.rv_apps_list)).getAdapter().getItemCount());
    }
}
