/*
 * greenDAO data access object that maps Config to the CONFIG table, with KEY as the text primary
 * key. Columns are bound by one-based statement indexes 1 to 4 and read back at cursor offset plus
 * 0 to 3. Both follow the order key, value, type, safe, which matches the ordinals in Properties.
 * DaoMaster calls the static create and drop methods.
 */
package com.huawei.smarthome.content.speaker.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import cafebabe.SharedHelpers;

public class ConfigDao extends AbstractDao<Config, String> {
    public static final String TABLENAME = "CONFIG";

    public ConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column is NOT NULL, so inserting a Config whose value or type is null fails.
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIG\" (\"KEY\" TEXT PRIMARY KEY NOT NULL ,\"VALUE\" TEXT NOT NULL ,\"TYPE\" TEXT NOT NULL ,\"SAFE\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = SharedHelpers.newBuilderFrom("DROP TABLE ");
        String constraint = ifExists ? "IF EXISTS " : "";
        db.execSQL(sql.append(constraint).append("\"CONFIG\"").toString());
    }

    /**
     * The primary key is text, so the SQLite rowId is ignored and the entity's own key is kept.
     */
    @Override
    public final String updateKeyAfterInsert(Config entity, long rowId) {
        return entity.getKey();
    }

    @Override
    public String getKey(Config entity) {
        return entity != null ? entity.getKey() : null;
    }

    @Override
    public boolean hasKey(Config entity) {
        return entity.getKey() != null;
    }

    @Override
    public final void bindValues(DatabaseStatement statement, Config entity) {
        statement.clearBindings();
        String key = entity.getKey();
        // A null key leaves parameter 1 unbound, which is NULL and violates the NOT NULL primary
        // key on insert.
        if (key != null) {
            statement.bindString(1, key);
        }

        statement.bindString(2, entity.getValue());
        statement.bindString(3, entity.getType());
        // SAFE is stored as an integer, 1 for true and 0 for false.
        long safe = entity.getSafe() ? 1L : 0L;
        statement.bindLong(4, safe);
    }

    public ConfigDao(DaoConfig config) {
        super(config);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Columns start at offset, so the same read works wherever this entity's columns begin in
        // the cursor.
        int keyIndex = offset + 0;
        return cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
    }

    @Override
    public void readEntity(Cursor cursor, Config entity, int offset) {
        int keyIndex = offset + 0;
        entity.setKey(cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex));
        entity.setValue(cursor.getString(offset + 1));
        entity.setType(cursor.getString(offset + 2));
        // Any nonzero SAFE value reads back as true.
        entity.setSafe(cursor.getShort(offset + 3) != 0);
    }

    @Override
    public final void bindValues(SQLiteStatement statement, Config entity) {
        statement.clearBindings();
        String key = entity.getKey();
        if (key != null) {
            statement.bindString(1, key);
        }

        statement.bindString(2, entity.getValue());
        statement.bindString(3, entity.getType());
        long safe = entity.getSafe() ? 1L : 0L;
        statement.bindLong(4, safe);
    }

    @Override
    public Config readEntity(Cursor cursor, int offset) {
        int keyIndex = offset + 0;
        return new Config(cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex), cursor.getString(offset + 1),
                cursor.getString(offset + 2), cursor.getShort(offset + 3) != 0);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        /**
         * The ordinals 0 to 3 must match the column order used by createTable, bindValues and
         * readEntity; only Key is flagged as the primary key.
         */
        public static final Property Key = new Property(0, String.class, "key", true, "KEY");
        public static final Property Value = new Property(1, String.class, "value", false, "VALUE");
        public static final Property Type = new Property(2, String.class, "type", false, "TYPE");
        public static final Property Safe = new Property(3, Boolean.TYPE, "safe", false, "SAFE");
    }
}
