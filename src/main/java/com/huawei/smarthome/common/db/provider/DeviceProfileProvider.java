/*
 * Exposes DeviceProfileTable of the shared database through a content provider whose authority is
 * the package name plus .provider.Device, under the path devices. onCreate registers the URI
 * patterns, builds the base URI and gets the DataBaseHelper instance. Each of query, insert,
 * update and delete then calls open(), checks the database and switches on the matched code; all
 * but query call close() in a finally block. The bare devices path and devices/<segment> behave
 * differently: query uses the caller's projection only for the bare path, and insert and update
 * write only for the segmented path. Caught database errors become -1 or null, while an unmatched
 * URI throws IllegalArgumentException to the caller.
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
 * Content provider for device profiles
 *
 */
public class DeviceProfileProvider extends ContentProvider {
    /**
     * The simple class name, passed as the tag to every Logger call here.
     */
    public static final String TAG = DeviceProfileProvider.class.getSimpleName();

    /**
     * Returned by delete and update, and held by insert, when no database is available, an error
     * is caught, or the matched path performs no write; SQLiteDatabase.insert also returns -1 on
     * failure, so insert's count <= 0 test catches both.
     */
    public static final int INVALID_COUNT = -1;

    public static final int CODE_ASSIGN_COLUMN = 1;

    public static final int CODE_ALL_COLUMN = 2;

    /**
     * Appended to the package name to form the authority: package com.example.app gives
     * com.example.app.provider.Device.
     */
    public static final String PROVIDER_NAME = ".provider.Device";

    public static final String DEVICES_PATH = "devices";

    public static final String DATABASE_TABLE = "DeviceProfileTable";

    /**
     * 在表中例名
     */
    public static final String COLUMN_ID = "_id";

    /**
     * 商品id，长度128
     */
    public static final String COLUMN_PRODID = "prodId";

    /**
     * Json格式的设备profile信息
     */
    public static final String COLUMN_PROFILE_JSON = "profileJson";

    /**
     * 快捷菜单的json列名
     */
    public static final String COLUMN_QUICK_MENU_JSON = "quickmenuJson";

    /**
     * 设备UI类型
     */
    public static final String COLUMN_UI_TYPE = "uiType";

    /**
     * 设备uri信息
     */
    public static final String COLUMN_URI_INFO = "uriInfo";

    /**
     * 设备认证相关信息
     */
    public static final String COLUMN_AUTH_INFO = "authInfo";

    /**
     * 插件标签
     */
    public static final String COLUMN_SUPPORT_PLUGIN_TAG = "pluginTag";

    /**
     * 设备是否支持语控 1-支持，0-不支持
     */
    public static final String COLUMN_VOICE_CONTROL = "voiceControl";

    /**
     * 是否允许跳转详情 1-允许，0-不允许
     */
    public static final String COLUMN_ALLOW_TO_DETAIL = "allowToDetail";

    /**
     * 设备offeringCode
     */
    public static final String COLUMN_OFFERING_CODE = "offeringCode";

    /**
     * 设备升级提示
     */
    public static final String COLUMN_UPGRADE_DIALOG = "upgradeDialog";

    /**
     * 设备是否支持离线控制
     */
    public static final String COLUMN_SUPPORT_OFFLINE_CONTROL = "supportOfflineControl";

    /**
     * 设备是否支持HAG能力
     */
    public static final String COLUMN_SUPPORT_HAG_ABILITY = "supportHagAbility";

    /**
     * 设备是否支持HiCall 1-支持，0-不支持
     */
    public static final String COLUMN_SUPPORT_HI_CALL = "supportHiCall";

    /**
     * 设备是否支持双声道的能力
     */
    public static final String COLUMN_SUPPORT_STEREO = "supportStereo";

    /**
     * 支持的设备类型
     */
    public static final String COLUMN_SUPPORT_DEV_TYPE = "supportDevType";

    /**
     * 支持的设备蓝牙名
     */
    public static final String COLUMN_DEVICE_BLUETOOTH = "deviceBluetoothName";

    /**
     * 该设备是否生成独立调查问卷
     */
    public static final String COLUMN_INDEPENDENT_SURVEY = "independentSurvey";

    /**
     * 设备销售信息版本号
     */
    public static final String COLUMN_SALE_INFO_VERSION = "saleInfoVersion";

    /**
     * 设备呼叫的pushRules列表
     */
    public static final String COLUMN_CALL_PUSH_RULES_JSON = "callPushRulesJson";

