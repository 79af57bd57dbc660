/*
 * Provider that creates a new MyAppsAssetLoader on each get() by pulling a Context from the stored
 * provider and handing it to AppModule.provideMyAppsAssetLoader. The context is fetched again on
 * every call rather than kept at construction, so each loader gets the provider's current value.
 */
package app.di;

import android.content.Context;

import com.ralsarex.coachboardhockey.ui.more_apps.utils.MyAppsAssetLoader;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyAppsAssetLoaderProviderFactory implements Provider<MyAppsAssetLoader> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public MyAppsAssetLoaderProviderFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyAppsAssetLoader get() {
    return provideMyAppsAssetLoader(module, contextProvider.get());
  }

  public static MyAppsAssetLoaderProviderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new MyAppsAssetLoaderProviderFactory(module, contextProvider);
  }

  /**
   * Rejects a null loader with NullPointerException and the fixed message.
   */
  public static MyAppsAssetLoader provideMyAppsAssetLoader(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideMyAppsAssetLoader(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
