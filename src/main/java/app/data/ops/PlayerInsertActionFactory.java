/*
 * The static create builds a PlayerInsertAction around the executor; its database field is left
 * for a separate assignment.
 */
package app.data.ops;

import executor.AsyncExecutor;

import javax.inject.Provider;

public abstract class PlayerInsertActionFactory implements Provider<PlayerInsertAction> {
  public static PlayerInsertAction create(AsyncExecutor executor) {
    return new PlayerInsertAction(executor);
  }
}
