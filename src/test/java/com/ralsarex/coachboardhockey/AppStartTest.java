package com.ralsarex.coachboardhockey;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

import prefs.SettingsStoreImpl;

/**
 * The app starts from its launcher intent, and the board shows the players of both active teams.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsWithBothTeamsOnTheBoard() throws Exception {
        Activity activity = StartApp.launch();
        SettingsStoreImpl settings = new SettingsStoreImpl();
        // Set.of throws on duplicates, so the settings must name two different teams.
        assertEquals(Set.of(settings.getTeamAId(), settings.getTeamBId()), StartApp.teamsOnBoard(activity));
    }
}
