/*
 * Lets a bound SQLiteStatement also run: A returns the changed-row count from executeUpdateDelete,
 * and G0 returns the row id from executeInsert.
 */
package sqlite;

import Y0.f_2;

import android.database.sqlite.SQLiteStatement;

class SqliteStatementWrapper extends SqliteProgramBinder implements f_2 {

    /**
     * A second, typed reference is kept because only SQLiteStatement has the execute methods.
     */
    private final SQLiteStatement statement;

    SqliteStatementWrapper(final SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public int A() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long G0() {
        return statement.executeInsert();
    }
}
