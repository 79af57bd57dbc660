/*
 * A Provider that builds a BoardCreateUseCase. The AsyncExecutor from playerSource and the
 * SettingsStore from teamSource go to the constructor, then PresenterInjector sets the AppPrefs
 * and DatabaseHelper fields. Each get pulls fresh values from all four providers and returns a
 * fully populated instance. The static create only stores the providers.
 */
package app.data.ops;

import app.board.AppPrefs;
import app.board.SettingsStore;
import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

import executor.AsyncExecutor;
import javax.inject.Provider;

public final class PresenterFactory implements Provider<BoardCreateUseCase> {
  private final Provider<AsyncExecutor> playerSource;

  private final Provider<SettingsStore> teamSource;

  private final Provider<AppPrefs> settingsSource;

  private final Provider<DatabaseHelper> databaseSource;

  public PresenterFactory(Provider<AsyncExecutor> playerSource,
      Provider<SettingsStore> teamSource, Provider<AppPrefs> settingsSource,
      Provider<DatabaseHelper> databaseSource) {
    this.playerSource = playerSource;
    this.teamSource = teamSource;
    this.settingsSource = settingsSource;
    this.databaseSource = databaseSource;
  }

  @Override
  public BoardCreateUseCase get() {
    BoardCreateUseCase instance = new BoardCreateUseCase(playerSource.get(), teamSource.get());
    // Both injections happen before the instance is returned, so callers never receive it with
    // these fields unset.
    PresenterInjector.injectSettings(instance, settingsSource.get());
    PresenterInjector.injectDatabase(instance, databaseSource.get());
    return instance;
  }

  public static PresenterFactory create(Provider<AsyncExecutor> playerSource,
      Provider<SettingsStore> teamSource, Provider<AppPrefs> settingsSource,
      Provider<DatabaseHelper> databaseSource) {
    return new PresenterFactory(playerSource, teamSource, settingsSource, databaseSource);
  }
}
