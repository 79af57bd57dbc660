/*
 * Provider that returns the context held by an AppModule, going through a static method that
 * throws NullPointerException when that context is null, for example when the module was built
 * with a null context.
 */
package app.di;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextProviderFactory implements Provider<Context> {
  private final AppModule module;

  public ContextProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextProviderFactory create(AppModule module) {
    return new ContextProviderFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
