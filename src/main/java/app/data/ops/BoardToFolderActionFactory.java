package app.data.ops;

import tasks.AsyncExecutor;

import q5.a_2;

/**
 * Creates the action without a database; it must be injected before use.
 */
public abstract class BoardToFolderActionFactory implements a_2<BoardToFolderAction> {
  public static BoardToFolderAction create(AsyncExecutor executor) {
    return new BoardToFolderAction(executor);
  }
}