    public static final String[] COLUMNS = {
        COLUMN_ID, COLUMN_PRODID, COLUMN_PROFILE_JSON, COLUMN_QUICK_MENU_JSON,
        COLUMN_UI_TYPE, COLUMN_URI_INFO, COLUMN_AUTH_INFO, COLUMN_VOICE_CONTROL,
        COLUMN_OFFERING_CODE, COLUMN_UPGRADE_DIALOG, COLUMN_SUPPORT_OFFLINE_CONTROL,
        COLUMN_SUPPORT_HAG_ABILITY, COLUMN_SUPPORT_HI_CALL, COLUMN_SUPPORT_STEREO,
        COLUMN_SUPPORT_DEV_TYPE, COLUMN_DEVICE_BLUETOOTH, COLUMN_INDEPENDENT_SURVEY,
        COLUMN_SALE_INFO_VERSION, COLUMN_SUPPORT_PLUGIN_TAG, COLUMN_CALL_PUSH_RULES_JSON,
        COLUMN_ALLOW_TO_DETAIL
    };

    // Use the command to create tables
    public static final String CREATE_TABLE_SQL = new StringBuilder().append("create table IF NOT EXISTS ")
            .append(DATABASE_TABLE).append("(")
            .append(COLUMN_ID).append(" integer primary key autoincrement,")
            .append(COLUMN_PRODID).append(" NVARCHAR(128) not null,")
            .append(COLUMN_CALL_PUSH_RULES_JSON).append(" NVARCHAR,")
            .append(COLUMN_PROFILE_JSON).append(" NVARCHAR not null,")
            .append(COLUMN_QUICK_MENU_JSON).append(" NVARCHAR,")
            .append(COLUMN_UI_TYPE).append(" NVARCHAR(32),")
            .append(COLUMN_URI_INFO).append(" NVARCHAR,")
            .append(COLUMN_AUTH_INFO).append(" NVARCHAR,")
            .append(COLUMN_VOICE_CONTROL).append(" integer,")
            .append(COLUMN_OFFERING_CODE).append(" NVARCHAR(32),")
            .append(COLUMN_ALLOW_TO_DETAIL).append(" integer,")
            .append(COLUMN_UPGRADE_DIALOG).append(" integer,")
            .append(COLUMN_SUPPORT_OFFLINE_CONTROL).append(" integer,")
            .append(COLUMN_SUPPORT_HAG_ABILITY).append(" integer,")
            .append(COLUMN_SUPPORT_HI_CALL).append(" integer,")
            .append(COLUMN_SUPPORT_STEREO).append(" NVARCHAR,")
            .append(COLUMN_SUPPORT_DEV_TYPE).append(" NVARCHAR,")
            .append(COLUMN_DEVICE_BLUETOOTH).append(" NVARCHAR(32),")
            .append(COLUMN_INDEPENDENT_SURVEY).append(" integer,")
            .append(COLUMN_SALE_INFO_VERSION).append(" NVARCHAR(32),")
            .append(COLUMN_SUPPORT_PLUGIN_TAG).append(" NVARCHAR(128)")
            .append(")")
            .toString();

    public Uri mContentUri;

    /**
     * Created with NO_MATCH as its default, so any URI other than the two registered paths matches
     * -1 and reaches the default branch.
     */
    public UriMatcher mUriMatcher;

    /**
     * Null when DataBaseHelper.getInstance gave nothing; onCreate then returns false, and open()
     * leaves mSqLiteDb as it was.
     */
    public DataBaseHelper mDbHelper;

    /**
     * Refreshed by open() at the start of each operation and shared by all calls on this provider
     * instance.
     */
    public SQLiteDatabase mSqLiteDb;

    /**
     * Called from the finally block of delete, insert and update, so it runs on success, on caught
     * errors and when an unknown URI throws.
     */
    private void close() {
        if (mDbHelper != null) {
            mDbHelper.closeDatabase();
        }
    }

    private void open() {
        if (mDbHelper != null) {
            mSqLiteDb = mDbHelper.getDatabase();
        }
    }

