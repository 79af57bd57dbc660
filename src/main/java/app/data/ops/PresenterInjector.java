/*
 * Assigns the DatabaseHelper to a BoardCreateUseCase's databaseHelper field and the AppPrefs to
 * its boardView field after construction.
 */
package app.data.ops;

import app.board.AppPrefs;
import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class PresenterInjector {
  public static void injectDatabase(BoardCreateUseCase instance, DatabaseHelper database) {
    instance.databaseHelper = database;
  }

  public static void injectSettings(BoardCreateUseCase instance, AppPrefs settings) {
    instance.boardView = settings;
  }
}
