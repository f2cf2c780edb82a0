/*
 * Keeps the home base data in one SQLite file, shared by the store classes through a single helper
 * instance and a reference-counted connection. Callers get the helper from getInstance and pair
 * each getDatabase with a closeDatabase. The connection opens on the first borrow and closes when
 * the last borrow is returned. A fresh file gets every table from createTables. An older file is
 * migrated by onUpgrade, which looks up the numbered upgradeDbToVersion methods by name and runs
 * them in ascending order; each step wraps its SQL so a failing statement is logged instead of
 * thrown.
 */
package com.huawei.iotplatform.appcommon.homebase.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import cafebabe.AppContext2;
import cafebabe.DataSecurityHelper;
import cafebabe.ListUtil2;
import cafebabe.SharedHelpers;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.db.store.AbilityHelpManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.AbilityProfileManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.ClientAppManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.DeviceConfigDbManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.DeviceLocalControlDbManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.db.store.OhsDeviceConfigStatusDbManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.OhsDeviceControlStrategyDbManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.ServiceGroupManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.TrustAppsDbManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The type Home base db helper.
 */
public class HomeBaseDbHelper extends SQLiteOpenHelper {
    public static final String TAG = HomeBaseDbHelper.class.getSimpleName();
    /**
     * Highest schema version; onUpgrade never requests an upgrade step above this number, even
     * when newVersion is larger.
     */
    public static final int DB_VERSION = 8;
    public static final String DB_NAME = "HomeBase.db";
    /**
     * Counter value after an increment at which getDatabase opens the connection.
     */
    public static final int INIT_DB_INDEX = 1;
    /**
     * Counter value after a decrement at which closeDatabase closes the connection.
     */
    public static final int CLOSE_DB_INDEX = 0;
    /**
     * Guards both the lazy creation of the singleton and the open/close counter, so a borrow and a
     * return cannot interleave between the counter change and the matching open or close.
     */
    public static final Object LOCK = new Object();
    /**
     * Preference file read and rewritten by upgradeDbToVersion5, together with the key and default
     * below.
     */
    public static final String SIGN_INFO_PREFERENCE = "com.huawei.hilink.framework";
    public static final String HILINKSVC_PRIVACY_STATE_KEY = "hilinksvc_privacy_state";
    public static final boolean DEFAULT_BOOLEAN_VALUE = true;
    /**
     * Volatile so the unlocked first check in getInstance sees a fully constructed helper.
     */
    public static volatile HomeBaseDbHelper sInstance;
    /**
     * Shared connection, set on the borrow that takes the counter to one and cleared when the
     * counter drops back to zero.
     */
    public SQLiteDatabase mDatabase;
    public AtomicInteger mOpenCounter = new AtomicInteger();

