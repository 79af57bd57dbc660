/*
 * Creates a DeleteFolderUseCase with only its executor; its database helper is injected
 * separately.
 */
package app.data.ops;

import executor.AsyncExecutor;

import javax.inject.Provider;

public abstract class DeleteFolderUseCaseFactory implements Provider {
    public static DeleteFolderUseCase create (AsyncExecutor asyncExecutor) {

        return new DeleteFolderUseCase(asyncExecutor);
    }
}
