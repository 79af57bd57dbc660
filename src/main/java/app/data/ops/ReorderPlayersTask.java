/*
 * Rewrites each given player's order column to match the player's place in the list, on
 * AsyncExecutor. The outer DbTask fetches the ORMLite player DAO and runs every update inside
 * callBatchTasks, so they go through as one batch. Completion calls onSuccess with no data. A
 * reported failure, from the DAO or an update, is wrapped in OperationFailure for onError.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations;
import errors.FolderError;
import errors.OperationFailure;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Player;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class ReorderPlayersTask {
    DatabaseHelper databaseHelper;
    private final AsyncExecutor executor;

    public interface ReorderPlayersCallback {
        void onSuccess();
        void onError(FolderError error);
    }

    public ReorderPlayersTask(AsyncExecutor executor) {
        this.executor = executor;
    }

    public void reorderPlayers(final ReorderPlayersCallback callback,
                               final List<Player> players,
                               final int startingIndex) {
        executor.execute(new DbOperations.DbTask() {
            @Override
            public Void call() throws Exception {
                final Dao<Player, Integer> dao = databaseHelper.getPlayerDao();
                dao.callBatchTasks(new Callable<Void>() {
                    @Override
                    public Void call() throws SQLException {
                        // One builder is reused; each pass resets it, then sets its column value
                        // and where clause before updating.
                        UpdateBuilder<Player, Integer> updateBuilder = dao.updateBuilder();

                        // The "order" column gets each player's 1-based place in the list
                        int index = 0;
                        // For players with ids 7, 3 and 9 in that order, row 7 gets 1, row 3 gets
                        // 2 and row 9 gets 3. An empty list runs no update and still succeeds, and
                        // a player listed twice keeps the later place.
                        for (Player p : players) {
                            // Without the reset, the previous pass's value and id condition would
                            // still be on the builder.
                            updateBuilder.reset();
                            updateBuilder.updateColumnValue("order", index + 1);
                            updateBuilder.where().idEq(p.getId());
                            updateBuilder.update();
                            index++;
                        }

                        return null;
                    }
                });
                return null;
            }
        }, new DbOperations.DbCallback() {
            @Override
            public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }

            @Override
            public void onResult(Object result) {
                announceReordered((Void) result);
            }

            public void announceReordered(Void v) {
                callback.onSuccess();
            }
        });
    }
}
