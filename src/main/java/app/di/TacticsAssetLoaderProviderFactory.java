/*
 * Provider that creates a new TacticsAssetLoader on each get() by pulling a Context from the
 * stored provider and handing it to AppModule.provideTacticsAssetLoader. The context is fetched
 * again on every call rather than kept at construction, so each loader gets the provider's current
 * value.
 */
package app.di;

import android.content.Context;

import com.ralsarex.coachboardhockey.ui.tactics.utils.TacticsAssetLoader;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TacticsAssetLoaderProviderFactory implements Provider<TacticsAssetLoader> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public TacticsAssetLoaderProviderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TacticsAssetLoader get() {
    return provideTacticsAssetLoader(module, contextProvider.get());
  }

  public static TacticsAssetLoaderProviderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new TacticsAssetLoaderProviderFactory(module, contextProvider);
  }

  /**
   * Rejects a null loader with NullPointerException and the fixed message.
   */
  public static TacticsAssetLoader provideTacticsAssetLoader(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideTacticsAssetLoader(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
