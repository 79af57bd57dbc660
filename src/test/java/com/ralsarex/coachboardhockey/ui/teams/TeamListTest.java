/*
 * Drives the team management screens through the Screens helper and checks the visible list and
 * the database after a team is added, edited, deleted and restored by undo. The single test relies
 * on its order: it starts from two stored teams, so the added team lands at index 2, and both the
 * edit and the delete then act on row 2. The helpers read the list's adapter items and row views.
 * The save helper fills the name field before it fires the toolbar's save action.
 */
package com.ralsarex.coachboardhockey.ui.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Team;
import com.ralsarex.coachboardhockey.ui.teams.add_team.AddNewTeamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamListTest {
    /**
     * Reads names from the adapter's items rather than from laid-out rows, so the result holds for
     * every item the adapter has, on screen or not.
     */
    private List<String> names(TeamListFragment list) {
        List<String> names = new ArrayList<>();
        for (Team team : ((TeamListAdapter) list.rvTeamList.getAdapter()).getItems()) {
            names.add(team.getName());
        }
        return names;
    }

    /**
     * For each row, whether its team shape shows the picked picture.
     */
    private static String logosShown(TeamListFragment list) throws Exception {
        List<Boolean> shown = new ArrayList<>();
        // Screens.row gives the view holder for each position, so rows below the visible area are
        // also checked.
        for (int i = 0; i < list.rvTeamList.getAdapter().getItemCount(); i++) {
            shown.add(Screens.showsPicture(((TeamListAdapter.TeamItemViewHolder) Screens.row(list.rvTeamList, i)).ivTeamIcon));
        }
        // The list's string form, for example "[false, false, true]", lets a test compare every
        // row in one assertion.
        return shown.toString();
    }

    private static EditText nameField(AddNewTeamFragment form) {
        // requireView throws if the form's view is not created yet, so this only works once the
        // form is shown.
        return form.requireView().findViewById(R.id.et_new_team_name);
    }

    private void save(AddNewTeamFragment form, String name) {
        // The name must be set before the save action fires, or the old text would be saved.
        nameField(form).setText(name);
        Toolbar toolbar = form.requireView().findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when the menu has this item and handles it, so
        // a missing save item fails here and not later.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_save_team, 0));
    }

    @Test
    public void teamsAreAddedEditedAndDeletedWithUndo() throws Exception {
        Screens screens = new Screens();
        screens.openSettingsTab(0);
        Screens.tap(screens.activity.findViewById(R.id.teams_settings_manage));
        TeamListFragment list = screens.shown(TeamListFragment.class);
        // The later expectations name these two starting teams "My team" and "Opponent".
        assertEquals(2, names(list).size());

        // add, with the shape and colour picked in the picker and a logo picked and cropped
        Screens.tap(list.addTeamFab);
        AddNewTeamFragment form = screens.shown(AddNewTeamFragment.class);
        Screens.tap(form.requireView().findViewById(R.id.player_color_settings));
        TeamShapesPickerDialogFragment picker = screens.shown(TeamShapesPickerDialogFragment.class);
        Screens.tapRow(picker.recyclerView, 3);
        // The assertions below expect shape 3 and colour 2 to be saved from these two taps.
        Screens.tapRow(picker.recyclerView, 9);
        // Closes the picker so that the form is the shown screen again.
        screens.back();
        // a second picture, cropped to the same file, replaces the first
        screens.pickPicture(form.requireView().findViewById(R.id.iv_new_team_photo), Color.GREEN);
        screens.pickPicture(form.requireView().findViewById(R.id.iv_new_team_photo));
        assertTrue(Screens.showsPicture(form.requireView().findViewById(R.id.iv_new_team_photo)));
        save(form, "Hawks");
        // The list does not update at once after a save, so the test polls until the new name
        // appears.
        Screens.await(() -> names(list).contains("Hawks"));
        // Index 2 holds because two teams existed before and the new team is expected last among
        // the active teams.
        Team hawks = (Team) screens.db.getActiveTeams().get(2);
        assertEquals("Hawks", hawks.getName());
        assertEquals(3, hawks.getShape());
        assertEquals(2, hawks.getColor());
        // The assertion requires a new team to be stored with 20 players.
        assertEquals(20, screens.db.getActivePlayersByTeam(hawks.getId()).size());
        assertNotNull(hawks.getImage());
        assertEquals("[false, false, true]", logosShown(list));

        // edit, from the row's menu, the logo taken off
        screens.chooseFromRowMenu(list.rvTeamList, 2, R.id.iv_context_menu, R.id.menu_team_list_edit);
        AddNewTeamFragment edit = screens.shown(AddNewTeamFragment.class);
        // The edit form fills its fields after it is shown, so the test waits for the old name
        // before changing it.
        Screens.await(() -> "Hawks".equals(nameField(edit).getText().toString()));
        Screens.tap(edit.requireView().findViewById(R.id.iv_delete_team_photo));
        save(edit, "Falcons");
        // Waits until the form is closed before it reads the database.
        Screens.await(() -> screens.shown(AddNewTeamFragment.class) == null);
        assertEquals("Falcons", screens.db.getTeam(hawks.getId()).getName());
        assertNull(screens.db.getTeam(hawks.getId()).getImage());
        assertEquals("[My team, Opponent, Falcons]", names(list).toString());
        assertEquals("[false, false, false]", logosShown(list));

        // delete, from the row's menu, then undo
        screens.chooseFromRowMenu(list.rvTeamList, 2, R.id.iv_context_menu, R.id.menu_team_list_delete);
        // The delete takes the row out of both the list and the stored active teams before any
        // undo.
        assertEquals(2, names(list).size());
        assertEquals(2, screens.db.getActiveTeams().size());
        screens.undo();
        assertEquals(3, names(list).size());
        assertEquals(3, screens.db.getActiveTeams().size());
    }
}
