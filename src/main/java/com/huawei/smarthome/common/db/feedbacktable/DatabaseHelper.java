/*
 * Opens phoneservice.db, which holds the feedback tables, as one shared helper that lends a single
 * writable connection to callers by reference counting. Every getDatabase call must be matched by
 * one closeDatabase call: the connection opens when the count goes from 0 to 1 and closes when it
 * falls back to 0. onCreate builds both feedback tables, and version changes run no migration.
 */
package com.huawei.smarthome.common.db.feedbacktable;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 数据库操作类
 *
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 2;

    public static final String DATABASE_NAME = "phoneservice.db";

    public static final String TAG = DatabaseHelper.class.getSimpleName();

    public static final Object LOCK = new Object();

    public static final int INIT_DB_INDEX = 1;

    public static final int CLOSE_DB_INDEX = 0;

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built helper to other
     * threads.
     */
    public static volatile DatabaseHelper sInstance = null;

    public SQLiteDatabase mDatabase;

    public AtomicInteger mOpenCounter = new AtomicInteger();

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * 获取DatabaseHelper单例
     *
     * @param context 上下文，不为空
     * @return DatabaseHelper对象
     */
    public static DatabaseHelper getInstance(Context context) {
        // Only the context from the first call is used; contexts passed in later calls are
        // ignored.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new DatabaseHelper(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 释放数据库连接，引用计数为0时关闭数据库
     */
    public void closeDatabase() {
        synchronized (LOCK) {
            // Runs under the same LOCK as getDatabase, so an open and a close cannot interleave
            // between the count change and the connection change.
            if (mOpenCounter.decrementAndGet() == CLOSE_DB_INDEX && mDatabase != null) {
                mDatabase.close();
                mDatabase = null;
            }
        }
    }

    /**
     * 获取数据库连接，并增加引用计数
     */
    public SQLiteDatabase getDatabase() {
        synchronized (LOCK) {
            // For example, two callers in turn get counts 1 and 2: only the first opens the
            // database, and both receive the same object.
            if (mOpenCounter.incrementAndGet() == INIT_DB_INDEX) {
                mDatabase = getWritableDatabase();
            }
            return mDatabase;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        NewFeedbackTable.createTable(db);
        NewFeedbackTableAdvanced.createTable(db);
    }

    /**
     * Left empty, so moving from version 1 to 2 changes no tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
