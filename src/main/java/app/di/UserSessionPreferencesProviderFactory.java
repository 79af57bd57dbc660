/*
 * Supplies the user-session SharedPreferences: each get() takes a Context from the stored provider
 * and calls AppModule.provideUserSessionPreferences, which opens the private "user_session_prefs"
 * file. This is the file that AppModule.provideAppPrefs expects under its user_session qualifier,
 * so this is the provider to hand to AppPrefsProviderFactory.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserSessionPreferencesProviderFactory implements Provider<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public UserSessionPreferencesProviderFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideUserSessionPreferences(module, contextProvider.get());
  }

  public static UserSessionPreferencesProviderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new UserSessionPreferencesProviderFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException with the fixed message when the module returns null.
   */
  public static SharedPreferences provideUserSessionPreferences(AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideUserSessionPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
