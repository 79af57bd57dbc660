package app.data.ops;

import executor.AsyncExecutor;

import q5.a_2;

/**
 * The created base still needs its database helper injected.
 */
public abstract class TeamTaskBaseFactory implements a_2<TeamTaskBase> {
  public static TeamTaskBase create(AsyncExecutor executor) {
    return new TeamTaskBase(executor);
  }
}
