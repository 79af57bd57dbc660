package repository;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

/**
 * Sets the helper that BoardEntryRepository's constructor does not take.
 */
public abstract class BoardEntryRepositoryInjector {
    public static void injectDatabase(BoardEntryRepository instance, DatabaseHelper database) {
        // Replaces any earlier helper; this works because the field is package-private.
        instance.databaseHelper = database;
    }
}
