/*
 * Assigns the DatabaseHelper to a BoardLoader's package-private database field after construction.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class BoardLoaderInjector {
  public static void injectDatabase(BoardLoader instance, DatabaseHelper database) {
    instance.database = database;
  }
}
