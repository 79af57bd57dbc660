package app.board;

import app.data.ops.BoardCreateUseCase;
import app.data.ops.BoardSaveUseCase;
import app.data.ops.BoardSnapshotLoader;
import app.data.ops.BoardStateLoader;
import app.data.ops.BoardSubstitutionLoader;
import app.data.ops.GetPlayerTask;

/**
 * Builds a new BoardController on every get(). Each provider is cast to the exact type its
 * constructor slot expects, so providers passed in the wrong order fail at get() time with a
 * ClassCastException.
 */
public final class BoardControllerFactory implements q5.a_2
{
    private final q5.a_2 remoteProvider;
    private final q5.a_2 videoProvider;
    private final q5.a_2 boardProvider;
    private final q5.a_2 playerProvider;
    private final q5.a_2 exportProvider;
    private final q5.a_2 shareProvider;
    private final q5.a_2 preferencesProvider;

    public BoardControllerFactory(q5.a_2 remoteProvider, q5.a_2 videoProvider, q5.a_2 boardProvider, q5.a_2 playerProvider, q5.a_2 exportProvider, q5.a_2 shareProvider, q5.a_2 preferencesProvider) {
        this.remoteProvider = remoteProvider;
        this.videoProvider = videoProvider;
        this.boardProvider = boardProvider;
        this.playerProvider = playerProvider;
        this.exportProvider = exportProvider;
        this.shareProvider = shareProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static BoardControllerFactory create(q5.a_2 remoteProvider, q5.a_2 videoProvider, q5.a_2 boardProvider, q5.a_2 playerProvider, q5.a_2 exportProvider, q5.a_2 shareProvider, q5.a_2 preferencesProvider)
    {
        // Has the same argument order as the constructor.
        return new BoardControllerFactory(remoteProvider, videoProvider, boardProvider, playerProvider, exportProvider, shareProvider, preferencesProvider);
    }

    @Override
    public BoardController get() {
        return new BoardController(
                (BoardStateLoader) remoteProvider.get(),
                (BoardSnapshotLoader) videoProvider.get(),
                (BoardSubstitutionLoader) boardProvider.get(),
                (GetPlayerTask) playerProvider.get(),
                (BoardCreateUseCase) exportProvider.get(),
                (BoardSaveUseCase) shareProvider.get(),
                (AddPlayerPresenter) preferencesProvider.get()
        );
    }


}
