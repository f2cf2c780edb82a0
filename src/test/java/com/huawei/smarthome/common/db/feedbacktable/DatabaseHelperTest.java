/*
 * Checks that DatabaseHelper reference-counts its shared connection. Each getDatabase returns the
 * same SQLiteDatabase and adds a hold, and each closeDatabase releases one, so after two gets the
 * connection closes only on the second close. A later getDatabase then opens a new connection, and
 * the feedback table is present on it.
 */
package com.huawei.smarthome.common.db.feedbacktable;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DatabaseHelperTest {
    @Test
    public void theSharedConnectionStaysOpenUntilTheLastHolderClosesIt() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase first = helper.getDatabase();
        SQLiteDatabase second = helper.getDatabase();
        // Two gets have taken two holds on one connection object.
        assertSame(first, second);

        // The first close drops the count from two to one, so the connection must still be open.
        helper.closeDatabase();
        assertTrue(first.isOpen());
        helper.closeDatabase();
        assertFalse(first.isOpen());

        // After the count has reached zero, the next get has to build a new connection rather than
        // hand back the closed one.
        SQLiteDatabase reopened = helper.getDatabase();
        assertNotSame(first, reopened);
        assertTrue(reopened.isOpen());
        // sqlite_master lists the schema. A row named NewFeedbackTable.TABLE_NAME shows that the
        // reopened database still has the table.
        try (Cursor cursor = reopened.rawQuery("select name from sqlite_master where type='table' and name=?",
            new String[] {NewFeedbackTable.TABLE_NAME})) {
            assertTrue(cursor.moveToFirst());
        }
        // Releases the single hold taken by the reopen, so the test leaves no connection open.
        helper.closeDatabase();
    }
}
