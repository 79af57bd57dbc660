/*
 * Assigns the given DatabaseHelper to a BoardStorageUseCase's databaseHelper field after the
 * instance is built.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class BoardStorageUseCaseInjector {
  public static void injectDatabase(BoardStorageUseCase instance, DatabaseHelper database) {
    instance.databaseHelper = database;
  }
}
