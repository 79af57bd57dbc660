/*
 * The static create builds a FolderAddAction for the executor, and FolderAddActionInjector sets
 * its database afterwards.
 */
package app.data.ops;

import executor.AsyncExecutor;

import javax.inject.Provider;

public abstract class FolderAddActionFactory implements Provider<FolderAddAction> {
  public static FolderAddAction create(AsyncExecutor executor) {
    return new FolderAddAction(executor);
  }
}
