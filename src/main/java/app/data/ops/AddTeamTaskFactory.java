/*
 * Static create makes an AddTeamTask with only its executor, and AddTeamTaskInjector supplies the
 * database helper.
 */
package app.data.ops;

import executor.AsyncExecutor;

import javax.inject.Provider;

public abstract class AddTeamTaskFactory implements Provider<AddTeamTask> {
  public static AddTeamTask create(AsyncExecutor executor) {
    return new AddTeamTask(executor);
  }
}
