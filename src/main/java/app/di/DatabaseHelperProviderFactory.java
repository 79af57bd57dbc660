/*
 * Provider handing out the DatabaseHelper given to the AppModule constructor; no new helper is
 * built, so every get() returns that same object.
 */
package app.di;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseHelperProviderFactory implements Provider<DatabaseHelper> {
  private final AppModule module;

  public DatabaseHelperProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DatabaseHelper get() {
    return provideDatabaseHelper(module);
  }

  public static DatabaseHelperProviderFactory create(AppModule module) {
    return new DatabaseHelperProviderFactory(module);
  }

  /**
   * Null-checked; a module built with a null helper fails here with NullPointerException.
   */
  public static DatabaseHelper provideDatabaseHelper(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideDatabaseHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
