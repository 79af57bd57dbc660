package app.data.ops;

import tasks.AsyncExecutor;

import q5.a_2;

/**
 * Creates the action with its executor only; the database is injected separately.
 */
public abstract class FolderAddActionFactory implements a_2<FolderAddAction> {
  public static FolderAddAction create(AsyncExecutor executor) {
    return new FolderAddAction(executor);
  }
}
