/*
 * Checks DbOpenHelper on a real SQLite database. Opening it creates mall_provider.db with a cookie
 * table holding uid, euid and cartId columns. A repeated onCreate leaves that table and its rows
 * intact.
 */
package com.huawei.vmall.db;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DbOpenHelperTest {
    @Test
    public void openingTheMallDatabaseCreatesTheCookieTableOnce() {
        Application context = RuntimeEnvironment.getApplication();
        DbOpenHelper helper = new DbOpenHelper(context);
        // The first writable open creates the file and runs onCreate.
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("uid", "u-1");
        values.put("euid", "e-1");
        values.put("cartId", "cart-9");
        assertTrue(db.insert("cookie", null, values) > 0);

        // Running onCreate again on a database that already has the table must neither throw nor
        // drop the row inserted above.
        helper.onCreate(db);

        try (Cursor cursor = db.query("cookie", new String[] {"uid", "euid", "cartId"}, null, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("cart-9", cursor.getString(2));
        }
        assertTrue(context.getDatabasePath("mall_provider.db").exists());
        // Closes the helper so the database file is released after the test.
        helper.close();
    }
}
