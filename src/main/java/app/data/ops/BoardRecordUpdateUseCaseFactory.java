/*
 * Builds a BoardRecordUpdateUseCase from an executor alone, leaving its database helper for the
 * injector to set.
 */
package app.data.ops;

import executor.AsyncExecutor;

import javax.inject.Provider;

public abstract class BoardRecordUpdateUseCaseFactory implements Provider {
    public static BoardRecordUpdateUseCase create (AsyncExecutor asyncExecutor) {

        return new BoardRecordUpdateUseCase(asyncExecutor);
    }
}
