/*
 * Holds an executor, set by the constructor, and a package-private database helper that is left
 * for outside assignment.
 */
package app.data.ops;

import executor.AsyncExecutor;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public class BoardStorageUseCase {
    final AsyncExecutor executor;

    DatabaseHelper databaseHelper;

    public BoardStorageUseCase(AsyncExecutor executor) {
        this.executor = executor;
    }
}
