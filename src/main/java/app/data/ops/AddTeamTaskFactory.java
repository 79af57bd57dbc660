package app.data.ops;

import executor.AsyncExecutor;

import q5.a_2;

/**
 * The created task still needs its database helper injected before use.
 */
public abstract class AddTeamTaskFactory implements a_2<AddTeamTask> {
  public static AddTeamTask create(AsyncExecutor executor) {
    return new AddTeamTask(executor);
  }
}
