/*
 * Static create builds a TeamTaskBase from an executor, leaving its databaseHelper for
 * TeamTaskBaseInjector.
 */
package app.data.ops;

import executor.AsyncExecutor;

import javax.inject.Provider;

public abstract class TeamTaskBaseFactory implements Provider<TeamTaskBase> {
  public static TeamTaskBase create(AsyncExecutor executor) {
    return new TeamTaskBase(executor);
  }
}
