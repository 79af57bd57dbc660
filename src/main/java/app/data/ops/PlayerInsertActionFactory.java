package app.data.ops;

import tasks.AsyncExecutor;

import q5.a_2;

/**
 * Creates the action with its executor only; the database must be injected afterwards.
 */
public abstract class PlayerInsertActionFactory implements a_2<PlayerInsertAction> {
  public static PlayerInsertAction create(AsyncExecutor executor) {
    return new PlayerInsertAction(executor);
  }
}
