/*
 * A Provider that builds a new BoardStateLoader on each get, pulling the DbOperations executor,
 * player repository and settings store from their providers at that moment. BoardStateLoader takes
 * all of these through its constructor, so no injector step follows. The static create only stores
 * the providers.
 */
package app.data.ops;

import app.board.SettingsStore;

import repository.PlayerOnBoardRepository;
import executor.DbOperations;

import javax.inject.Provider;

public final class BoardStateLoaderFactory implements Provider<BoardStateLoader> {
  private final Provider<DbOperations> executorSource;

  private final Provider<PlayerOnBoardRepository> playerOnBoardSource;

  private final Provider<SettingsStore> settingsSource;

  public BoardStateLoaderFactory(Provider<DbOperations> executorSource,
      Provider<PlayerOnBoardRepository> playerOnBoardSource, Provider<SettingsStore> settingsSource) {
    this.executorSource = executorSource;
    this.playerOnBoardSource = playerOnBoardSource;
    this.settingsSource = settingsSource;
  }

  @Override
  public BoardStateLoader get() {
    return new BoardStateLoader(executorSource.get(), playerOnBoardSource.get(), settingsSource.get());
  }

  public static BoardStateLoaderFactory create(Provider<DbOperations> executorSource,
      Provider<PlayerOnBoardRepository> playerOnBoardSource, Provider<SettingsStore> settingsSource) {
    return new BoardStateLoaderFactory(executorSource, playerOnBoardSource, settingsSource);
  }
}
