/*
 * Base for SQLite-backed caches in this package, supplying the database from the DataBaseHelper
 * singleton; subclasses provide the data class, table name, tag and key.
 */
package com.huawei.iotplatform.appcommon.devicemanager.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.db.BaseCache;

/**
 * DeviceMgr BaseCache
 */
public abstract class DeviceMgrBaseCache<T> extends BaseCache<T> {
    @Override
    public SQLiteDatabase getDatabase() {
        // Yields null when DataBaseHelper.init has not run or opening fails, logging under the
        // subclass's tag.
        if (DataBaseHelper.getInstance() == null) {
            Log.warn(true, getTag(), "DataBaseHelper not init");
            return null;
        }
        SQLiteDatabase database = null;
        try {
            database = DataBaseHelper.getInstance().getDatabase();
        } catch (SQLiteException e) {
            Log.error(true, getTag(), "getDatabase error");
        }
        return database;
    }
}
