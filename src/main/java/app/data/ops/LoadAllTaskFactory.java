/*
 * Static create makes a LoadAllTask from its executor, and LoadAllTaskInjector adds the database
 * helper.
 */
package app.data.ops;

import executor.AsyncExecutor;

import javax.inject.Provider;

public abstract class LoadAllTaskFactory implements Provider<LoadAllTask> {
  public static LoadAllTask create(AsyncExecutor executor) {
    return new LoadAllTask(executor);
  }
}
