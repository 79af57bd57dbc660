/*
 * Creates a BoardResolveUseCase with only its executor; BoardResolveUseCaseInjector sets
 * databaseHelper separately.
 */
package app.data.ops;

import executor.AsyncExecutor;

import javax.inject.Provider;

public abstract class BoardResolveUseCaseFactory implements Provider {
    public static BoardResolveUseCase create (AsyncExecutor asyncExecutor) {

        return new BoardResolveUseCase(asyncExecutor);
    }
}
