package app.data.ops;

import concurrency.AsyncExecutor;

import q5.a_2;

public abstract class BoardStorageUseCaseFactory implements a_2 {
    public static BoardStorageUseCase create (AsyncExecutor asyncExecutor) {

        return new BoardStorageUseCase(asyncExecutor);
    }
}
