/*
 * Static create builds a DeleteBoardTask from its executor and BoardEntryRepository, and leaves
 * its databaseHelper unset.
 */
package app.data.ops;

import executor.AsyncExecutor;
import repository.BoardEntryRepository;

import javax.inject.Provider;

public abstract class DeleteBoardTaskFactory implements Provider<DeleteBoardTask> {
  public static DeleteBoardTask create(
      AsyncExecutor executor, BoardEntryRepository boardRepository) {
    return new DeleteBoardTask(executor, boardRepository);
  }
}
