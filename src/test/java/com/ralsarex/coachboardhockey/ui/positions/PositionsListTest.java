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
    private final Screens screens = new Screens();
    private PositionsListFragment list;

    private List<?> shown() {
        return ((PositionsListAdapter) list.rvPositionsList.getAdapter()).getItems();
    }

    private AddNewPositionFragment form() {
        return (AddNewPositionFragment) screens.fragments().findFragmentByTag("AddNewPositionFragment");
    }

    private EditText nameField() {
        return form().requireView().findViewById(R.id.et_new_position_name);
    }

    private void save(String name) {
        nameField().setText(name);
        form().requireView().findViewById(R.id.btn_add_new_position).performClick();
    }

    @Test
    public void positionsAreAddedRenamedAndDeletedWithUndo() throws Exception {
        list = screens.open(PositionsListFragment.newInstance(), "positionsListFragment");
        assertEquals(9, shown().size());

        list.addPositionFab.performClick();
        Screens.idle();
        save("W");
        Screens.await(() -> shown().size() == 10);
        Position added = (Position) shown().get(9);
        assertEquals("W", added.getName());
        assertEquals(9, added.getPosOrder());

        list.onEditClicked(list.rvPositionsList, 9);
        Screens.idle();
        Screens.await(() -> "W".equals(nameField().getText().toString()));
        save("Wing");
        Screens.await(() -> "Wing".equals(((Position) shown().get(9)).getName()));
        Position renamed = screens.db.getPosition(added.getId());
        assertEquals("Wing", renamed.getName());
        assertEquals(9, renamed.getPosOrder());

        list.onDeleteClicked(list.rvPositionsList, 9);
        assertEquals(9, shown().size());
        assertEquals(9, screens.db.getPositions(false).size());
        screens.undo();
        assertEquals(10, shown().size());
        assertEquals(10, screens.db.getPositions(false).size());
    }
}
