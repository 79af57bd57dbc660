/*
 * Provider for DbOperations that delegates to AppModule.provideDbOperations, which builds an
 * AsyncExecutor, so each get() call returns a separate executor.
 */
package app.di;

import dagger.internal.Preconditions;
import executor.DbOperations;
import javax.inject.Provider;

public final class DbOperationsProviderFactory implements Provider<DbOperations> {
  private final AppModule module;

  public DbOperationsProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DbOperations get() {
    return provideDbOperations(module);
  }

  public static DbOperationsProviderFactory create(AppModule module) {
    return new DbOperationsProviderFactory(module);
  }

  /**
   * A null from the module raises NullPointerException with the fixed message.
   */
  public static DbOperations provideDbOperations(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDbOperations(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
