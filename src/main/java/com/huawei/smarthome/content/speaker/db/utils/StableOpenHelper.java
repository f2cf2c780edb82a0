/*
 * Opens the database file named by DbManager and, on a schema version change, only logs the old
 * and new versions, without calling the parent upgrade or altering any table.
 */
package com.huawei.smarthome.content.speaker.db.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import cafebabe.Logger;

import com.huawei.smarthome.content.speaker.db.table.DaoMaster;

/**
 * 数据库升级操作类
 *
 */
public class StableOpenHelper extends DaoMaster.OpenHelper {

    public static final String TAG = StableOpenHelper.class.getSimpleName();

    public StableOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Existing tables and rows are left untouched when the version changes.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Logger.info(false, TAG, new Object[] {"onUpgrade:", oldVersion, "to", newVersion});
    }
}
