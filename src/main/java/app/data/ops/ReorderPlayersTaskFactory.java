/*
 * Static create builds a ReorderPlayersTask from an executor, and ReorderPlayersTaskInjector later
 * supplies its database helper.
 */
package app.data.ops;

import executor.AsyncExecutor;

import javax.inject.Provider;

public abstract class ReorderPlayersTaskFactory implements Provider<ReorderPlayersTask> {
  public static ReorderPlayersTask create(AsyncExecutor executor) {
    return new ReorderPlayersTask(executor);
  }
}
