/*
 * Pairs an AsyncExecutor given at construction with a DatabaseHelper that TeamTaskBaseInjector
 * fills in afterwards.
 */
package app.data.ops;

import executor.AsyncExecutor;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public class TeamTaskBase {
    DatabaseHelper databaseHelper;
    private final AsyncExecutor executor;

    public TeamTaskBase(AsyncExecutor executor) {
        this.executor = executor;
    }
}
