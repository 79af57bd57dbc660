/*
 * Creates a BoardStorageUseCase from an executor; its database helper is not set here.
 */
package app.data.ops;

import executor.AsyncExecutor;

import javax.inject.Provider;

public abstract class BoardStorageUseCaseFactory implements Provider {
    public static BoardStorageUseCase create (AsyncExecutor asyncExecutor) {

        return new BoardStorageUseCase(asyncExecutor);
    }
}
