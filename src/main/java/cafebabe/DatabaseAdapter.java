package cafebabe;

import android.database.Cursor;
import android.database.SQLException;

/**
 * A database, whichever SQLite library opened it: SQL, compiled statements, queries and
 * transactions.
 */
public interface DatabaseAdapter {
    void execSQL(String sql) throws SQLException;

    StatementAdapter compileStatement(String sql);

    Cursor rawQuery(String sql, String[] params);

    Object getRawDatabase();

    void beginTransaction();

    void setTransactionSuccessful();

    boolean isDbLockedByCurrentThread();

    void endTransaction();
}
