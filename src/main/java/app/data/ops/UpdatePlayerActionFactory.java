/*
 * The static create builds an UpdatePlayerAction for the executor, and UpdatePlayerActionInjector
 * sets its database afterwards.
 */
package app.data.ops;

import executor.AsyncExecutor;

import javax.inject.Provider;

public abstract class UpdatePlayerActionFactory implements Provider<UpdatePlayerAction> {
  public static UpdatePlayerAction create(AsyncExecutor executor) {
    return new UpdatePlayerAction(executor);
  }
}
