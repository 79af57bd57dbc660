/*
 * Assigns the DatabaseHelper to an EditPlayerAction's package-private database field after
 * construction.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class EditPlayerActionInjector {
  public static void injectDatabase(EditPlayerAction instance, DatabaseHelper database) {
    instance.database = database;
  }
}
