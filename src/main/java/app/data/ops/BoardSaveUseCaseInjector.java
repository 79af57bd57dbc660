/*
 * Sets the database helper on a BoardSaveUseCase; BoardSaveUseCaseProvider calls this right after
 * it constructs one.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class BoardSaveUseCaseInjector {
    public static void injectDatabase(BoardSaveUseCase instance, DatabaseHelper database) {
        instance.databaseHelper = database;
    }
}
