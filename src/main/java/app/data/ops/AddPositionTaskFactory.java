/*
 * Static create builds an AddPositionTask from an executor alone, leaving databaseHelper for
 * AddPositionTaskInjector.
 */
package app.data.ops;

import executor.AsyncExecutor;

import javax.inject.Provider;

public abstract class AddPositionTaskFactory implements Provider<AddPositionTask> {
  public static AddPositionTask create(AsyncExecutor executor) {
    return new AddPositionTask(executor);
  }
}
