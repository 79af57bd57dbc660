package app.data.ops;

import app.board.SettingsStore;

import repositories.PlayerOnBoardRepository;
import tasks.DbOperations;

import q5.a_2;

/**
 * Unlike the other factories, this one needs no database injection, because every dependency goes
 * through the constructor.
 */
public final class BoardStateLoaderFactory implements a_2<BoardStateLoader> {
  private final a_2<DbOperations> executorSource;

  private final a_2<PlayerOnBoardRepository> playerOnBoardSource;

  private final a_2<SettingsStore> settingsSource;

  public BoardStateLoaderFactory(a_2<DbOperations> executorSource,
      a_2<PlayerOnBoardRepository> playerOnBoardSource, a_2<SettingsStore> settingsSource) {
    this.executorSource = executorSource;
    this.playerOnBoardSource = playerOnBoardSource;
    this.settingsSource = settingsSource;
  }

  @Override
  public BoardStateLoader get() {
    // Each get() call creates a new loader from freshly fetched dependencies.
    return new BoardStateLoader(executorSource.get(), playerOnBoardSource.get(), settingsSource.get());
  }

  public static BoardStateLoaderFactory create(a_2<DbOperations> executorSource,
      a_2<PlayerOnBoardRepository> playerOnBoardSource, a_2<SettingsStore> settingsSource) {
    return new BoardStateLoaderFactory(executorSource, playerOnBoardSource, settingsSource);
  }
}
