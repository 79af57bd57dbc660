/*
 * Sets ReorderPlayersTask's databaseHelper, which reorderPlayers reads to get the player DAO when
 * its task runs.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class ReorderPlayersTaskInjector {
  public static void injectDatabaseHelper(ReorderPlayersTask instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}
