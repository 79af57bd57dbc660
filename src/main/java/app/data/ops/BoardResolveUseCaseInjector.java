/*
 * Assigns the database helper to a BoardResolveUseCase, since its constructor does not take one.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class BoardResolveUseCaseInjector {
    public static void injectDatabase(BoardResolveUseCase instance, DatabaseHelper database) {
        instance.databaseHelper = database;
    }
}
