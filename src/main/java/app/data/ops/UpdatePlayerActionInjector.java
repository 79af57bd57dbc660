/*
 * Assigns the DatabaseHelper to an UpdatePlayerAction's package-private database field after
 * construction.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class UpdatePlayerActionInjector {
  public static void injectDatabase(UpdatePlayerAction instance, DatabaseHelper database) {
    instance.database = database;
  }
}
