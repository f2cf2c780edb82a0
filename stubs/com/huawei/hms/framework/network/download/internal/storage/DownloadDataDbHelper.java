// Stand-in for the HMS download SDK DownloadDataDbHelper (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.download.internal.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the download database and makes its two tables: the tasks and their slices.
 */
public class DownloadDataDbHelper extends SQLiteOpenHelper {
    private static final String CREATE_TASK = "create table if not exists download_task (taskId integer primary key,"
            + "name text,progress integer,fileSize integer,bakFileSize integer,alreadyDownloadSize integer,"
            + "filePath text,downloadRate integer,comment text,status integer,isInterrupt integer,"
            + "interruptReason integer,fileSha256 text,startPostition integer,manager text)";

    private static final String CREATE_SLICE = "create table if not exists download_slice (taskId integer,"
            + "sliceId integer,start integer,end integer,finished integer,manager text,"
            + "primary key (taskId, sliceId))";

    public DownloadDataDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TASK);
        db.execSQL(CREATE_SLICE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists download_task");
        db.execSQL("drop table if exists download_slice");
        onCreate(db);
    }
}
