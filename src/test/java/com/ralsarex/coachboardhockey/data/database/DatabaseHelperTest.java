/*
 * Checks the database helper against the rows a fresh database is seeded with, then round-trips
 * added folders, teams and players. Both tests use the helper held by App. They rely on each test
 * starting from a fresh database: the second test expects the new folder and the new team each at
 * id 3, right after the two seeded rows.
 */
package com.ralsarex.coachboardhockey.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.Folder;
import com.ralsarex.coachboardhockey.data.models.Player;
import com.ralsarex.coachboardhockey.data.models.Position;
import com.ralsarex.coachboardhockey.data.models.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final DatabaseHelper db = App.getInstance().getDatabaseHelper();

    @Test
    public void freshDatabaseHoldsTheSeededRows() throws Exception {
        List<Folder> folders = db.getFolderDao().queryForAll();
        assertEquals(2, folders.size());
        assertEquals("My plays", folders.get(0).getName());
        assertEquals(1, folders.get(0).getId());
        assertFalse(folders.get(0).isDeletable());
        assertEquals(2, folders.get(1).getId());

        List<Team> teams = db.getActiveTeams();
        assertEquals(2, teams.size());
        assertEquals("My team", db.getTeam(1).getName());
        // Team 2 is seeded with 20 active players.
        assertEquals(20, db.getActivePlayersByTeam(2).size());

        List<Position> positions = db.getPositions(false);
        assertEquals(9, positions.size());
        assertEquals("G", db.getPosition(1).getName());
        // Default players cycle through the nine seeded position ids.
        Player tenth = (Player) db.getActivePlayersByTeam(1).get(9);
        // Index 9 is the tenth player. The first nine take position ids 1 to 9, so the tenth wraps
        // back to 1.
        assertEquals(1, tenth.getPositionID());
    }

    @Test
    public void addedRowsReadBackAndDeletedPlayerIsRestored() throws Exception {
        db.addFolder("Drills");
        assertEquals("Drills", ((Folder) db.getFolderDao().queryForId(3)).getName());

        // Of the arguments, only the name and the color 4 are read back. A team added this way
        // must be deletable, unlike the seeded default folder.
        db.addTeam("Lions", 2, 4, null);
        Team lions = db.getTeam(3);
        assertEquals("Lions", lions.getName());
        assertEquals(4, lions.getColor());
        assertTrue(lions.isDeletable());

        db.addPlayer("Ann", 7, "left hand", 2, null, lions.getId());
        List<Player> players = db.getActivePlayersByTeam(lions.getId());
        // The new player is taken as the last active player of the team, so the active list must
        // end with the most recently added player.
        Player ann = players.get(players.size() - 1);
        assertEquals("Ann", ann.getName());
        assertEquals(7, ann.getNumber());

        db.deletePlayer(ann.getId());
        // Deleting only drops the player from the active list, so restorePlayer with the same id
        // brings the count back.
        assertEquals(players.size() - 1, db.getActivePlayersByTeam(lions.getId()).size());
        db.restorePlayer(ann.getId());
        assertEquals(players.size(), db.getActivePlayersByTeam(lions.getId()).size());
    }
}
