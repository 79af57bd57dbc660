package app.data.ops;

import tasks.AsyncExecutor;

import q5.a_2;

/**
 * Holds only a static create method; the database still has to be injected afterwards.
 */
public abstract class PlayerAddActionFactory implements a_2<PlayerAddAction> {
  public static PlayerAddAction create(AsyncExecutor executor) {
    return new PlayerAddAction(executor);
  }
}
