/*
 * The static create builds a BoardLoader from an executor, leaving its database field unset until
 * it is injected.
 */
package app.data.ops;

import executor.AsyncExecutor;

import javax.inject.Provider;

public abstract class BoardLoaderFactory implements Provider<BoardLoader> {
  public static BoardLoader create(AsyncExecutor executor) {
    return new BoardLoader(executor);
  }
}
