package com.ralsarex.coachboardhockey.ui.teams.team_players;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Player;
import com.ralsarex.coachboardhockey.ui.teams.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeamPlayersTest {
    private final Screens screens = new Screens();
    private TeamPlayersListFragment list;

    private String name(int position) {
        return list.adapter.getItem(position).getName();
    }

    private List<Player> stored() throws Exception {
        return screens.db.getActivePlayersByTeam(1);
    }

    private void chooseFromMenu(int position, int item) {
        Screens.layout(list.rvPlayersList);
        TeamPlayersAdapter.TeamPlayerItemViewHolder row = (TeamPlayersAdapter.TeamPlayerItemViewHolder)
                list.rvPlayersList.findViewHolderForAdapterPosition(position);
        new ContextMenuItemListener(new ContextMenuClickListener(row, list), row.ivContextMenuIcon)
                .onMenuItemClick(new RoboMenuItem(item));
        Screens.idle();
    }

    private AddPlayerFragment form() {
        return (AddPlayerFragment) screens.fragments().findFragmentByTag("EditPlayer");
    }

    private void save(String name, String number) {
        AddPlayerFragment form = form();
        form.etNewPlayerName.setText(name);
        form.etPlayerNumber.setText(number);
        form.btnAddNewPlayer.performClick();
    }

    @Test
    public void playersAreReorderedEditedAddedAndDeletedWithUndo() throws Exception {
        list = screens.open(TeamPlayersListFragment.newInstance(1), "teamPlayersListFragment");
        Screens.await(() -> list.adapter.getItemCount() == 20);

        // drag the first player below the second; the order is saved once the drag rests
        RecyclerView rows = list.rvPlayersList;
        Screens.layout(rows);
        list.adapter.onItemMove(0, 1, rows.findViewHolderForAdapterPosition(0),
                rows.findViewHolderForAdapterPosition(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Screens.await(() -> {
            try {
                return stored().get(0).getName().equals("Player 2");
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("Player 1", stored().get(1).getName());

        // edit from the row's menu
        chooseFromMenu(0, R.id.edit);
        Screens.await(() -> form() != null && "Player 2".equals(form().etNewPlayerName.getText().toString()));
        save("Ann", "99");
        Screens.await(() -> "Ann".equals(name(0)));
        assertEquals(99, stored().get(0).getNumber());
        assertEquals(20, stored().size());

        // add
        list.fabAddPlayer.performClick();
        Screens.idle();
        save("Bo", "5");
        Screens.await(() -> list.adapter.getItemCount() == 21);
        assertEquals("Bo", stored().get(20).getName());
        assertEquals("Bo", name(20));

        // delete from the row's menu, then undo
        chooseFromMenu(20, R.id.delete);
        assertEquals(20, list.adapter.getItemCount());
        assertEquals(20, stored().size());
        screens.undo();
        assertEquals(21, list.adapter.getItemCount());
        assertEquals("Bo", stored().get(20).getName());
    }
}
