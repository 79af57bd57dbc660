/*
 * Supplies PlayerOnBoardRepository to whatever asks this Provider, building each one from a
 * settings store and a database helper fetched from the two providers it holds.
 */
package repository;

import app.board.SettingsStore;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

import javax.inject.Provider;

/**
 * Builds a new PlayerOnBoardRepository on every get().
 */
public final class BoardRepositoryFactory implements Provider<PlayerOnBoardRepository> {
    private final Provider<SettingsStore> settingsProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;

    public BoardRepositoryFactory(Provider<SettingsStore> settingsProvider,
                                  Provider<DatabaseHelper> databaseHelperProvider) {
        this.settingsProvider = settingsProvider;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    public static BoardRepositoryFactory create(Provider<SettingsStore> settingsProvider,
                                                Provider<DatabaseHelper> databaseHelperProvider) {
        return new BoardRepositoryFactory(settingsProvider, databaseHelperProvider);
    }

    @Override
    public PlayerOnBoardRepository get() {
        // Both providers are asked again on every call rather than once at construction, and the
        // settings store goes first, matching PlayerOnBoardRepository's parameter order.
        return new PlayerOnBoardRepository(settingsProvider.get(), databaseHelperProvider.get());
    }
}
