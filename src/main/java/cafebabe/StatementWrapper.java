/*
 * Each StatementAdapter call goes straight to the wrapped SQLiteStatement with the same arguments,
 * so bind indexes stay one-based as SQLite requires, and failures reach the caller as the
 * statement's own exceptions.
 */
package cafebabe;

import android.database.sqlite.SQLiteStatement;

/**
 * Adapts an Android SQLiteStatement to StatementAdapter by direct delegation.
 */
public class StatementWrapper implements StatementAdapter {
    public final SQLiteStatement statement;

    public StatementWrapper(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public long queryForLong() {
        // simpleQueryForLong returns the first column of the first row, so the statement must be a
        // query that yields at least one row.
        return statement.simpleQueryForLong();
    }

    @Override
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public void close() {
        statement.close();
    }

    @Override
    public Object getStatement() {
        // Hands out the raw SQLiteStatement to callers that need the platform type.
        return statement;
    }
}
