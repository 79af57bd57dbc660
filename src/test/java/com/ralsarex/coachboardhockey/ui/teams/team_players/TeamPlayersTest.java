/*
 * Works on the players of the first team: it reorders them by dragging a row, edits one with a
 * cropped photo, adds one and deletes it with undo. After each step it checks the list's adapter
 * and row views against the players stored for team 1. The fields are set at the start of the test
 * and read by every helper, so the helpers only work once the players list is shown.
 */
package com.ralsarex.coachboardhockey.ui.teams.team_players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Player;
import com.ralsarex.coachboardhockey.data.models.Position;
import com.ralsarex.coachboardhockey.ui.teams.Screens;
import com.ralsarex.coachboardhockey.ui.teams.TeamListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamPlayersTest {
    private Screens screens;
    private TeamPlayersListFragment list;

    private String name(int position) {
        return list.adapter.getItem(position).getName();
    }

    private List<Player> stored() throws Exception {
        // Team 1 is the team opened from row 0 of the team list.
        return screens.db.getActivePlayersByTeam(1);
    }

    private String shownPosition(int position) throws Exception {
        return ((TeamPlayersAdapter.TeamPlayerItemViewHolder) Screens.row(list.rvPlayersList, position))
                .tvPlayerPosition.getText().toString();
    }

    /**
     * Scrolled down through the list, each row shows the picked picture exactly when its player
     * has a photo.
     */
    private void assertPhotosShown() throws Exception {
        for (int i = 0; i < list.adapter.getItemCount(); i++) {
            // The player's name is the assertion message, so a failure names the row whose picture
            // is wrong.
            assertEquals(name(i), list.adapter.getItem(i).getImage() != null, Screens.showsPicture(
                    ((TeamPlayersAdapter.TeamPlayerItemViewHolder) Screens.row(list.rvPlayersList, i)).ivPlayerImage));
        }
    }

    private AddPlayerFragment form() {
        // Returns null until a form with the "EditPlayer" tag exists, which is why callers wait on
        // it.
        return (AddPlayerFragment) screens.activity.getSupportFragmentManager().findFragmentByTag("EditPlayer");
    }

    private void save(String name, String number, int position) throws Exception {
        AddPlayerFragment form = form();
        form.etNewPlayerName.setText(name);
        form.etPlayerNumber.setText(number);
        // The index counts into the spinner's positions, the same list the test reads with
        // getPositions(false).
        form.spinnerSelectPosition.setSelection(position);
        Screens.tap(form.btnAddNewPlayer);
    }

    /**
     * Presses the row long enough to pick it up, moves it down by one row and lets it go.
     */
    private static void drag(RecyclerView rows, int position) throws Exception {
        View row = Screens.row(rows, position).itemView;
        // Touches the row at its horizontal middle.
        float x = row.getWidth() / 2f;
        // getY is the row's top inside the list, so this is the row's vertical middle in the
        // list's coordinates, which is where the events are dispatched.
        float y = row.getY() + row.getHeight() / 2f;
        // Every event of the gesture shares this down time, so together they form one gesture.
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // held past the long-press timeout, the row is picked up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        Screens.idle();
        // Ten moves of 0.12 row heights each end 1.2 rows lower; for a 100 pixel row the last move
        // is 120 pixels below the start, past the middle of the next row.
        for (int step = 1; step <= 10; step++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, y + step * row.getHeight() * 0.12f, 0));
            Screens.idle();
        }
        // Releases at the same point as the last move, so the row is dropped one place lower.
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x, y + row.getHeight() * 1.2f, 0));
        Screens.idle();
    }

    @Test
    public void playersAreAddedEditedReorderedAndDeletedWithUndo() throws Exception {
        screens = new Screens();
        screens.openSettingsTab(0);
        Screens.tap(screens.activity.findViewById(R.id.teams_settings_manage));
        TeamListFragment teams = screens.shown(TeamListFragment.class);
        // The team list's RecyclerView has this id, and row 0 opens team 1.
        Screens.tapRow((RecyclerView) teams.requireView().findViewById(R.id.rv_players_list), 0);
        list = screens.shown(TeamPlayersListFragment.class);
        // on the back stack entry the board reads, over the hidden team list
        int top = screens.activity.getSupportFragmentManager().getBackStackEntryCount() - 1;
        assertEquals("teamPlayersListFragment",
                screens.activity.getSupportFragmentManager().getBackStackEntryAt(top).getName());
        assertTrue(teams.isHidden());
        // Team 1 starts with 20 players.
        Screens.await(() -> list.adapter.getItemCount() == 20);

        // drag the first player below the second; the order is saved once the drag rests
        drag(list.rvPlayersList, 0);
        Screens.await(() -> {
            // stored() declares Exception, so any failure counts as not yet saved and the wait
            // goes on.
            try {
                return stored().get(0).getName().equals("Player 2");
            } catch (Exception e) {
                return false;
            }
        });
        // After the drag the first two players have swapped places in storage.
        assertEquals("Player 1", stored().get(1).getName());

        // edit from the row's menu, a photo picked and cropped
        List<Position> positions = screens.db.getPositions(false);
        screens.chooseFromRowMenu(list.rvPlayersList, 0, R.id.ivContextMenuIcon, R.id.edit);
        // The form fills its fields after it opens, so the test waits for the dragged player's
        // name.
        Screens.await(() -> form() != null && "Player 2".equals(form().etNewPlayerName.getText().toString()));
        // a second picture, cropped to the same file, replaces the first
        screens.pickPicture(form().ivNewPlayerPhoto, Color.GREEN);
        screens.pickPicture(form().ivNewPlayerPhoto);
        assertTrue(Screens.showsPicture(form().ivNewPlayerPhoto));
        // Spinner index 3 should store positions.get(3) and show its name in the row.
        save("Ann", "99", 3);
        Screens.await(() -> "Ann".equals(name(0)));
        assertNotNull(stored().get(0).getImage());
        assertPhotosShown();
        assertEquals(99, stored().get(0).getNumber());
        assertEquals(positions.get(3).getId(), stored().get(0).getPositionID());
        assertEquals(positions.get(3).getName(), shownPosition(0));
        // Editing keeps the count at 20.
        assertEquals(20, stored().size());

        // add
        Screens.tap(list.fabAddPlayer);
        // The new player is stored and listed last, at index 20.
        save("Bo", "5", 2);
        Screens.await(() -> list.adapter.getItemCount() == 21);
        assertEquals("Bo", stored().get(20).getName());
        assertEquals(5, stored().get(20).getNumber());
        assertEquals(positions.get(2).getId(), stored().get(20).getPositionID());
        assertEquals("Bo", name(20));
        assertEquals(positions.get(2).getName(), shownPosition(20));

        // delete from the row's menu, then undo
        screens.chooseFromRowMenu(list.rvPlayersList, 20, R.id.ivContextMenuIcon, R.id.delete);
        assertEquals(20, list.adapter.getItemCount());
        assertEquals(20, stored().size());
        screens.undo();
        assertEquals(21, list.adapter.getItemCount());
        assertEquals("Bo", stored().get(20).getName());
    }
}
