/*
 * Sets the package-private databaseHelper of a BoardRecordUpdateUseCase after construction,
 * filling in what its factory leaves out.
 */
package app.data.ops;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

public abstract class BoardRecordUpdateUseCaseInjector {
    public static void injectDatabase(BoardRecordUpdateUseCase instance, DatabaseHelper database) {
        instance.databaseHelper = database;
    }
}
