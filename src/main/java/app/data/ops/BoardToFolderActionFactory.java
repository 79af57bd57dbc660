/*
 * The static create returns a BoardToFolderAction for the executor; its database field is set
 * separately through BoardToFolderInjector.
 */
package app.data.ops;

import executor.AsyncExecutor;

import javax.inject.Provider;

public abstract class BoardToFolderActionFactory implements Provider<BoardToFolderAction> {
  public static BoardToFolderAction create(AsyncExecutor executor) {
    return new BoardToFolderAction(executor);
  }
}
