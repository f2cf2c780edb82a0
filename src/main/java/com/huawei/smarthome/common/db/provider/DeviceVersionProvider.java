/*
 * Exposes DeviceVersionTable, whose rows pair a product id with a version JSON, through a content
 * provider whose authority is the package name plus .provider.version, under the path devices.
 * onCreate registers the URI patterns, builds the base URI and gets the DataBaseHelper instance.
 * Each operation then calls open(), checks the database and switches on the matched code; insert,
 * update and delete call close() in finally. The bare path DEVICES lets query use the caller's
 * projection but writes nothing, while DEVICE forces COLUMNS and is the only path insert and
 * update act on. Caught errors become -1 or null; unmatched URIs throw IllegalArgumentException.
 */
package com.huawei.smarthome.common.db.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.Logger;

import com.huawei.smarthome.common.db.DataBaseHelper;

/**
 * device version provider
 *
 */
public class DeviceVersionProvider extends ContentProvider {
    /**
     * invalid and error count
     */
    public static final int ERROR_CODE = -1;

    /**
     * Returned by delete and update, and held by insert, when nothing was written, no database was
     * available or an error was caught.
     */
    public static final int INVALID_COUNT = ERROR_CODE;

    /**
     * count of an empty cursor
     */
    public static final int DEFAULT_COUNT = 0;

    /**
     * default size of string builder
     */
    public static final int DEFAULT_STRING_SIZE = 500;

    public static final String TAG = DeviceVersionProvider.class.getSimpleName();

    /**
     * Authority suffix: package com.example.app gives com.example.app.provider.version.
     */
    public static final String PROVIDER_NAME = ".provider.version";

    public static final String DEVICES_PATH = "devices";

    /**
     * The * matches exactly one segment, so devices/ABC matches DEVICE, while devices/ABC/x
     * matches neither code.
     */
    public static final String DEVICE_PATH = "devices/*";

    /**
     * Code for the bare path: query honours the caller's projection, and insert and update leave
     * the count at -1.
     */
    public static final int DEVICES = 1;

    /**
     * Code for devices/<segment>; the segment decides the match but is never used in a selection.
     */
    public static final int DEVICE = 2;

    public static final String DATABASE_TABLE = "DeviceVersionTable";

    // primary key column
    public static final String COLUMN_ID = "_id";

    // product id
    public static final String COLUMN_PRODUCT_ID = "prodId";

    // version json column
    public static final String COLUMN_VERSION_JSON = "versionJson";

    /**
     * Each *_STATEMENT piece follows its column name in CREATE_TABLE_SQL; only the last has no
     * trailing comma, because it ends the column list.
     */
    public static final String COLUMN_ID_STATEMENT = " integer primary key autoincrement,";

    public static final String COLUMN_PROD_ID_STATEMENT = " NVARCHAR(128) not null,";

    public static final String COLUMN_VERSION_JSON_STATEMENT = " NVARCHAR not null";

    public static final String STRING_START = "content://";

    public static final String SLASH_SYMBOL = "/";

    public static final String STRING_END = SLASH_SYMBOL + DEVICES_PATH;

    /**
     * 版本表的列
     */
    public static final String[] COLUMNS = {
        COLUMN_ID, COLUMN_PRODUCT_ID, COLUMN_VERSION_JSON
    };

    /**
     * CREATE_TABLE ends with a space and NOT_EXIST starts with one, so the built SQL reads "create
     * table  IF NOT EXISTS DeviceVersionTable(_id integer primary key autoincrement,prodId
     * NVARCHAR(128) not null,versionJson NVARCHAR not null)"; SQLite ignores the doubled space.
     */
    public static final String CREATE_TABLE = "create table ";

    public static final String NOT_EXIST = " IF NOT EXISTS ";

    public static final String RIGHT_BRACKETS = ")";

    public static final String LEFT_BRACKETS = "(";

    // Use the command to create tables
    public static final String CREATE_TABLE_SQL = new StringBuilder(DEFAULT_STRING_SIZE)
            .append(CREATE_TABLE).append(NOT_EXIST).append(DATABASE_TABLE).append(LEFT_BRACKETS)
            .append(COLUMN_ID).append(COLUMN_ID_STATEMENT)
            .append(COLUMN_PRODUCT_ID).append(COLUMN_PROD_ID_STATEMENT)
            .append(COLUMN_VERSION_JSON).append(COLUMN_VERSION_JSON_STATEMENT)
            .append(RIGHT_BRACKETS).toString();

    /**
     * Created before the context check, so it is non-null even when onCreate returns false.
     */
    public UriMatcher mUriMatcher;

    /**
     * Null when onCreate failed; open() then leaves mDatabase unset, and each operation returns
     * its error value.
     */
    public DataBaseHelper mDatabaseHelper;

    public SQLiteDatabase mDatabase;

    public Uri mContentUri;

    private void close() {
        if (mDatabaseHelper != null) {
            mDatabaseHelper.closeDatabase();
        }
    }

    /**
     * Runs at the start of every operation; the caller's null check covers both a missing helper
     * and a null database.
     */
    private void open() {
        if (mDatabaseHelper != null) {
            mDatabase = mDatabaseHelper.getDatabase();
        }
    }

