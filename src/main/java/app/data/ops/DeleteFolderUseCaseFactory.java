package app.data.ops;

import concurrency.AsyncExecutor;

import q5.a_2;

/**
 * Static factory only; the executor is passed straight through.
 */
public abstract class DeleteFolderUseCaseFactory implements a_2 {
    public static DeleteFolderUseCase create (AsyncExecutor asyncExecutor) {

        return new DeleteFolderUseCase(asyncExecutor);
    }
}
