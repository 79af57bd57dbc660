/*
 * Adds a team from a name, year, key and Image through AsyncExecutor and reports back on a
 * FolderAddAction.FolderAddCallback. insertTeam is the work run by the executor. A failure
 * reported to onError is wrapped in OperationFailure. Success logs a team_added analytics event
 * before onSuccess.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations;
import errors.OperationFailure;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Image;

import java.sql.SQLException;

public class AddTeamTask {
    /**
     * Set through AddTeamTaskInjector after construction, and addTeam's work reads it.
     */
    DatabaseHelper databaseHelper;
    final AsyncExecutor executor;

    public AddTeamTask(AsyncExecutor executor) {
        this.executor = executor;
    }

    /**
     * Returns null as Void, and onResult casts that null back and ignores it.
     */
    private Void insertTeam(String name, int year, int key, Image photoKey) throws SQLException {
        this.databaseHelper.addTeam(name, year, key, photoKey);
        return null;
    }

    public void addTeam(final FolderAddAction.FolderAddCallback callback, final String name, final int year, final int key, final Image photoKey) {
        this.executor.execute(() -> AddTeamTask.this.insertTeam(name, year, key, photoKey), new DbOperations.DbCallback() {
            @Override
            public void onError(Exception ex) {
                callback.onError(new OperationFailure(ex));
            }

            @Override
            public void onResult(Object result) {
                announceTeamAdded((Void) result);
            }

            public void announceTeamAdded(Void v) {
                App.getInstance().analytics.logEvent("team_added", null);
                callback.onSuccess();
            }
        });
    }
}
