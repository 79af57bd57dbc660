/*
 * Assigns the DatabaseHelper to a FolderAddAction's package-private database field after
 * construction.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class FolderAddActionInjector {
  public static void injectDatabase(FolderAddAction instance, DatabaseHelper database) {
    instance.database = database;
  }
}
