package app.data.ops;

import tasks.AsyncExecutor;

import q5.a_2;

/**
 * Only creates the loader; the database has to be injected separately.
 */
public abstract class BoardLoaderFactory implements a_2<BoardLoader> {
  public static BoardLoader create(AsyncExecutor executor) {
    return new BoardLoader(executor);
  }
}
