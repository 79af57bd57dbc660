/*
 * Builds BoardController instances through the javax.inject Provider interface, holding one
 * Provider for each constructor dependency. Each get() call asks every provider for a value, casts
 * it to the parameter type and constructs a new controller, so no controller is cached here. The
 * providers are positional and must be given in the same order as BoardController's constructor
 * parameters.
 */
package app.board;

import app.data.ops.BoardCreateUseCase;
import app.data.ops.BoardSaveUseCase;
import app.data.ops.BoardSnapshotLoader;
import app.data.ops.BoardStateLoader;
import app.data.ops.BoardSubstitutionLoader;
import app.data.ops.GetPlayerTask;

import javax.inject.Provider;

public final class BoardControllerFactory implements Provider
{
    private final Provider remoteProvider;
    private final Provider videoProvider;
    private final Provider boardProvider;
    private final Provider playerProvider;
    private final Provider exportProvider;
    private final Provider shareProvider;
    private final Provider preferencesProvider;

    public BoardControllerFactory(Provider remoteProvider, Provider videoProvider, Provider boardProvider, Provider playerProvider, Provider exportProvider, Provider shareProvider, Provider preferencesProvider) {
        this.remoteProvider = remoteProvider;
        this.videoProvider = videoProvider;
        this.boardProvider = boardProvider;
        this.playerProvider = playerProvider;
        this.exportProvider = exportProvider;
        this.shareProvider = shareProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static shortcut with the same argument order as the constructor.
     */
    public static BoardControllerFactory create(Provider remoteProvider, Provider videoProvider, Provider boardProvider, Provider playerProvider, Provider exportProvider, Provider shareProvider, Provider preferencesProvider)
    {
        return new BoardControllerFactory(remoteProvider, videoProvider, boardProvider, playerProvider, exportProvider, shareProvider, preferencesProvider);
    }

    @Override
    public BoardController get() {
        // The Provider fields are raw types, so a provider yielding the wrong type is caught only
        // here, as a ClassCastException at run time.
        return new BoardController(
                (BoardStateLoader) remoteProvider.get(),
                (BoardSnapshotLoader) videoProvider.get(),
                (BoardSubstitutionLoader) boardProvider.get(),
                (GetPlayerTask) playerProvider.get(),
                (BoardCreateUseCase) exportProvider.get(),
                (BoardSaveUseCase) shareProvider.get(),
                (SettingsStore) preferencesProvider.get()
        );
    }


}