    /**
     * Returns false without registering any path when there is no context; otherwise it returns
     * whether the helper was obtained.
     */
    @Override
    public boolean onCreate() {
        Context context = getContext();
        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        if (context == null) {
            return false;
        }
        mUriMatcher.addURI(context.getPackageName() + PROVIDER_NAME, DEVICES_PATH, DEVICES);
        mUriMatcher.addURI(context.getPackageName() + PROVIDER_NAME, DEVICE_PATH, DEVICE);
        mContentUri = Uri.parse(STRING_START + context.getPackageName() + PROVIDER_NAME + SLASH_SYMBOL + DEVICES_PATH);

        mDatabaseHelper = DataBaseHelper.getInstance(context);
        return mDatabaseHelper != null;
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        return null;
    }

    /**
     * Both paths delete by selection alone, so a null selection on either path removes every row.
     */
    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        int count = INVALID_COUNT;
        try {
            open();
            if (mDatabase == null) {
                Logger.warn(true, TAG, new Object[] {"  | delete() mDatabase = null"});
                return count;
            }
            switch (mUriMatcher.match(uri)) {
                case DEVICES:
                case DEVICE:
                    count = mDatabase.delete(DATABASE_TABLE, selection, selectionArgs);
                    Logger.warn(true, TAG, new Object[] {"  | delete() count = ", count});
                    break;
                default:
                    throw new IllegalArgumentException("Unknown Uri--->" + uri);
            }
        } catch (SQLiteException e) {
            Logger.error(true, TAG, new Object[] {"  | delete() SQLiteException "});
        } catch (IllegalStateException e) {
            Logger.error(true, TAG, new Object[] {" | delete() IllegalStateException "});
        } finally {
            close();
        }
        return count;
    }

    /**
     * Inserts only for DEVICE and returns the base URI plus "/" and the prodId in values; every
     * other outcome gives null.
     */
    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        Uri uriRet = null;
        long count = INVALID_COUNT;
        try {
            open();
            if (mDatabase == null) {
                Logger.error(true, TAG, new Object[] {"  | insert() mDatabase = null"});
                return null;
            }
            switch (mUriMatcher.match(uri)) {
                case DEVICES:
                    // Nothing is inserted without a specific device; count stays invalid.
                    break;
                case DEVICE:
                    count = mDatabase.insert(DATABASE_TABLE, null, values);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown Uri--->" + uri);
            }
            Logger.error(true, TAG, new Object[] {"  | insert() count = ", count});
            // An autoincrement row id is at least 1, so 0 or below means the bare path matched or
            // SQLiteDatabase.insert failed.
            if (count <= 0) {
                return uriRet;
            }
            if (values != null) {
                Uri tmp = Uri.parse(mContentUri + SLASH_SYMBOL + values.getAsString(COLUMN_PRODUCT_ID));
                return tmp;
            }
        } catch (SQLiteException e) {
            Logger.error(true, TAG, new Object[] {"  | insert() SQLiteException "});
            return null;
        } catch (IllegalStateException e) {
            Logger.error(true, TAG, new Object[] {" | insert() IllegalStateException "});
            return null;
        } finally {
            close();
        }
        return null;
    }

    /**
     * Uses the caller's projection for DEVICES and COLUMNS for DEVICE, and never calls close(),
     * leaving the database open for the returned cursor.
     */
    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        try {
            open();
            if (mDatabase == null) {
                Logger.error(true, TAG, new Object[] {"device query() mDatabase = null"});
                return null;
            }
            switch (mUriMatcher.match(uri)) {
                case DEVICES:
                    cursor = mDatabase.query(DATABASE_TABLE, projection, selection, selectionArgs,
                        null, null, sortOrder);
                    break;
                case DEVICE:
                    cursor = mDatabase.query(DATABASE_TABLE, COLUMNS, selection, selectionArgs, null,
                        null, sortOrder);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown Uri--->" + uri);
            }

            if (cursor == null) {
                Logger.error(true, TAG, new Object[] {"  | query() not found"});
                return cursor;
            }
            // An empty cursor is closed and turned into null, so null means "no rows" as well as
            // failure.
            if (cursor.getCount() == DEFAULT_COUNT) {
                Logger.error(true, TAG, new Object[] {"  | query() cursor.getCount() == 0"});
                cursor.close();
                return null;
            }
        } catch (SQLiteException | IllegalStateException e) {
            Logger.error(true, TAG, new Object[] {" | query() SQLiteException"});
            // After a caught error, any cursor is closed and null returned; if that close throws
            // SQLiteException, control falls through and the cursor itself is returned.
            if (cursor != null) {
                try {
                    cursor.close();
                    return null;
                } catch (SQLiteException e1) {
                    Logger.error(true, TAG, new Object[] {"  | cursor.close Exception "});
                }
            }
        }
        return cursor;
    }

    /**
     * Returns the number of rows changed for DEVICE, 0 when the selection matches nothing;
     * DEVICES, a missing database or a caught error give -1.
     */
    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        int count = INVALID_COUNT;
        try {
            open();
            if (mDatabase == null) {
                Logger.error(true, TAG, new Object[] {"  | update() mDatabase = null"});
                return count;
            }
            switch (mUriMatcher.match(uri)) {
                case DEVICES:
                    // Nothing is updated without a specific device; count stays invalid.
                    break;
                case DEVICE:
                    count = mDatabase.update(DATABASE_TABLE, values, selection, selectionArgs);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown Uri--->" + uri);
            }
            Logger.error(true, TAG, new Object[] {"  | update() count = ", count});
        } catch (SQLiteException e) {
            Logger.error(true, TAG, new Object[] {"  | update() SQLiteException "});
        } catch (IllegalStateException e) {
            Logger.error(true, TAG, new Object[] {" | update() IllegalStateException "});
        } finally {
            close();
        }
        return count;
    }
}
