/*
 * Sets the package-private databaseHelper field on a GetPositionTask instance after construction.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class GetPositionTaskInjector {
    public static void injectDatabaseHelper(GetPositionTask instance, DatabaseHelper database) {
        instance.databaseHelper = database;
    }
}
