/*
 * Provider for SettingsStore that takes no dependencies and delegates to
 * AppModule.provideSettingsStore, which builds a new SettingsStoreImpl on each call, so separate
 * get() calls return distinct objects.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.board.SettingsStore;

public final class SettingsStoreProviderFactory implements Provider<SettingsStore> {
  private final AppModule module;

  public SettingsStoreProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SettingsStore get() {
    return provideSettingsStore(module);
  }

  public static SettingsStoreProviderFactory create(AppModule module) {
    return new SettingsStoreProviderFactory(module);
  }

  /**
   * Throws NullPointerException with the fixed message on a null result.
   */
  public static SettingsStore provideSettingsStore(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSettingsStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
