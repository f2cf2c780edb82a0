/*
 * Opens the version-1 SQLite database "mall_provider.db" and, when it is first created, makes a
 * cookie table with uid, euid and cartId text columns keyed by an integer _id.
 */
package com.huawei.vmall.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbOpenHelper extends SQLiteOpenHelper {
    public DbOpenHelper(Context context) {
        super(context, "mall_provider.db", null, 1);
    }

    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        if (sQLiteDatabase != null) {
            sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS cookie(_id INTEGER PRIMARY KEY,uid varchar(256),euid varchar(256),cartId varchar(256))");
        }
    }

    /**
     * Empty at version 1, so raising the version in the constructor would leave existing tables
     * unchanged.
     */
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }
}
