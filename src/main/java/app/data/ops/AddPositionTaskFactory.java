package app.data.ops;

import executor.AsyncExecutor;

import q5.a_2;

/**
 * The created task still needs its database helper injected before use.
 */
public abstract class AddPositionTaskFactory implements a_2<AddPositionTask> {
  public static AddPositionTask create(AsyncExecutor executor) {
    return new AddPositionTask(executor);
  }
}
