/*
 * Adds a player from separate field values through DatabaseHelper.addPlayer inside an executor
 * task. On success it logs a player_added analytics event and then notifies the
 * PlayerInsertCallback; errors are wrapped in OperationFailure and skip the event. The database
 * field is package-private and must be assigned after construction, before addPlayerWithDetails
 * runs.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations;
import errors.FolderError;
import errors.OperationFailure;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Image;

import java.sql.SQLException;

public class PlayerInsertAction {
	DatabaseHelper database;
    final AsyncExecutor executor;

    public PlayerInsertAction(AsyncExecutor executor) {
        this.executor = executor;
    }

    /**
     * Forwards all six values to addPlayer in the same order; here position is a String, while the
     * edit and update actions take it as an int. Returns null to fit the Void task result.
     */
    private Void saveNewPlayer(String name, int number, String position, int status, Image image, int template) throws SQLException {
        database.addPlayer(name, number, position, status, image, template);
        return null;
    }

    public void addPlayerWithDetails(final PlayerInsertCallback callback, final String name, final int number, final String position, final int status, final Image image, final int template) {
        executor.execute(() -> saveNewPlayer(name, number, position, status, image, template), new DbOperations.DbCallback<Void>() {
            @Override public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }

            @Override public void onSuccess(Void result) {
        		// Logged only on success and before the callback runs.
        		App.getInstance()
                .analytics
                .logEvent("player_added", null);
                callback.onSuccess();
            }
        });
    }

    public interface PlayerInsertCallback {
        void onSuccess();

        void onError(FolderError error);
    }
}
