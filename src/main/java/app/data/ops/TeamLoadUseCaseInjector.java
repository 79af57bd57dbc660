/*
 * Assigns the database helper to a TeamLoadUseCase, since its constructor does not take one.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class TeamLoadUseCaseInjector {
    public static void injectDatabase(TeamLoadUseCase instance, DatabaseHelper database) {
        instance.databaseHelper = database;
    }
}
