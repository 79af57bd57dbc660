package app.data.ops;

import executor.AsyncExecutor;

import q5.a_2;

/**
 * Builds LoadAllTask without a database helper; the injector must set it afterwards.
 */
public abstract class LoadAllTaskFactory implements a_2<LoadAllTask> {
  public static LoadAllTask create(AsyncExecutor executor) {
    return new LoadAllTask(executor);
  }
}
