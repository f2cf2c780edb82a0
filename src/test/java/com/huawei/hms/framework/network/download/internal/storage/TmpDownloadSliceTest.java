package com.huawei.hms.framework.network.download.internal.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TmpDownloadSliceTest {
    @Test
    public void aSliceWrittenToItsTableRowReadsBackFieldForField() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE slice (taskId INTEGER, sliceId INTEGER, start INTEGER, end INTEGER,"
                + " finished INTEGER, managerName TEXT)");
        TmpDownloadSlice slice = new TmpDownloadSlice(7, 2, 4096, 9999, 1500);
        slice.setEnd(5_000_000_000L);
        slice.setManagerName("upgrade");
        SQLiteStatement insert = db.compileStatement(
                "INSERT INTO slice (taskId, sliceId, start, end, finished, managerName) VALUES (?, ?, ?, ?, ?, ?)");

        slice.toRecord(insert);
        insert.executeInsert();

        Cursor cursor = db.rawQuery("SELECT taskId, sliceId, start, end, finished, managerName FROM slice", null);
        assertTrue(cursor.moveToFirst());
        TmpDownloadSlice read = new TmpDownloadSlice();
        read.toBean(cursor);
        cursor.close();
        db.close();
        assertEquals(7L, read.getTaskId());
        assertEquals(2L, read.getSliceId());
        assertEquals(4096L, read.getStart());
        assertEquals(5_000_000_000L, read.getEnd());
        assertEquals(1500L, read.getFinished());
        assertEquals("upgrade", read.getManagerName());
    }
}
