/*
 * Runs LocalDatabaseHelper's credential write and query against an in-memory SQLite database
 * created with the helper's own table statement, under Robolectric. Two credentials whose device
 * ids differ only in letter case are saved, and querying Dev1 is expected to return just the one
 * credential saved under Dev1, not the other.
 */
package com.huawei.hichain.inner.common.utils;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseHelperTest {
    @Test
    public void devicesWhoseIdsDifferInCaseKeepTheirOwnCredentials() throws Exception {
        // Passing null to create gives an in-memory database that disappears with the test.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        database.execSQL(LocalDatabaseHelper.MySqliteHelper.SQL_CREATE_ENTRIES);
        JSONArray credentials = new JSONArray()
            .put(new JSONObject().put("devId", "Dev1").put("authCodeId", "a"))
            .put(new JSONObject().put("devId", "dev1").put("authCodeId", "b"));

        LocalDatabaseHelper.doAddOrUpdateCredentials(database, credentials);

        JSONArray found = new JSONArray(
            LocalDatabaseHelper.doQueryCredentialsByDeviceIds(database, new JSONArray().put("Dev1")));
        assertEquals(1, found.length());
        assertEquals("a", found.getJSONObject(0).getString("authCodeId"));
    }
}
