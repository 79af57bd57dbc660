package app.data.ops;

import executor.AsyncExecutor;

import q5.a_2;

/**
 * The created task needs its database helper set before getPosition runs.
 */
public abstract class GetPositionTaskFactory implements a_2<GetPositionTask> {
  public static GetPositionTask create(AsyncExecutor executor) {
    return new GetPositionTask(executor);
  }
}
