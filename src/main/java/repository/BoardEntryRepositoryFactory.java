package repository;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

import javax.inject.Provider;

/**
 * Builds a new BoardEntryRepository, with its helper set, on every get().
 */
public final class BoardEntryRepositoryFactory implements Provider<BoardEntryRepository> {
    private final Provider<DatabaseHelper> databaseHelperProvider;

    public BoardEntryRepositoryFactory(Provider<DatabaseHelper> databaseHelperProvider) {
        this.databaseHelperProvider = databaseHelperProvider;
    }

    /**
     * Same as the constructor; the helper provider is read only in get(), once per repository.
     */
    public static BoardEntryRepositoryFactory create(Provider<DatabaseHelper> databaseHelperProvider) {
        return new BoardEntryRepositoryFactory(databaseHelperProvider);
    }

    /**
     * Builds the repository without its helper; inject it before use.
     */
    public static BoardEntryRepository newInstance() {
        return new BoardEntryRepository();
    }

    @Override
    public BoardEntryRepository get() {
        // A new repository on every call, so no state is shared between callers.
        BoardEntryRepository instance = newInstance();
        // Must run before the repository is returned, since its queries read the helper field set
        // here.
        BoardEntryRepositoryInjector.injectDatabase(instance, databaseHelperProvider.get());
        return instance;
    }
}
