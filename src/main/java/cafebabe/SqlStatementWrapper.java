/*
 * One SQLCipher statement is held for the wrapper's whole life: bind parameters with bindString or
 * bindLong, run execute, executeInsert or queryForLong, and call close when done.
 */
package cafebabe;

import net.sqlcipher.database.SQLiteStatement;

/**
 * Adapts an SQLCipher statement to the StatementAdapter interface by direct delegation.
 */
public class SqlStatementWrapper implements StatementAdapter {
    public final SQLiteStatement statement;

    public SqlStatementWrapper(SQLiteStatement sQLiteStatement) {
        this.statement = sQLiteStatement;
    }

    @Override
    public long queryForLong() {
        // Returns the first column of the first result row as a long.
        return this.statement.simpleQueryForLong();
    }

    @Override
    public void clearBindings() {
        this.statement.clearBindings();
    }

    /**
     * Returns the wrapped SQLiteStatement itself, typed as Object, so callers must cast it to use
     * it.
     */
    @Override
    public Object getStatement() {
        return this.statement;
    }

    @Override
    public void close() {
        this.statement.close();
    }

    @Override
    public long executeInsert() {
        // Returns the new row id, or -1 when the insert fails.
        return this.statement.executeInsert();
    }

    @Override
    public void execute() {
        this.statement.execute();
    }

    @Override
    public void bindString(int index, String value) {
        // Parameter indexes are 1-based, as in SQLite binding.
        this.statement.bindString(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        this.statement.bindLong(index, value);
    }
}
