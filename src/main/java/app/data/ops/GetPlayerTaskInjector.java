/*
 * Sets GetPlayerTask's package-visible databaseHelper, and GetPlayerTaskFactory.get calls it right
 * after construction.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class GetPlayerTaskInjector {
  public static void injectDatabaseHelper(GetPlayerTask instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}
