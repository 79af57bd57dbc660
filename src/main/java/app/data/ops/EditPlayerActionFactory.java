/*
 * The static create builds an EditPlayerAction around the executor; its database must then be
 * assigned through EditPlayerActionInjector.
 */
package app.data.ops;

import executor.AsyncExecutor;

import javax.inject.Provider;

public abstract class EditPlayerActionFactory implements Provider<EditPlayerAction> {
  public static EditPlayerAction create(AsyncExecutor executor) {
    return new EditPlayerAction(executor);
  }
}
