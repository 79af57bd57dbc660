/*
 * Adapts an Android SQLiteProgram to d_2 by passing each call straight through: E binds a double,
 * M a long, Q a byte array, w a string and f0 a null at the given index, and close closes the
 * program.
 */
package sqlite;

import Y0.d_2;

import android.database.sqlite.SQLiteProgram;

class SqliteProgramBinder implements d_2 {

    private final SQLiteProgram program;

    SqliteProgramBinder(final SQLiteProgram program) {
        super();
        this.program = program;
    }

    @Override
    public void E(int index, double d) {
        program.bindDouble(index, d);
    }

    @Override
    public void M(int index, long l) {
        program.bindLong(index, l);
    }

    @Override
    public void Q(int index, byte[] data) {
        program.bindBlob(index, data);
    }

    @Override
    public void close() {
        program.close();
    }

    @Override
    public void f0(int index) {
        program.bindNull(index);
    }

    @Override
    public void w(int index, String val) {
        program.bindString(index, val);
    }
}
