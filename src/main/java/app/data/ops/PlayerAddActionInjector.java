/*
 * Assigns the DatabaseHelper to a PlayerAddAction's package-private database field after
 * construction.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class PlayerAddActionInjector {
  public static void injectDatabase(PlayerAddAction instance, DatabaseHelper database) {
    instance.database = database;
  }
}
