/*
 * Declares the table operations the app's database code calls: single and batch inserts, updates
 * and deletes, counts, queries and plain SQL. Query rows come back as lists of column-to-value
 * maps.
 */
package cafebabe;

import android.content.ContentValues;

import java.util.List;
import java.util.Map;

/**
 * Operations on the app's database tables. Rows are returned as column name to value maps.
 */
public interface DatabaseOperator {
    /**
     * Each batch form takes one where clause together with a list of argument arrays.
     */
    int batchDelete(String table, String whereClause, List<String[]> whereArgsList);

    long batchInsert(String table, List<ContentValues> valuesList);

    boolean batchUpdate(String table, List<ContentValues> valuesList, String whereClause, List<String[]> whereArgsList);

    /**
     * Takes a full SQL text with its arguments and returns an int, while query builds its SELECT
     * from table, columns and selection.
     */
    int countQuery(String sql, String[] selectionArgs);

    int delete(String table, String whereClause, String[] whereArgs);

    long deleteAndInsert(String table, List<ContentValues> valuesList, String whereClause, String[] whereArgs);

    void execSql(String sql);

    long insert(String table, String nullColumnHack, ContentValues contentValues);

    List<Map<String, Object>> query(String table, String[] columns, String selection, String[] selectionArgs);

    List<Map<String, Object>> query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy);

    List<Map<String, Object>> rawQuery(String sql, String[] selectionArgs);

    int update(String table, ContentValues contentValues, String whereClause, String[] whereArgs);
}
