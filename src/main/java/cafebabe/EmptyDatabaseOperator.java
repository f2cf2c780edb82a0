/*
 * Implements DatabaseOperator without any database: each method ignores its arguments and returns
 * a fixed failure or empty value, so callers get a harmless result instead of touching storage.
 * Counts, deletes, inserts and updates return -1, batchUpdate returns false, the three query
 * methods return a new empty list on each call, and execSql does nothing.
 */
package cafebabe;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmptyDatabaseOperator implements DatabaseOperator {
    public static final int EMPTY_LENGTH = 0;
    /**
     * Matches the -1 returned by the count, delete, insert and update methods.
     */
    public static final int INVALID_VALUE = -1;

    @Override
    public int batchDelete(String table, String whereClause, List<String[]> whereArgsList) {
        return -1;
    }

    @Override
    public long batchInsert(String table, List<ContentValues> valuesList) {
        return -1;
    }

    @Override
    public boolean batchUpdate(String table, List<ContentValues> valuesList, String whereClause, List<String[]> whereArgsList) {
        return false;
    }

    @Override
    public int countQuery(String sql, String[] selectionArgs) {
        return -1;
    }

    @Override
    public int delete(String table, String whereClause, String[] whereArgs) {
        return -1;
    }

    @Override
    public long deleteAndInsert(String table, List<ContentValues> valuesList, String whereClause, String[] whereArgs) {
        return -1;
    }

    @Override
    public void execSql(String sql) {
    }

    @Override
    public long insert(String table, String nullColumnHack, ContentValues contentValues) {
        return -1;
    }

    @Override
    public List<Map<String, Object>> query(String table, String[] columns, String selection, String[] selectionArgs) {
        // A fresh list is made per call, so a caller that adds to it cannot affect later results.
        return new ArrayList<>(0);
    }

    @Override
    public List<Map<String, Object>> rawQuery(String sql, String[] selectionArgs) {
        return new ArrayList<>(0);
    }

    @Override
    public int update(String table, ContentValues contentValues, String whereClause, String[] whereArgs) {
        return -1;
    }

    @Override
    public List<Map<String, Object>> query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return new ArrayList<>(0);
    }
}
