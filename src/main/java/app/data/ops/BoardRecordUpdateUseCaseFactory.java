package app.data.ops;

import concurrency.AsyncExecutor;

import q5.a_2;

/**
 * Static factory only; databaseHelper still has to be injected separately.
 */
public abstract class BoardRecordUpdateUseCaseFactory implements a_2 {
    public static BoardRecordUpdateUseCase create (AsyncExecutor asyncExecutor) {

        return new BoardRecordUpdateUseCase(asyncExecutor);
    }
}
