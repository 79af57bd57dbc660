/*
 * Fills LoadAllTask's package-visible databaseHelper, which its constructor does not take.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class LoadAllTaskInjector {
  public static void injectDatabaseHelper(LoadAllTask instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}
