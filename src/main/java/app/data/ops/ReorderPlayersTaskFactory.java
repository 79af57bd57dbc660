package app.data.ops;

import executor.AsyncExecutor;

import q5.a_2;

/**
 * The created task still needs its database helper injected.
 */
public abstract class ReorderPlayersTaskFactory implements a_2<ReorderPlayersTask> {
  public static ReorderPlayersTask create(AsyncExecutor executor) {
    return new ReorderPlayersTask(executor);
  }
}