    public HomeBaseDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * getInstance HomeBaseDbHelper.
     * @param context context
     * @return HomeBaseDbHelper
     */
    public static HomeBaseDbHelper getInstance(Context context) {
        // The unlocked check skips synchronization once the helper exists; the second check inside
        // the lock stops two racing threads from each creating one. Only the first caller's
        // context is kept, and later contexts are ignored.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new HomeBaseDbHelper(context);
                }
            }
        }
        return sInstance;
    }

    public void closeDatabase() {
        synchronized (LOCK) {
            // Example: two callers borrow, so the count is 2; the first return makes it 1 and the
            // connection stays open; the second makes it 0 and the connection is closed and
            // nulled.
            int count = mOpenCounter.decrementAndGet();
            if (count == CLOSE_DB_INDEX) {
                if (mDatabase != null) {
                    mDatabase.close();
                    mDatabase = null;
                }
            }
        }
    }

    public SQLiteDatabase getDatabase() {
        synchronized (LOCK) {
            int count = mOpenCounter.incrementAndGet();
            // Only the borrow that moves the count from 0 to 1 opens; every later borrow reuses
            // mDatabase, so each call here must be matched by one closeDatabase.
            if (count == INIT_DB_INDEX) {
                /*
                 * Opening new database
                 */
                mDatabase = this.getWritableDatabase();
            }
            return mDatabase;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.info(true, TAG, "onCreate()");
        if (db == null) {
            Log.warn(true, TAG, "onCreate() db is null and return");
            return;
        }
        // The security level is applied before any table is created.
        setSecurityattribute(db);
        createTables(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.warn(true, TAG, "HomeBaseDbHelper downgrade database from version ", oldVersion, " to ", newVersion);
        if (db == null) {
            Log.warn(true, TAG, "onDowngrade() database is null and return");
            return;
        }
        try {
            // The default SQLiteOpenHelper implementation throws SQLiteException for any
            // downgrade; catching it here means the downgrade is logged instead of reaching the
            // caller.
            super.onDowngrade(db, oldVersion, newVersion);
        } catch (SQLiteException exception) {
            Log.error(true, TAG, "SQLiteException");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.info(true, TAG, "onUpgrade()");
        if (db == null) {
            Log.warn(true, TAG, "onUpgrade fail, db is null.");
            return;
        }
        // the upgradeDbToVersionN methods are looked up by name
        for (int version = oldVersion; (version <= newVersion) && (version <= DB_VERSION); ++version) {
            // Example: oldVersion 6 and newVersion 8 invoke upgradeDbToVersion6, then 7, then 8,
            // each on the same db.
            Log.info(true, TAG, SharedHelpers.concat("enter upgradeDbToVersion", version));
            ListUtil2.invokeMethod(this, "upgradeDbToVersion" + version, db);
        }
    }

    private void createTables(SQLiteDatabase db) {
        // One try covers every statement, so the first failing statement skips all tables created
        // after it.
        try {
            db.execSQL(DeviceConfigDbManager.CREATE_TABLE_SQL);
            db.execSQL(MainHelpStore.CREATE_TABLE_SQL);
            db.execSQL(DeviceLocalControlDbManager.CREATE_TABLE_SQL);
            db.execSQL(TrustAppsDbManager.CREATE_TABLE_SQL);
            db.execSQL(OhsDeviceConfigStatusDbManager.CREATE_TABLE_SQL);
            db.execSQL(OhsDeviceControlStrategyDbManager.CREATE_TABLE_SQL);
            db.execSQL(DeviceManager.getInstance().getCreateTableSql());
            // Add service group table, client app table
            db.execSQL(ServiceGroupManager.CREATE_TABLE_SQL);
            db.execSQL(ClientAppManager.CREATE_TABLE_SQL);
            // Add ability help table, ability profile table
            db.execSQL(AbilityHelpManager.getInstance().getCreateTableSql());
            db.execSQL(AbilityProfileManager.getInstance().getCreateTableSql());
        } catch (SQLException exception) {
            Log.error(true, TAG, "createTables sql exception");
        }
    }

    private void setSecurityattribute(SQLiteDatabase db) {
        try {
            // Marks the file named DB_NAME with the "S2" level; the linkage errors are caught so
            // runtimes without this helper class or method still go on to create the tables.
            DataSecurityHelper.setDataSecurityLevel(AppContext2.appContext, "S2", 0, DB_NAME);
        } catch (NoSuchMethodError | NoClassDefFoundError exception) {
            Log.error(true, TAG, "Don't support set data security.");
        }
    }

    public void upgradeDbToVersion1(SQLiteDatabase db) {
        if (db == null) {
            return;
        }

        try {
            // Adds three text columns to DeviceConfigTable; if one statement fails, the ones after
            // it are not attempted.
            db.execSQL(
                    "ALTER TABLE " + "DeviceConfigTable" + " ADD COLUMN " + "profilecontent" + " NTEXT;");
            db.execSQL(
                    "ALTER TABLE " + "DeviceConfigTable" + " ADD COLUMN " + "iftttcontent" + " NTEXT;");
            db.execSQL(
                    "ALTER TABLE " + "DeviceConfigTable" + " ADD COLUMN " + "feedcontent" + " NTEXT;");
        } catch (SQLException exception) {
            Log.error(true, TAG, "upgradeDbToVersion1 exception");
        }
    }

    public void upgradeDbToVersion2(SQLiteDatabase db) {
        if (db == null) {
            Log.warn(true, TAG, "db is null.");
            return;
        }
        try {
            // Creates the trust apps table with the same SQL that createTables uses.
            db.execSQL(TrustAppsDbManager.CREATE_TABLE_SQL);
        } catch (SQLException exception) {
            Log.error(true, TAG, "upgradeDbToVersion2 exception");
        }
    }

    public void upgradeDbToVersion3(SQLiteDatabase db) {
        if (db == null) {
            Log.warn(true, TAG, "upgradeDbToVersion3, database is null.");
            return;
        }

        try {
            db.execSQL(DeviceManager.getInstance().getCreateTableSql());
        } catch (SQLException exception) {
            Log.error(true, TAG, "upgradeDbToVersion3 create device table exception");
        }

        // Kept in its own try so the column is still added when the device table creation above
        // failed.
        try {
            db.execSQL("ALTER TABLE DeviceLocalControl ADD COLUMN localCustomInfo NTEXT;");
        } catch (SQLException exception) {
            Log.info(true, TAG, "upgradeDbToVersion3 update localtable error");
        }
    }

    public void upgradeDbToVersion4(SQLiteDatabase db) {
        if (db == null) {
            Log.warn(true, TAG, "db is null.");
            return;
        }
        // create service group table and client app table
        try {
            db.execSQL(ServiceGroupManager.CREATE_TABLE_SQL);
            db.execSQL(ClientAppManager.CREATE_TABLE_SQL);
        } catch (SQLException exception) {
            Log.error(true, TAG, "upgradeDbToVersion4 create table exception");
        }
        // add chatMenuContent for deviceConfigTable
        try {
            // In its own try so a failed column add, for example because the column already
            // exists, does not undo or skip the table creation above.
            db.execSQL("ALTER TABLE DeviceConfigTable ADD COLUMN chatMenuContent NTEXT;");
        } catch (SQLException exception) {
            Log.info(true, TAG, "upgradeDbToVersion4 update deviceconfigtable error");
        }
        // Set after both attempts, whether or not they succeeded.
        DeviceConfigDbManager.setColumnChanged(true);
    }

    public void upgradeDbToVersion5(SQLiteDatabase db) {
        // Works on shared preferences only; the db argument is not read.
        Context context = AppContext2.appContext;
        if (context == null) {
            Log.error(true, TAG, "SharedPreferenceIfNeed context is null");
            return;
        }
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(SIGN_INFO_PREFERENCE, Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return;
        }
        boolean privateState = sharedPreferences.getBoolean(HILINKSVC_PRIVACY_STATE_KEY, DEFAULT_BOOLEAN_VALUE);
        Log.info(true, TAG, "upgradeDbToVersion5 update privacyState: ", privateState);
        // Example: with the key absent, getBoolean returns the default true and true is then
        // written, so the key is now stored; a stored false is left as it is.
        if (privateState) {
            // update privacyState
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(HILINKSVC_PRIVACY_STATE_KEY, true);
            editor.commit();
        }
    }

    public void upgradeDbToVersion6(SQLiteDatabase db) {
        if (db == null) {
            Log.warn(true, TAG, "db is null.");
            return;
        }
        // create ability help table
        try {
            db.execSQL(AbilityHelpManager.getInstance().getCreateTableSql());
        } catch (SQLException exception) {
            Log.error(true, TAG, "upgradeDbToVersion6 create table exception");
        }
    }

    public void upgradeDbToVersion7(SQLiteDatabase db) {
        if (db == null) {
            Log.warn(true, TAG, "db is null.");
            return;
        }
        // create ability profile table
        try {
            db.execSQL(AbilityProfileManager.getInstance().getCreateTableSql());
        } catch (SQLException exception) {
            Log.error(true, TAG, "upgradeDbToVersion7 create table exception");
        }
    }

    public void upgradeDbToVersion8(SQLiteDatabase db) {
        if (db == null) {
            Log.warn(true, TAG, "db is null.");
            return;
        }
        try {
            // Both columns are in one try, so if the first statement fails the second is not run.
            db.execSQL("ALTER TABLE DeviceLocalControl ADD COLUMN hichainKey NVARCHAR(64);");
            db.execSQL("ALTER TABLE DeviceLocalControl ADD COLUMN hichainVersion integer;");
        } catch (SQLException exception) {
            Log.info(true, TAG, "upgradeDbToVersion8 update localtable error");
        }
    }
}
