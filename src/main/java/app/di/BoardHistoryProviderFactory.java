/*
 * Dagger provider for BoardHistory: each get call asks the AppModule again, so whether callers
 * share one instance depends on the module.
 */
package app.di;

import dagger.internal.Preconditions;
import board.editor.BoardHistory;
import javax.inject.Provider;

/**
 * Provider that delegates to the module's board history method.
 */
public final class BoardHistoryProviderFactory implements Provider<BoardHistory> {
  private final AppModule module;

  public BoardHistoryProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BoardHistory get() {
    return provideBoardHistory(module);
  }

  public static BoardHistoryProviderFactory create(AppModule module) {
    return new BoardHistoryProviderFactory(module);
  }

  /**
   * If the module returns null, Dagger's Preconditions.checkNotNull throws a NullPointerException
   * carrying this message.
   */
  public static BoardHistory provideBoardHistory(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBoardHistory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
