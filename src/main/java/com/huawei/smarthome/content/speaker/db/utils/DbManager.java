/*
 * Opens the app's greenDAO database and hands out its session through a lazily created singleton.
 * init builds a StableOpenHelper for the file contentSpeakerData.db, takes a writable Database,
 * wraps it in a DaoMaster and stores the new DaoSession in mDaoSession, so getDaoSession returns
 * null until init has run. After the session exists, deleteOldTable drops a fixed set of tables
 * and records that in SharedPreferences, so later init calls skip the drops.
 */
package com.huawei.smarthome.content.speaker.db.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;

import androidx.annotation.NonNull;

import org.greenrobot.greendao.database.Database;
import cafebabe.Logger;

import com.huawei.smarthome.content.speaker.db.table.DaoMaster;
import com.huawei.smarthome.content.speaker.db.table.DaoSession;

/**
 * 数据库操作类
 *
 */
public class DbManager {

    public static final String TAG = "DbManager";

    /**
     * Name of the SharedPreferences file that holds the one-time drop flag.
     */
    public static final String DELETE_TABLE_FLAG = "deleteTableFlag";

    /**
     * Key of the boolean in that file; true means all drops finished.
     */
    public static final String DELETE_TABLE = "deleteTable";

    /**
     * Null until init runs; each init call replaces it with a new session.
     */
    public DaoSession mDaoSession;

    private DbManager() {
    }

    /**
     * The JVM initializes this holder class once, on first access from getInstance, so the
     * instance is created lazily.
     */
    public static class DbManagerHolder {
        public static DbManager sInstance = new DbManager();
    }

    /**
     * 单例模式
     *
     * @return 实例对象
     */
    public static DbManager getInstance() {
        return DbManagerHolder.sInstance;
    }

    /**
     * 获取数据库
     *
     * @return DaoSession对象
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * 创建数据表，以及创建可写数据库
     *
     * @param context 上下文
     */
    public void init(@NonNull Context context) {
        StableOpenHelper helper = new StableOpenHelper(context, "contentSpeakerData.db", null);
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        // Runs after the session is stored, and an SQLException in the drops is only logged, so
        // init still leaves a usable session.
        deleteOldTable(db, context);
    }

    /**
     * 删除旧版本数据表，只执行一次
     */
    private void deleteOldTable(Database db, Context context) {
        if (db == null) {
            Logger.warn(false, TAG, new Object[] {"deleteOldTable database is null"});
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(DELETE_TABLE_FLAG, Context.MODE_PRIVATE);
        // A missing key reads as false, so a fresh install runs the drops.
        Boolean isDeleteTable = sp.getBoolean(DELETE_TABLE, false);
        if (isDeleteTable) {
            Logger.info(false, TAG, new Object[] {"table deleted"});
            return;
        }
        try {
            db.execSQL("DROP TABLE IF EXISTS DEVICE_INFO");
            db.execSQL("DROP TABLE IF EXISTS DEVICE");
            db.execSQL("DROP TABLE IF EXISTS SKILL");
            db.execSQL("DROP TABLE IF EXISTS SKILLBANNER");
            db.execSQL("DROP TABLE IF EXISTS MUSICCOLUMN");
            db.execSQL("DROP TABLE IF EXISTS LOGIN_STATUS");
            // The flag is written only after all six drops returned; if one throws, nothing is
            // saved and the next init repeats them, which IF EXISTS permits.
            SharedPreferences.Editor editor = sp.edit();
            isDeleteTable = true;
            editor.putBoolean(DELETE_TABLE, isDeleteTable).apply();
            Logger.info(false, TAG, new Object[] {"delete table success"});
        } catch (SQLException exception) {
            Logger.error(false, TAG, new Object[] {"drop old table exception"});
        }
    }
}
