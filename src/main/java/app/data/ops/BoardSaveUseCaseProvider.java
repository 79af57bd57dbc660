/*
 * Supplies wired BoardSaveUseCase instances: get() pulls an executor and a database helper from
 * its two providers, builds the use case with the executor and injects the helper through
 * BoardSaveUseCaseInjector. Each get() call builds a new instance.
 */
package app.data.ops;

import executor.AsyncExecutor;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

import javax.inject.Provider;

public final class BoardSaveUseCaseProvider implements Provider {
    private final Provider executorProvider;

    private final Provider databaseHelperProvider;

    public BoardSaveUseCaseProvider(Provider executorProvider, Provider databaseHelperProvider) {
        this.executorProvider = executorProvider;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    public static BoardSaveUseCaseProvider create(Provider executorProvider, Provider databaseHelperProvider) {
        return new BoardSaveUseCaseProvider(executorProvider, databaseHelperProvider);
    }

    /**
     * This builds the use case without a database helper; callers must inject one themselves
     * before saving.
     */
    public static BoardSaveUseCase createBoardSaveUseCase(AsyncExecutor asyncExecutor) {
        return new BoardSaveUseCase(asyncExecutor);
    }

    @Override
    public BoardSaveUseCase get() {
        // The raw providers' results are cast, so a provider that returns the wrong type fails
        // here with ClassCastException.
        BoardSaveUseCase instance = new BoardSaveUseCase((AsyncExecutor) this.executorProvider.get());
        BoardSaveUseCaseInjector.injectDatabase(instance, (DatabaseHelper) this.databaseHelperProvider.get());
        return instance;
    }
}
