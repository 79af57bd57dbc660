package app.data.ops;

import app.board.AppPrefs;
import app.board.SettingsStore;
import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

import tasks.AsyncExecutor;
import q5.a_2;

/**
 * Builds a BoardCreateUseCase from four providers, fetching a fresh value from each one on every
 * get() call.
 */
public final class PresenterFactory implements a_2<BoardCreateUseCase> {
  private final a_2<AsyncExecutor> playerSource;

  private final a_2<SettingsStore> teamSource;

  private final a_2<AppPrefs> settingsSource;

  private final a_2<DatabaseHelper> databaseSource;

  public PresenterFactory(a_2<AsyncExecutor> playerSource,
      a_2<SettingsStore> teamSource, a_2<AppPrefs> settingsSource,
      a_2<DatabaseHelper> databaseSource) {
    this.playerSource = playerSource;
    this.teamSource = teamSource;
    this.settingsSource = settingsSource;
    this.databaseSource = databaseSource;
  }

  @Override
  public BoardCreateUseCase get() {
    // The executor and settings store go through the constructor; the other two dependencies are
    // set on fields afterwards, so the instance is only complete once both inject calls have run.
    BoardCreateUseCase instance = new BoardCreateUseCase(playerSource.get(), teamSource.get());
    PresenterInjector.injectSettings(instance, settingsSource.get());
    PresenterInjector.injectDatabase(instance, databaseSource.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor; it only stores the providers and does not call any of
   * them.
   */
  public static PresenterFactory create(a_2<AsyncExecutor> playerSource,
      a_2<SettingsStore> teamSource, a_2<AppPrefs> settingsSource,
      a_2<DatabaseHelper> databaseSource) {
    return new PresenterFactory(playerSource, teamSource, settingsSource, databaseSource);
  }
}
