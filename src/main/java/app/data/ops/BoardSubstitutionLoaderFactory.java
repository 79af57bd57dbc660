package app.data.ops;

import repository.PlayerOnBoardRepository;

import q5.a_2;

/**
 * Builds a new loader per get call from the repository the provider returns.
 */
public final class BoardSubstitutionLoaderFactory implements a_2 {
    private final a_2 loaderProvider;

    public BoardSubstitutionLoaderFactory(a_2 loaderProvider) {
        this.loaderProvider = loaderProvider;
    }

    public static BoardSubstitutionLoaderFactory create(a_2 loaderProvider) {
        return new BoardSubstitutionLoaderFactory(loaderProvider);
    }

    @Override
    public BoardSubstitutionLoader get() {
        return new BoardSubstitutionLoader((PlayerOnBoardRepository) this.loaderProvider.get());
    }
}
