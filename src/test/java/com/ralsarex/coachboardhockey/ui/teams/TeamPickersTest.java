/*
 * Picks a team for side A and a player count for side B in the team settings, then checks the
 * stored settings, the label and the players on the board. A third team is stored through the
 * database helper before the screens open, so it is among the choices. The test relies on that
 * team getting id 3 and on side B holding team 2.
 */
package com.ralsarex.coachboardhockey.ui.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.StartApp;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.ui.widget.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TeamPickersTest {

    private static int playersOnBoard(Screens screens, int teamId) {
        // Counts children of the board's layer that are shown PlayerViews with a player on the
        // given team; hidden views and views with no player are skipped.
        ViewGroup layer = screens.activity.findViewById(R.id.layer);
        int count = 0;
        for (int i = 0; i < layer.getChildCount(); i++) {
            View child = layer.getChildAt(i);
            if (child instanceof PlayerView && child.isShown() && ((PlayerView) child).getPlayer() != null
                    && ((PlayerView) child).getPlayer().getPlayerData().getTeam().getId() == teamId) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void eachSidePicksItsTeamAndItsPlayerCountAndTheBoardFollows() throws Exception {
        // Stored before the screens are built, so the team picker lists it; shape 3 and colour 2
        // here are the values checked later in the home settings.
        App.getInstance().getDatabaseHelper().addTeam("Hawks", 3, 2, null);
        Screens screens = new Screens();
        screens.openSettingsTab(0);

        Screens.tap(screens.activity.findViewById(R.id.teams_settings_team_a));
        TeamPickerDialogFragment teamPicker = screens.shown(TeamPickerDialogFragment.class);
        // team A is picked among the teams other than team B
        Screens.await(() -> teamPicker.recyclerView.getAdapter().getItemCount() == 2);
        // Row 1 is the new team, and picking it copies its shape and colour into the home
        // settings.
        Screens.tapRow(teamPicker.recyclerView, 1);
        assertEquals(3, screens.settings.getTeamAId());
        assertEquals(3, screens.settings.getHomeShape());
        assertEquals(2, screens.settings.getHomeColor());
        // The picker closes itself after a pick.
        assertFalse(teamPicker.isAdded());
        assertEquals("Hawks", ((TextView) screens.activity.findViewById(R.id.teams_settings_team_a)).getText().toString());
        // The board should then show team 3 for side A and team 2 for side B.
        Screens.await(() -> StartApp.teamsOnBoard(screens.activity).equals(Set.of(3, 2)));

        Screens.tap(screens.activity.findViewById(R.id.teams_settings_count_b));
        TeamPlayerCountPickerDialogFragment countPicker = screens.shown(TeamPlayerCountPickerDialogFragment.class);
        assertEquals(11, countPicker.recyclerView.getAdapter().getItemCount());
        // Row 7 stores a count of 8, one more than its index.
        Screens.tapRow(countPicker.recyclerView, 7);
        assertEquals(8, screens.settings.getTeamBPlayerCount());
        assertFalse(countPicker.isAdded());
        // The board lays out side B again, and the test waits for exactly 8 visible team 2
        // players.
        Screens.await(() -> playersOnBoard(screens, 2) == 8);
    }
}
