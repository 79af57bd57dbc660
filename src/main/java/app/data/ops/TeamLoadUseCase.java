/*
 * Fetches one Team by id on the executor and passes it to TeamLoadCallback, wrapping any exception
 * in OperationFailure. TeamLoadUseCaseInjector sets databaseHelper, and it must be in place before
 * loadTeam runs.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations.DbCallback;
import executor.DbOperations.DbTask;
import errors.FolderError;
import errors.OperationFailure;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Team;

import java.sql.SQLException;

public class TeamLoadUseCase {
    final AsyncExecutor executor;

    DatabaseHelper databaseHelper;

    public interface TeamLoadCallback {
        void onSuccess(Team team);

        void onError(FolderError error);
    }

    public TeamLoadUseCase(AsyncExecutor executor) {
        this.executor = executor;
    }

    public void loadTeam(TeamLoadCallback callback, int teamId) {
        executor.execute(new DbTask<Team>() {
            @Override
            public Team call() throws SQLException {
                // The result of getTeam is passed to onSuccess unchecked, so a null result reaches
                // the caller as a success.
                return databaseHelper.getTeam(teamId);
            }
        }, new DbCallback<Team>() {
            @Override
            public void onSuccess(Team result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }
        });
    }
}
