package cafebabe;

/**
 * A compiled SQL statement, whichever SQLite library compiled it.
 */
public interface StatementAdapter {
    void execute();

    long queryForLong();

    void bindString(int index, String value);

    void bindLong(int index, long value);

    void clearBindings();

    long executeInsert();

    void close();

    Object getStatement();
}
