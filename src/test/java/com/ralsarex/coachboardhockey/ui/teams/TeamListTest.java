package com.ralsarex.coachboardhockey.ui.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Team;
import com.ralsarex.coachboardhockey.ui.teams.add_team.AddNewTeamFragment;
import com.ralsarex.coachboardhockey.ui.teams.team_players.TeamPlayersListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeamListTest {
    private final Screens screens = new Screens();

    private List<String> names(TeamListFragment list) {
        List<String> names = new ArrayList<>();
        for (Team team : ((TeamListAdapter) list.rvTeamList.getAdapter()).getItems()) {
            names.add(team.getName());
        }
        return names;
    }

    private static EditText nameField(AddNewTeamFragment form) {
        return form.requireView().findViewById(R.id.et_new_team_name);
    }

    private void save(AddNewTeamFragment form, String name) {
        nameField(form).setText(name);
        Toolbar toolbar = form.requireView().findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_save_team, 0));
    }

    @Test
    public void teamsAreAddedEditedDeletedWithUndoAndOpened() throws Exception {
        TeamListFragment list = screens.open(TeamListFragment.newInstance(), "teamListFragment");
        assertEquals(2, names(list).size());

        // add, with the shape and colour picked in the picker
        list.addTeamFab.performClick();
        Screens.idle();
        AddNewTeamFragment form = screens.shown(AddNewTeamFragment.class);
        form.requireView().findViewById(R.id.player_color_settings).performClick();
        Screens.idle();
        TeamShapesPickerDialogFragment picker = screens.shown(TeamShapesPickerDialogFragment.class);
        Screens.tapRow(picker.recyclerView, 3);
        Screens.tapRow(picker.recyclerView, 9);
        screens.fragments().popBackStack();
        Screens.idle();
        save(form, "Hawks");
        Screens.await(() -> names(list).contains("Hawks"));
        Team hawks = (Team) screens.db.getActiveTeams().get(2);
        assertEquals("Hawks", hawks.getName());
        assertEquals(3, hawks.getShape());
        assertEquals(2, hawks.getColor());
        assertEquals(20, screens.db.getActivePlayersByTeam(hawks.getId()).size());

        // edit
        list.onTeamEdit(list.rvTeamList, 2);
        Screens.idle();
        AddNewTeamFragment edit = screens.shown(AddNewTeamFragment.class);
        Screens.await(() -> "Hawks".equals(nameField(edit).getText().toString()));
        save(edit, "Falcons");
        Screens.await(() -> screens.shown(AddNewTeamFragment.class) == null);
        assertEquals("Falcons", screens.db.getTeam(hawks.getId()).getName());
        assertEquals("[My team, Opponent, Falcons]", names(list).toString());

        // delete, then undo
        list.onTeamDelete(list.rvTeamList, 2);
        assertEquals(2, names(list).size());
        assertEquals(2, screens.db.getActiveTeams().size());
        screens.undo();
        assertEquals(3, names(list).size());
        assertEquals(3, screens.db.getActiveTeams().size());

        // open a team's players, on the back stack entry the board reads
        list.onTeamClick(list.rvTeamList, 2);
        Screens.idle();
        assertNotNull(screens.shown(TeamPlayersListFragment.class));
        int top = screens.fragments().getBackStackEntryCount() - 1;
        assertEquals("teamPlayersListFragment", screens.fragments().getBackStackEntryAt(top).getName());
        assertTrue(list.isHidden());
    }
}
