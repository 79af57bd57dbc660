/*
 * A Provider that builds a new BoardSubstitutionLoader on each get() call, taking the repository
 * from the wrapped provider.
 */
package app.data.ops;

import repository.PlayerOnBoardRepository;

import javax.inject.Provider;

public final class BoardSubstitutionLoaderFactory implements Provider {
    private final Provider loaderProvider;

    public BoardSubstitutionLoaderFactory(Provider loaderProvider) {
        this.loaderProvider = loaderProvider;
    }

    public static BoardSubstitutionLoaderFactory create(Provider loaderProvider) {
        return new BoardSubstitutionLoaderFactory(loaderProvider);
    }

    @Override
    public BoardSubstitutionLoader get() {
        // The raw provider's result is cast to PlayerOnBoardRepository, so a wrong type fails here
        // with ClassCastException.
        return new BoardSubstitutionLoader((PlayerOnBoardRepository) this.loaderProvider.get());
    }
}
