/*
 * Checks the positions list from settings tab 2: adding, renaming and deleting a position with
 * undo, and a row menu on an adapter with no listener. Screens launches the app and does the
 * tapping. Each step is checked against the adapter's items and against the app's database.
 */
package com.ralsarex.coachboardhockey.ui.positions;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Position;
import com.ralsarex.coachboardhockey.ui.positions.add_position.AddNewPositionFragment;
import com.ralsarex.coachboardhockey.ui.teams.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PositionsListTest {
    private Screens screens;
    private PositionsListFragment list;

    private List<?> shown() {
        // Reads the adapter's item list, not the rows laid out, so every position counts even when
        // it is off screen.
        return ((PositionsListAdapter) list.rvPositionsList.getAdapter()).getItems();
    }

    private AddNewPositionFragment form() {
        return (AddNewPositionFragment) screens.activity.getSupportFragmentManager()
                .findFragmentByTag("AddNewPositionFragment");
    }

    private EditText nameField() {
        return form().requireView().findViewById(R.id.et_new_position_name);
    }

    /**
     * Used for both adding and renaming: it fills whichever form is open, then taps its add
     * button.
     */
    private void save(String name) throws Exception {
        nameField().setText(name);
        Screens.tap(form().requireView().findViewById(R.id.btn_add_new_position));
    }

    private void openList() throws Exception {
        screens = new Screens();
        screens.openSettingsTab(2);
        Screens.tap(screens.activity.findViewById(R.id.more_settings_positions));
        list = screens.shown(PositionsListFragment.class);
    }

    @Test
    public void positionsAreAddedRenamedAndDeletedWithUndo() throws Exception {
        openList();
        // The app starts with nine positions.
        assertEquals(9, shown().size());

        Screens.tap(list.addPositionFab);
        save("W");
        Screens.await(() -> shown().size() == 10);
        Position added = (Position) shown().get(9);
        assertEquals("W", added.getName());
        // The new position is appended with order 9, after the nine existing ones.
        assertEquals(9, added.getPosOrder());

        // The edit item reopens the form already filled with the row's name, which the next line
        // waits for.
        screens.chooseFromRowMenu(list.rvPositionsList, 9, R.id.iv_more_call_option_icon,
                R.id.roster_player_edit_menu_item);
        Screens.await(() -> "W".equals(nameField().getText().toString()));
        save("Wing");
        Screens.await(() -> "Wing".equals(((Position) shown().get(9)).getName()));
        // The rename keeps the same id and order in the database.
        Position renamed = screens.db.getPosition(added.getId());
        assertEquals("Wing", renamed.getName());
        assertEquals(9, renamed.getPosOrder());

        screens.chooseFromRowMenu(list.rvPositionsList, 9, R.id.iv_more_call_option_icon,
                R.id.roster_player_delete_menu_item);
        // Deleting removes the position from both the list and the database before undo is
        // offered.
        assertEquals(9, shown().size());
        assertEquals(9, screens.db.getPositions(false).size());
        // The snackbar's action puts the position back in both places.
        screens.undo();
        assertEquals(10, shown().size());
        assertEquals(10, screens.db.getPositions(false).size());
    }

    @Test
    public void aRowMenuOfAListWithoutListenerDoesNothing() throws Exception {
        openList();
        // This adapter gets items but no listener, so choosing delete from its row menu must
        // change nothing.
        PositionsListAdapter bare = new PositionsListAdapter(screens.activity);
        bare.setItems(screens.db.getPositions(false));
        list.rvPositionsList.setAdapter(bare);
        screens.chooseFromRowMenu(list.rvPositionsList, 0, R.id.iv_more_call_option_icon,
                R.id.roster_player_delete_menu_item);
        assertEquals(9, bare.getItemCount());
        assertEquals(9, screens.db.getPositions(false).size());
    }
}
