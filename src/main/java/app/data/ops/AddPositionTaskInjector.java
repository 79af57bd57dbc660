/*
 * Writes the package-visible databaseHelper field of an AddPositionTask that
 * AddPositionTaskFactory.create built.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class AddPositionTaskInjector {
  public static void injectDatabaseHelper(AddPositionTask instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}
