/*
 * Builds ready-to-use GetPlayerTask instances from three providers. get resolves the executor and
 * repository, constructs the task through newInstance, then injects the DatabaseHelper through
 * GetPlayerTaskInjector. Callers therefore never get a task with the helper unset. Each get call
 * asks every provider again and returns a new task.
 */
package app.data.ops;

import executor.AsyncExecutor;
import repository.PlayerOnBoardRepository;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

import javax.inject.Provider;

public final class GetPlayerTaskFactory implements Provider<GetPlayerTask> {
  private final Provider<AsyncExecutor> executorProvider;

  private final Provider<PlayerOnBoardRepository> repositoryProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public GetPlayerTaskFactory(
      Provider<AsyncExecutor> executorProvider,
      Provider<PlayerOnBoardRepository> repositoryProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.executorProvider = executorProvider;
    this.repositoryProvider = repositoryProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public GetPlayerTask get() {
    // Construction must come before injection, because the helper is a field rather than a
    // constructor argument.
    GetPlayerTask instance =
        newInstance(executorProvider.get(), repositoryProvider.get());
    GetPlayerTaskInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  public static GetPlayerTaskFactory create(
      Provider<AsyncExecutor> executorProvider,
      Provider<PlayerOnBoardRepository> repositoryProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new GetPlayerTaskFactory(executorProvider, repositoryProvider, databaseHelperProvider);
  }

  public static GetPlayerTask newInstance(
      AsyncExecutor executor, PlayerOnBoardRepository repository) {
    return new GetPlayerTask(executor, repository);
  }
}
