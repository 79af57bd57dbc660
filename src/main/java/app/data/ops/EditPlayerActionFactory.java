package app.data.ops;

import tasks.AsyncExecutor;

import q5.a_2;

/**
 * Creates the action without a database; inject it before use.
 */
public abstract class EditPlayerActionFactory implements a_2<EditPlayerAction> {
  public static EditPlayerAction create(AsyncExecutor executor) {
    return new EditPlayerAction(executor);
  }
}
