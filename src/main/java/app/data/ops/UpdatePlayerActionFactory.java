package app.data.ops;

import tasks.AsyncExecutor;

import q5.a_2;

/**
 * Builds the action with its executor only; injecting the database is a separate step.
 */
public abstract class UpdatePlayerActionFactory implements a_2<UpdatePlayerAction> {
  public static UpdatePlayerAction create(AsyncExecutor executor) {
    return new UpdatePlayerAction(executor);
  }
}
