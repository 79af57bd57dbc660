/*
 * The static create builds a PlayerAddAction for the executor, and PlayerAddActionInjector sets
 * its database afterwards.
 */
package app.data.ops;

import executor.AsyncExecutor;

import javax.inject.Provider;

public abstract class PlayerAddActionFactory implements Provider<PlayerAddAction> {
  public static PlayerAddAction create(AsyncExecutor executor) {
    return new PlayerAddAction(executor);
  }
}
