/*
 * Exercises the team, player and position ops against the app database. Players are inserted,
 * edited, reordered and deleted and are read back through LoadPositionsTask; a position and a team
 * are added, edited and loaded. Each op is built from its generated factory, given the database
 * through its injector and run through Ops, which waits on the main looper for the callback.
 */
package app.data.ops;

import static org.junit.Assert.assertEquals;

import com.ralsarex.coachboardhockey.data.models.Player;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;
import com.ralsarex.coachboardhockey.data.models.Position;
import com.ralsarex.coachboardhockey.data.models.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.board.BoardController;
import errors.FolderError;
import executor.AsyncExecutor;

@RunWith(RobolectricTestRunner.class)
public class TeamOpsTest {
    private final Ops ops = new Ops();

    private List<Player> players(int teamId) throws Exception {
        // The box is untyped so that the error branch can store a FolderError, which Ops.await
        // then reports as a failure.
        AtomicReference<Object> box = new AtomicReference<>();
        new LoadPositionsTask(new AsyncExecutor(), ops.players.get()).loadPositions(new LoadPositionsTask.LoadPositionsCallback() {
            @Override public void onSuccess(List<Player> players) { box.set(players); }
            @Override public void onError(FolderError error) { box.set(error); }
        }, teamId);
        return (List<Player>) Ops.await(box);
    }

    @Test
    public void aTeamsPlayersAreAddedEditedReorderedAndDeleted() throws Exception {
        BoardController editor = ops.editor();
        float goalieX = editor.getHomeBoard().onIce[0].getX();
        PlayerInsertAction insert = PlayerInsertActionFactory.create(new AsyncExecutor());
        PlayerInsertActionInjector.injectDatabaseHelper(insert, ops.db);
        Ops.run(r -> insert.addPlayerWithDetails(r, "Ann", 7, "left hand", 2, null, 1));
        // Team 1 holds 20 players before the insert, so Ann lands at index 20.
        List<Player> players = players(1);
        Player ann = players.get(20);
        assertEquals("Ann", ann.getName());
        assertEquals(2, ann.getPositionID());

        // The factory returns a provider, and get() yields the op.
        GetPlayerTask get = GetPlayerTaskFactory.create(AsyncExecutor::new, ops.players, ops.dbProvider).get();
        Player loaded = (Player) Ops.run(r -> get.getPlayer(r, ann.getId()));
        loaded.setNumber(9);
        PlayerAddAction edit = PlayerAddActionFactory.create(new AsyncExecutor());
        PlayerAddActionInjector.injectDatabase(edit, ops.db);
        // Saving the loaded player back with number 9 changes Ann in place, and she stays at index
        // 20.
        Ops.run(r -> edit.addPlayer(r, loaded));
        assertEquals(9, players(1).get(20).getNumber());

        // Reversing the 21-player list puts Ann first, and the reorder saves that order for team
        // 1.
        Collections.reverse(players);
        ReorderPlayersTask reorder = ReorderPlayersTaskFactory.create(new AsyncExecutor());
        ReorderPlayersTaskInjector.injectDatabaseHelper(reorder, ops.db);
        Ops.run(r -> reorder.reorderPlayers(r, players, 1));
        assertEquals(ann.getId(), players(1).get(0).getId());
        AtomicReference<PlayerOnBoard[]> onBoard = new AtomicReference<>();
        // The controller's reorder for team 1 must put Ann in the first on-ice slot at the
        // goalie's x, so board positions stay with the slots and not with the players.
        editor.reorderPlayers(1, new BoardController.PlayersOrderCallback() {
            @Override public void onPlayersReordered(PlayerOnBoard[] boards) { onBoard.set(boards); }
            @Override public void onFailure() { }
        });
        PlayerOnBoard first = Ops.await(onBoard)[0];
        assertEquals(ann.getId(), first.getPlayerData().getId());
        assertEquals(goalieX, first.getX(), 0f);

        // Deleted directly through the helper; team 1 goes back to 20 players and Ann's id is
        // gone.
        ops.db.deletePlayer(ann.getId());
        List<Integer> ids = new ArrayList<>();
        for (Player player : players(1)) {
            ids.add(player.getId());
        }
        assertEquals(20, ids.size());
        assertEquals(-1, ids.indexOf(ann.getId()));
    }

    @Test
    public void aPositionAndATeamAreAddedAndEdited() throws Exception {
        AddPositionTask addPosition = AddPositionTaskFactory.create(new AsyncExecutor());
        AddPositionTaskInjector.injectDatabaseHelper(addPosition, ops.db);
        Ops.run(r -> addPosition.addPosition(r, "W", 9));
        // The new position is expected at index 9 of the list that getPositions(false) returns.
        Position wing = (Position) ops.db.getPositions(false).get(9);
        UpdatePlayerAction editPosition = UpdatePlayerActionFactory.create(new AsyncExecutor());
        UpdatePlayerActionInjector.injectDatabase(editPosition, ops.db);
        // updatePlayer is called with the position's id and sets its name to RW2 and its order to
        // 3, as the next load shows.
        Ops.run(r -> editPosition.updatePlayer(r, "RW2", 3, wing.getId()));
        GetPositionTask getPosition = GetPositionTaskFactory.create(new AsyncExecutor());
        GetPositionTaskInjector.injectDatabaseHelper(getPosition, ops.db);
        Position edited = (Position) Ops.run(r -> getPosition.getPosition(r, wing.getId()));
        assertEquals("RW2", edited.getName());
        assertEquals(3, edited.getPosOrder());

        AddTeamTask addTeam = AddTeamTaskFactory.create(new AsyncExecutor());
        AddTeamTaskInjector.injectDatabaseHelper(addTeam, ops.db);
        // The new team is expected to get id 3, which editPlayer and loadTeam then address.
        Ops.run(r -> addTeam.addTeam(r, "Lions", 2, 4, null));
        EditPlayerAction editTeam = EditPlayerActionFactory.create(new AsyncExecutor());
        EditPlayerActionInjector.injectDatabase(editTeam, ops.db);
        Ops.run(r -> editTeam.editPlayer(r, 3, "Tigers", 3, 5, null));
        TeamLoadUseCase loadTeam = TeamLoadUseCaseFactory.create(new AsyncExecutor());
        TeamLoadUseCaseInjector.injectDatabase(loadTeam, ops.db);
        Team tigers = (Team) Ops.run(r -> loadTeam.loadTeam(r, 3));
        assertEquals("Tigers", tigers.getName());
        assertEquals(5, tigers.getColor());
        // The new team loads with 20 players, the same count as team 1.
        assertEquals(20, players(3).size());
    }
}