    /**
     * Both registered paths delete by selection alone; with a null selection SQLiteDatabase.delete
     * removes every row and returns how many it removed.
     */
    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        int count = INVALID_COUNT;
        try {
            open();
            if (mSqLiteDb == null) {
                Logger.warn(true, TAG, new Object[] {"  | delete() db = null"});
                return count;
            }
            switch (mUriMatcher.match(uri)) {
                case CODE_ASSIGN_COLUMN:
                case CODE_ALL_COLUMN:
                    count = mSqLiteDb.delete(DATABASE_TABLE, selection, selectionArgs);
                    Logger.info(true, TAG, new Object[] {"  | delete() count = ", count});
                    break;
                default:
                    // Not caught below, so the caller receives this exception, though close()
                    // still runs in finally.
                    throw new IllegalArgumentException("Unknown Uri--->" + uri);
            }
        } catch (SQLiteException e) {
            Logger.error(true, TAG, new Object[] {"  | delete() SQLiteException "});
        } catch (IllegalStateException e) {
            Logger.error(true, TAG, new Object[] {"  | delete() IllegalStateException"});
        } finally {
            close();
        }
        return count;
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        Uri uriRet = null;
        long count = INVALID_COUNT;
        try {
            open();
            if (mSqLiteDb == null) {
                Logger.warn(true, TAG, new Object[] {"  | insert() db = null"});
                return null;
            }
            switch (mUriMatcher.match(uri)) {
                case CODE_ASSIGN_COLUMN:
                    // Nothing is inserted without a specific device; count stays invalid.
                    break;
                case CODE_ALL_COLUMN:
                    count = mSqLiteDb.insert(DATABASE_TABLE, null, values);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown Uri--->" + uri);
            }
            Logger.info(true, TAG, new Object[] {"  | insert() count = ", count});
            // An autoincrement row id starts at 1, so a count of 0 or below means either the bare
            // path matched or the insert failed.
            if (count <= 0) {
                return uriRet;
            }
            if (values != null) {
                // The returned URI is built from the prodId in values, not from the row id that
                // insert produced.
                Uri tmp = Uri.parse(mContentUri + "/" + values.getAsString(COLUMN_PRODID));
                return tmp;
            }
        } catch (SQLiteException e) {
            Logger.error(true, TAG, new Object[] {"  | insert() SQLiteException "});
            return null;
        } catch (IllegalStateException e) {
            Logger.error(true, TAG, new Object[] {"  | insert() IllegalStateException"});
            return null;
        } finally {
            close();
        }
        return null;
    }

    /**
     * Returns false when there is no context; otherwise it registers both paths under the
     * authority and returns whether the helper was obtained. After a false return, open() never
     * sets a database, so every operation stops at its null check.
     */
    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        mUriMatcher.addURI(context.getPackageName() + PROVIDER_NAME, DEVICES_PATH + "/*",
            CODE_ALL_COLUMN);
        mUriMatcher.addURI(context.getPackageName() + PROVIDER_NAME, DEVICES_PATH,
            CODE_ASSIGN_COLUMN);
        mContentUri = Uri.parse(
            "content://" + context.getPackageName() + PROVIDER_NAME + "/" + DEVICES_PATH);

        mDbHelper = DataBaseHelper.getInstance(context);
        return (mDbHelper != null);
    }

    /**
     * Unlike the other operations it never calls close(), so the database stays open while the
     * caller reads the returned cursor.
     */
    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, String[] projection, String selection,
        String[] selectionArgs,
        String sortOrder) {
        Cursor cursor = null;
        try {
            open();
            if (mSqLiteDb == null) {
                Logger.warn(true, TAG, new Object[] {"device query() db = null"});
                return null;
            }
            switch (mUriMatcher.match(uri)) {
                case CODE_ASSIGN_COLUMN:
                    cursor =
                        mSqLiteDb.query(DATABASE_TABLE, projection, selection, selectionArgs, null,
                            null, sortOrder);
                    break;
                case CODE_ALL_COLUMN:
                    cursor =
                        mSqLiteDb.query(DATABASE_TABLE, COLUMNS, selection, selectionArgs, null,
                            null, sortOrder);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown Uri--->" + uri);
            }

            // An empty result is closed and reported as null, so callers must read null as "no
            // rows" as well as failure.
            if (cursor != null && cursor.getCount() == 0) {
                Logger.info(true, TAG, new Object[] {"query() cursor.getCount() == 0"});
                cursor.close();
                return null;
            }
        } catch (SQLiteException e) {
            Logger.error(true, TAG, new Object[] {"  | query() SQLiteException"});
        } catch (IllegalStateException e) {
            Logger.error(true, TAG, new Object[] {"  | query() IllegalStateException"});
        }
        return cursor;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection,
        String[] selectionArgs) {
        int count = INVALID_COUNT;
        try {
            open();
            if (mSqLiteDb == null) {
                Logger.warn(true, TAG, new Object[] {"  | update() db = null"});
                return count;
            }
            switch (mUriMatcher.match(uri)) {
                case CODE_ASSIGN_COLUMN:
                    // Nothing is updated without a specific device; count stays invalid.
                    break;
                case CODE_ALL_COLUMN:
                    count = mSqLiteDb.update(DATABASE_TABLE, values, selection, selectionArgs);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown Uri--->" + uri);
            }
            Logger.info(true, TAG, new Object[] {"  | update() count = ", count});
        } catch (SQLiteException e) {
            Logger.error(true, TAG, new Object[] {"  | update() SQLiteException"});
        } catch (IllegalStateException e) {
            Logger.error(true, TAG, new Object[] {"  | update() IllegalStateException"});
        } finally {
            close();
        }
        return count;
    }

    /**
     * No MIME type is reported for any URI.
     */
    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        return null;
    }
}
