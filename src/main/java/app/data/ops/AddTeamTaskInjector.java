/*
 * Assigns the DatabaseHelper an AddTeamTask needs, since its constructor takes only the executor.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class AddTeamTaskInjector {
  public static void injectDatabaseHelper(AddTeamTask instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}
