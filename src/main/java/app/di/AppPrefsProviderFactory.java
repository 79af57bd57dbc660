/*
 * Each get() takes SharedPreferences from the stored provider and passes them to
 * AppModule.provideAppPrefs. That method expects the user_session file, but the Provider type
 * carries no qualifier, so whoever calls create must pass the matching provider.
 */
package app.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.board.AppPrefs;

public final class AppPrefsProviderFactory implements Provider<AppPrefs> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public AppPrefsProviderFactory(AppModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppPrefs get() {
    return provideAppPrefs(module, preferencesProvider.get());
  }

  public static AppPrefsProviderFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new AppPrefsProviderFactory(module, preferencesProvider);
  }

  /**
   * Throws NullPointerException with the fixed message if the module returns null.
   */
  public static AppPrefs provideAppPrefs(AppModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideAppPrefs(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
