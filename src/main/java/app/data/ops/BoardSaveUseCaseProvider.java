package app.data.ops;

import concurrency.AsyncExecutor;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

import q5.a_2;

/**
 * Builds a fully wired BoardSaveUseCase per get call, injecting the helper right after
 * construction.
 */
public final class BoardSaveUseCaseProvider implements a_2 {
    private final a_2 executorProvider;

    private final a_2 databaseHelperProvider;

    public BoardSaveUseCaseProvider(a_2 executorProvider, a_2 databaseHelperProvider) {
        this.executorProvider = executorProvider;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    public static BoardSaveUseCaseProvider create(a_2 executorProvider, a_2 databaseHelperProvider) {
        return new BoardSaveUseCaseProvider(executorProvider, databaseHelperProvider);
    }

    /**
     * Returns a use case without the helper; the caller must inject it before use.
     */
    public static BoardSaveUseCase createBoardSaveUseCase(AsyncExecutor asyncExecutor) {
        return new BoardSaveUseCase(asyncExecutor);
    }

    @Override
    public BoardSaveUseCase get() {
        BoardSaveUseCase instance = new BoardSaveUseCase((AsyncExecutor) this.executorProvider.get());
        // Injection happens before returning so callers never see a use case with no helper.
        DatabaseInjectorFive.injectDatabase(instance, (DatabaseHelper) this.databaseHelperProvider.get());
        return instance;
    }
}
