/*
 * greenDAO entry point for schema version 1, which holds only the CONFIG table. A DaoMaster wraps
 * an open database, registers ConfigDao and hands out DaoSession objects. The nested open helpers
 * create the table when the database is created, and DevOpenHelper drops and recreates it on
 * upgrade.
 */
package com.huawei.smarthome.content.speaker.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import cafebabe.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase database) {
        this(new StandardDatabase(database));
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        ConfigDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        ConfigDao.dropTable(db, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opens a writable database through DevOpenHelper and returns a session with the default
        // Session identity scope.
        Database db = (new DaoMaster.DevOpenHelper(context, name)).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(Database db) {
        // Passes version 1 to greenDAO; registerDaoClass must run for each DAO before newSession
        // builds the per-DAO configs.
        super(db, 1);
        this.registerDaoClass(ConfigDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default Session scope caches entities by key, so a row loaded twice in one session
        // is the same instance.
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, 1);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 1);
        }

        @Override
        public void onCreate(Database db) {
            // Creates the CONFIG table without IF NOT EXISTS, so this fails if the table is
            // already present.
            DaoMaster.createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends DaoMaster.OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Any upgrade drops CONFIG, losing every stored config row, and recreates it empty.
            DaoMaster.dropAllTables(db, true);
            this.onCreate(db);
        }
    }
}
