/*
 * Builds IntPrefs on each get() by taking SharedPreferences from the stored provider and passing
 * them to AppModule.provideIntPrefs. That method expects the @Named("settings") file, but the
 * Provider type carries no qualifier, so whoever calls create must pass the matching provider.
 */
package app.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.board.IntPrefs;

public final class IntPrefsProviderFactory implements Provider<IntPrefs> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public IntPrefsProviderFactory(AppModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IntPrefs get() {
    return provideIntPrefs(module, preferencesProvider.get());
  }

  public static IntPrefsProviderFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new IntPrefsProviderFactory(module, preferencesProvider);
  }

  /**
   * Throws NullPointerException with the fixed message when the module returns null.
   */
  public static IntPrefs provideIntPrefs(AppModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideIntPrefs(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
