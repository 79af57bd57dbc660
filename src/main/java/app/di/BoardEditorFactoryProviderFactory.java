package app.di;

import dagger.internal.Preconditions;
import board.editor.BoardHistory;
import javax.inject.Provider;

/**
 * Provider that delegates to the module's board editor factory method.
 */
public final class BoardEditorFactoryProviderFactory implements Provider<BoardHistory> {
  private final AppModule module;

  public BoardEditorFactoryProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BoardHistory get() {
    // Calls the module on every get, so each caller receives a new instance.
    return provideBoardEditorFactory(module);
  }

  public static BoardEditorFactoryProviderFactory create(AppModule module) {
    return new BoardEditorFactoryProviderFactory(module);
  }

  /**
   * Throws if the module method returns null instead of passing null onward.
   */
  public static BoardHistory provideBoardEditorFactory(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBoardEditorFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
