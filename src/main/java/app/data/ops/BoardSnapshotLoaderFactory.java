package app.data.ops;

import app.board.SettingsStore;
import repositories.BoardEntryRepository;
import repositories.PlayerOnBoardRepository;
import tasks.AsyncExecutor;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

import q5.a_2;

/**
 * Fetches a new value from each of the five providers on every get() call.
 */
public final class BoardSnapshotLoaderFactory implements a_2<BoardSnapshotLoader> {
  private final a_2<AsyncExecutor> executorSource;

  private final a_2<BoardEntryRepository> boardEntrySource;

  private final a_2<PlayerOnBoardRepository> playerOnBoardSource;

  private final a_2<SettingsStore> settingsSource;

  private final a_2<DatabaseHelper> databaseSource;

  public BoardSnapshotLoaderFactory(a_2<AsyncExecutor> executorSource,
      a_2<BoardEntryRepository> boardEntrySource,
      a_2<PlayerOnBoardRepository> playerOnBoardSource, a_2<SettingsStore> settingsSource,
      a_2<DatabaseHelper> databaseSource) {
    this.executorSource = executorSource;
    this.boardEntrySource = boardEntrySource;
    this.playerOnBoardSource = playerOnBoardSource;
    this.settingsSource = settingsSource;
    this.databaseSource = databaseSource;
  }

  @Override
  public BoardSnapshotLoader get() {
    // Only four dependencies go through the constructor; the database is injected right after,
    // before the loader is returned.
    BoardSnapshotLoader instance = new BoardSnapshotLoader(executorSource.get(), boardEntrySource.get(), playerOnBoardSource.get(), settingsSource.get());
    BoardSnapshotLoaderInjector.injectDatabase(instance, databaseSource.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public static BoardSnapshotLoaderFactory create(a_2<AsyncExecutor> executorSource,
      a_2<BoardEntryRepository> boardEntrySource,
      a_2<PlayerOnBoardRepository> playerOnBoardSource, a_2<SettingsStore> settingsSource,
      a_2<DatabaseHelper> databaseSource) {
    return new BoardSnapshotLoaderFactory(executorSource, boardEntrySource, playerOnBoardSource, settingsSource, databaseSource);
  }
}
