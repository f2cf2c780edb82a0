/*
 * Owns the single SQLite file ailife.db at schema version 3, shared by the scenes and attach-info
 * caches. init builds the one instance under LOCK, and the constructor opens the database at once.
 * getDatabase and closeDatabase reopen and close it under the same lock. A new file gets both
 * tables from onCreate, while an older one is stepped forward by onUpgrade one version at a time.
 */
package com.huawei.iotplatform.appcommon.devicemanager.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import cafebabe.AppContext2;
import cafebabe.DataSecurityHelper;
import cafebabe.ListUtil2;
import cafebabe.SharedHelpers;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;

/**
 * SQLiteOpenHelper
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    public static final String TAG = "DataBaseHelper";

    public static final String DB_NAME = "ailife.db";

    public static final int DB_VERSION = 3;

    /**
     * Null until init runs with a non-null context; callers of getInstance check for that.
     */
    public static volatile DataBaseHelper sInstance = null;

    public static final Object LOCK = new Object();

    /**
     * Volatile so that the checks outside LOCK see either a fully opened database or null.
     */
    public volatile SQLiteDatabase mDatabase;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        try {
            // Opens the database right away so onCreate or onUpgrade runs during init; a failure
            // is only logged, and the next getDatabase call tries again.
            getDatabase();
        } catch (SQLiteException e) {
            Log.error(true, TAG, "getDatabase error");
        }
    }

    /**
     * 获取数据库辅助类实例
     *
     * @return DataBaseHelper
     */
    public static DataBaseHelper getInstance() {
        return sInstance;
    }

    /**
     * 初始化数据库
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        if (context == null) {
            Log.warn(true, TAG, "context is null.");
            return;
        }
        // Double-checked on the volatile field: only the first call with a non-null context builds
        // the helper, and contexts passed later are ignored.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new DataBaseHelper(context);
                }
            }
        }
    }

    /**
     * 关闭数据库
     */
    public void closeDatabase() {
        if (mDatabase != null) {
            // 这里database在getDatabase中获取的，已经线程同步了
            // 这里还是需要放到synchronized中，保证与getDatabase互斥
            synchronized (LOCK) {
                if (mDatabase != null) {
                    mDatabase.close();
                    mDatabase = null;
                }
            }
        }
    }

    /**
     * 获取 SQLiteDatabase
     *
     * @return SQLiteDatabase
     */
    public SQLiteDatabase getDatabase() {
        if (mDatabase == null) {
            synchronized (LOCK) {
                if (mDatabase == null) {
                    // After closeDatabase clears the field, the next call opens a writable
                    // database again.
                    mDatabase = getWritableDatabase();
                }
            }
        }
        return mDatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.info(true, TAG, "onCreate()");
        if (db == null) {
            Log.warn(true, TAG, "onCreate() db is null and return");
            return;
        }
        // If the security-level call is missing at runtime, the error is logged and the tables are
        // still created.
        try {
            // 设置数据库文件的安全等级
            DataSecurityHelper.setDataSecurityLevel(AppContext2.appContext, "S2", 0, DB_NAME);
        } catch (NoSuchMethodError | NoClassDefFoundError e) {
            Log.error(true, TAG, "Don't support set data security.");
        }
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.info(true, TAG, "onUpgrade()");
        if (db == null) {
            Log.warn(true, TAG, "onUpgrade fail, database is null.");
            return;
        }
        // 通过反射依次调用 upgradeDbToVersionN
        for (int nextVersion = (oldVersion + 1); nextVersion <= newVersion && nextVersion <= DB_VERSION; nextVersion++) {
            // Steps run in order from oldVersion+1 up to the smaller of newVersion and DB_VERSION;
            // for example, 1 to 3 runs upgradeDbToVersion2 and then upgradeDbToVersion3. Methods
            // are found only by this name pattern, so raising DB_VERSION to N needs a matching
            // upgradeDbToVersionN.
            Log.info(true, TAG, SharedHelpers.concatWithInt("enter upgradeDbToVersion", nextVersion));
            ListUtil2.invokeMethod(this, "upgradeDbToVersion" + nextVersion, db);
        }
    }

    /**
     * 删除Device表
     *
     * @param db db
     */
    public void upgradeDbToVersion2(SQLiteDatabase db) {
        if (db == null) {
            Log.warn(true, TAG, "database is null.");
            return;
        }

        try {
            // 删除Device表
            db.execSQL(DeviceManager.getInstance().getDropTableSql());
        } catch (SQLException e) {
            Log.error(true, TAG, "upgradeDbToVersion2 exception");
        }
    }

    /**
     * 创建Attach表
     *
     * @param db db
     */
    public void upgradeDbToVersion3(SQLiteDatabase db) {
        if (db == null) {
            Log.warn(true, TAG, "database is null.");
            return;
        }

        try {
            // Uses the same create statement as createTables, so a database upgraded from version
            // 2 ends up with the same AttachInfo table as a new one.
            db.execSQL(AttachInfoManager.getInstance().getCreateTableSql());
        } catch (SQLException e) {
            Log.error(true, TAG, "upgradeDbToVersion3 exception");
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.warn(true, TAG, "DataBaseHelper downgrade database from version ", oldVersion, " to ", newVersion);
        if (db == null) {
            Log.warn(true, TAG, "onDowngrade() database is null and return");
            return;
        }
        try {
            // The platform's default onDowngrade throws SQLiteException; here it is caught and
            // logged instead of propagated.
            super.onDowngrade(db, oldVersion, newVersion);
        } catch (SQLiteException e) {
            Log.error(true, TAG, "SQLiteException");
        }
    }

    /**
     * 创建表
     *
     * @param db SQLiteDatabase
     */
    private void createTables(SQLiteDatabase db) {
        Log.info(true, TAG, "createTables");
        try {
            // 创建表
            db.execSQL(ScenesManager.getInstance().getCreateTableSql());
            // Runs only if the scenes statement succeeded, because both statements share one try
            // block.
            db.execSQL(AttachInfoManager.getInstance().getCreateTableSql());
        } catch (SQLException sqlExp) {
            Log.error(true, TAG, "createTables sql exception");
        }
    }
}
