/*
 * A Provider that builds a fully wired BoardSnapshotLoader on each get. It pulls the executor,
 * both repositories and the settings store for the constructor, then sets the database field
 * through BoardSnapshotLoaderInjector. Every get fetches each dependency again, so whether
 * instances are shared depends on the providers supplied. The static create only stores the
 * providers and resolves nothing.
 */
package app.data.ops;

import app.board.SettingsStore;
import repository.BoardEntryRepository;
import repository.PlayerOnBoardRepository;
import executor.AsyncExecutor;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

import javax.inject.Provider;

public final class BoardSnapshotLoaderFactory implements Provider<BoardSnapshotLoader> {
  private final Provider<AsyncExecutor> executorSource;

  private final Provider<BoardEntryRepository> boardEntrySource;

  private final Provider<PlayerOnBoardRepository> playerOnBoardSource;

  private final Provider<SettingsStore> settingsSource;

  private final Provider<DatabaseHelper> databaseSource;

  public BoardSnapshotLoaderFactory(Provider<AsyncExecutor> executorSource,
      Provider<BoardEntryRepository> boardEntrySource,
      Provider<PlayerOnBoardRepository> playerOnBoardSource, Provider<SettingsStore> settingsSource,
      Provider<DatabaseHelper> databaseSource) {
    this.executorSource = executorSource;
    this.boardEntrySource = boardEntrySource;
    this.playerOnBoardSource = playerOnBoardSource;
    this.settingsSource = settingsSource;
    this.databaseSource = databaseSource;
  }

  @Override
  public BoardSnapshotLoader get() {
    BoardSnapshotLoader instance = new BoardSnapshotLoader(executorSource.get(), boardEntrySource.get(), playerOnBoardSource.get(), settingsSource.get());
    // Done before the instance is returned, because loadSnapshot's task reads database as soon as
    // it runs.
    BoardSnapshotLoaderInjector.injectDatabase(instance, databaseSource.get());
    return instance;
  }

  public static BoardSnapshotLoaderFactory create(Provider<AsyncExecutor> executorSource,
      Provider<BoardEntryRepository> boardEntrySource,
      Provider<PlayerOnBoardRepository> playerOnBoardSource, Provider<SettingsStore> settingsSource,
      Provider<DatabaseHelper> databaseSource) {
    return new BoardSnapshotLoaderFactory(executorSource, boardEntrySource, playerOnBoardSource, settingsSource, databaseSource);
  }
}
