package com.ralsarex.coachboardhockey.ui.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import events.ActiveTeamChangedEvent;
import events.TeamPlayerCountEvent;

@RunWith(RobolectricTestRunner.class)
public class TeamPickersTest {
    private final Screens screens = new Screens();
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onTeamPicked(ActiveTeamChangedEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onCountPicked(TeamPlayerCountEvent event) {
        events.add(event);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void eachSidePicksItsTeamAndItsPlayerCount() throws Exception {
        screens.db.addTeam("Hawks", 3, 2, null);
        EventBus.getDefault().register(this);

        TeamPickerDialogFragment teamPicker = TeamPickerDialogFragment.newInstance(1);
        teamPicker.show(screens.fragments(), "teamPicker");
        Screens.idle();
        // team A is picked among the teams other than team B
        assertEquals(2, teamPicker.recyclerView.getAdapter().getItemCount());
        Screens.tapRow(teamPicker.recyclerView, 1);
        assertEquals(3, screens.settings.getTeamAId());
        assertEquals(3, screens.settings.getHomeX());
        assertEquals(2, screens.settings.getHomeY());
        assertTrue(((ActiveTeamChangedEvent) events.get(0)).isHome());
        assertFalse(teamPicker.isAdded());

        TeamPlayerCountPickerDialogFragment countPicker = TeamPlayerCountPickerDialogFragment.newInstance(2);
        countPicker.show(screens.fragments(), "countPicker");
        Screens.idle();
        assertEquals(11, countPicker.recyclerView.getAdapter().getItemCount());
        Screens.tapRow(countPicker.recyclerView, 7);
        assertEquals(8, screens.settings.getTeamBPlayerCount());
        TeamPlayerCountEvent counted = (TeamPlayerCountEvent) events.get(1);
        assertEquals(2, counted.getTeamId());
        assertEquals(8, counted.getCount());
        assertFalse(countPicker.isAdded());
    }
}
