/*
 * Assigns the given DatabaseHelper to a PlayerInsertAction's package-visible database field, from
 * within the same package.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class PlayerInsertActionInjector {

    public static void injectDatabaseHelper(PlayerInsertAction instance, DatabaseHelper databaseHelper) {
        instance.database = databaseHelper;
    }
}
