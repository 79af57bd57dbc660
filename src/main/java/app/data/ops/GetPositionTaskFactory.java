/*
 * Static create builds a GetPositionTask from an executor, and its databaseHelper is set
 * afterwards rather than here.
 */
package app.data.ops;

import executor.AsyncExecutor;

import javax.inject.Provider;

public abstract class GetPositionTaskFactory implements Provider<GetPositionTask> {
  public static GetPositionTask create(AsyncExecutor executor) {
    return new GetPositionTask(executor);
  }
}
