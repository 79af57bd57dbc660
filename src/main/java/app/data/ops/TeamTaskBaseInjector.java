/*
 * Writes the package-visible databaseHelper of a TeamTaskBase, which its constructor does not
 * take.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class TeamTaskBaseInjector {
  public static void injectDatabaseHelper(TeamTaskBase instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}
