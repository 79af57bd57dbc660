/*
 * Assigns the database helper to a DeleteFolderUseCase after construction, since its constructor
 * does not take one.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class DeleteFolderUseCaseInjector {
    public static void injectDatabase(DeleteFolderUseCase instance, DatabaseHelper database) {
        instance.databaseHelper = database;
    }
}
