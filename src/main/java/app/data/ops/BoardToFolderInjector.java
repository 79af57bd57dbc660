/*
 * Assigns the DatabaseHelper to a BoardToFolderAction's package-private database field after
 * construction.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class BoardToFolderInjector {
  public static void injectDatabase(BoardToFolderAction instance, DatabaseHelper database) {
    instance.database = database;
  }
}
