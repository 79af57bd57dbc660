/*
 * Supplies the settings SharedPreferences: each get() takes a Context from the stored provider and
 * calls AppModule.provideSettingsPreferences, which opens the private "settings_prefs" file. This
 * is the file that AppModule.provideIntPrefs expects under its settings qualifier, so this is the
 * provider to hand to IntPrefsProviderFactory.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsPreferencesProviderFactory implements Provider<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public SettingsPreferencesProviderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSettingsPreferences(module, contextProvider.get());
  }

  public static SettingsPreferencesProviderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new SettingsPreferencesProviderFactory(module, contextProvider);
  }

  /**
   * A null from the module raises NullPointerException with the fixed message.
   */
  public static SharedPreferences provideSettingsPreferences(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideSettingsPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
