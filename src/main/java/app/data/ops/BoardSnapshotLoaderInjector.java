/*
 * Assigns the DatabaseHelper to a BoardSnapshotLoader's package-private database field after it is
 * constructed.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class BoardSnapshotLoaderInjector {
  public static void injectDatabase(BoardSnapshotLoader instance, DatabaseHelper database) {
    instance.database = database;
  }
}
