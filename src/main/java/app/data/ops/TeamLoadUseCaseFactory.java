/*
 * Creates a TeamLoadUseCase with only its executor; its database helper is injected separately.
 */
package app.data.ops;

import executor.AsyncExecutor;

import javax.inject.Provider;

public abstract class TeamLoadUseCaseFactory implements Provider {
    public static TeamLoadUseCase create (AsyncExecutor asyncExecutor) {

        return new TeamLoadUseCase(asyncExecutor);
    }
}
