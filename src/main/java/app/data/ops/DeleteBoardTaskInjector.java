/*
 * Sets the package-private databaseHelper field on a DeleteBoardTask instance after construction.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class DeleteBoardTaskInjector {
    public static void injectDatabase(DeleteBoardTask instance, DatabaseHelper database) {
        instance.databaseHelper = database;
    }
}
