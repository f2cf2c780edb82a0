/*
 * Checks that deleteAndInsert replaces a table's rows all or nothing. When one insert fails, it
 * returns -1 and the rows present before the call are still there when read back through rawQuery.
 */
package com.huawei.iotplatform.appcommon.base.openapi.utils;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DatabaseUtilTest {
    /**
     * Builds a one-column row for the table's key column.
     */
    private static ContentValues row(String key) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        return values;
    }

    @Test
    public void aReplacementWithARowThatCannotBeInsertedKeepsTheOldRows() {
        // SQLiteDatabase.create(null) opens an in-memory database, so nothing persists between
        // tests.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        // The UNIQUE constraint makes the second "new" row fail, forcing the failure path partway
        // through the replacement after the delete and first insert.
        database.execSQL("CREATE TABLE cache (key TEXT UNIQUE)");
        database.insert("cache", null, row("old"));

        long result = DatabaseUtil.deleteAndInsert(database, "cache", Arrays.asList(row("new"), row("new")),
            null, null);

        assertEquals(-1, result);
        List<Map<String, Object>> rows = DatabaseUtil.rawQuery(database, "SELECT key FROM cache", null);
        // Exactly one row with "old" means both the delete and the first successful insert were
        // undone.
        assertEquals(1, rows.size());
        assertEquals("old", rows.get(0).get("key"));
        database.close();
    }
}
