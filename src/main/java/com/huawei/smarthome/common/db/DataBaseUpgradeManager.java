/*
 * Migrates the app's SQLite schema one version at a time. upgradeDbToNewVersion walks each version
 * number after the stored one and, by reflection, calls the public method named upgradeDbToVersion
 * followed by that number. Each step adds columns, creates tables or drops and rebuilds tables,
 * mostly through raw execSQL, and mostly catches and logs SQLException so the walk moves on to the
 * next step. A few steps also move data: they read rows through the private query helper, reshape
 * them and write them back with delete and batchInsert, or carry InternalStorage keys over into
 * preferences. The singleton holds no per-database state, so one instance serves whatever
 * SQLiteDatabase is passed in.
 */
package com.huawei.smarthome.common.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.PreferenceUtil;
import cafebabe.SharedHelpers;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.db.dbmanager.DeviceVersionInfoDataTableManager;
import com.huawei.smarthome.common.db.dbmanager.PluginConfigTableManager;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoVersionTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.BannnerConfigManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.BleDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.CustomerDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceIftttManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceLocalControlTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DevicePinTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceRuleInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceUserDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceUserDataTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DomainTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.ExtendDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedDataTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedRuleTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.FirstScreenManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.GatewayLoginManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.GroupDeviceTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HiLinkEventLogInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HouseAiSceneManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.AbilityDbManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryActivityManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryConfigManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryInfoManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryTaskManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryWinnerManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.SocialBindManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.SocialSwitchManager;
import com.huawei.smarthome.common.db.dbtable.othertable.GroupInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.GroupMemberTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.HouseMemberTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.IftttRuleManager;
import com.huawei.smarthome.common.db.dbtable.othertable.InternalStorageManger;
import com.huawei.smarthome.common.db.dbtable.othertable.IotLoginInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.LoginInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.MemberInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginApkTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.ProductAbilityManager;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.RouterPasswordManager;
import com.huawei.smarthome.common.db.dbtable.othertable.RuleInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.SceneInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.ThirdPartyInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.ThunderAccountManager;
import com.huawei.smarthome.common.db.dbtable.othertable.TomatoWorkManager;
import com.huawei.smarthome.common.db.dbtable.othertable.TomatoWorkTable;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataManager;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataTable;
import com.huawei.smarthome.common.db.dbtable.othertable.WeightDataManager;
import com.huawei.smarthome.common.db.dbtable.othertable.WeightDataTable;
import com.huawei.smarthome.common.db.manager.DailySignInfoManager;
import com.huawei.smarthome.common.db.manager.MessageCenterDetailInfoTableManager;
import com.huawei.smarthome.common.db.manager.MessageCenterListInfoTableManager;
import com.huawei.smarthome.common.db.provider.DeviceProfileProvider;
import com.huawei.smarthome.common.db.provider.DeviceVersionProvider;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据库升级管理类
 *
 */
public class DataBaseUpgradeManager {
    public static final String TAG = DataBaseUpgradeManager.class.getSimpleName();

    /**
     * Appended to COLUMN_KEY to form the where clause "key = ? ". Every InternalStorage delete in
     * this class uses it, so the key is bound as an argument and only rows whose key equals it
     * exactly are removed.
     */
    public static final String SQL_ASSIGN = " = ? ";

    /**
     * Name of the key/value table that step 40 rebuilds, getConfigInfo reads, step 58 inserts into
     * and several steps prune by key. Its rows are read and written through the columns named by
     * COLUMN_KEY and COLUMN_VALUE.
     */
    public static final String INTERNAL_STORAGE = "InternalStorage";

    /**
     * Prefix that step 40 joins with a table name. The IF EXISTS form lets the drop succeed even
     * when the table is absent, so the recreate after it still runs.
     */
    public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS ";

    /**
     * Preference key under which step 40 saves the carried-over settings as one JSON string.
     */
    public static final String APP_SETTINGS = "appsettings";

    /**
     * Preference key that step 40 sets to the current time in milliseconds, written as a decimal
     * string right after the settings themselves.
     */
    public static final String UPDATE_SETTING_TIMESTAMP = "updateSettingTimeStamp";

    /**
     * Old InternalStorage key for the vibrate flag. getConfigInfo matches it exactly and stores
     * its value under DEV_SCENSE_CLICK_VIBRATE, so the old name is read and the new name is
     * written.
     */
    public static final String CLICK_VIBRATE_NEW = "click_vibrate_new";

    /**
     * Old key for the sound flag. It is matched exactly and renamed to DEV_SCENSE_CLICK_SOUND in
     * the same way as the vibrate flag.
     */
    public static final String CLICK_SOUND_NEW = "click_sound_new";

    /**
     * getConfigInfo matches this as a substring. Any key that contains it, whatever comes before
     * or after, is folded into this one map entry, and the last such row the cursor returns wins.
     */
    public static final String DEVICE_ORDER_IDS = "device_order_ids";

    /**
     * These two names are keys inside the step 40 settings JSON. They also serve as the map keys
     * under which getConfigInfo stores the renamed click flags.
     */
    public static final String DEV_SCENSE_CLICK_VIBRATE = "dev_scense_click_vibrate";

    public static final String DEV_SCENSE_CLICK_SOUND = "dev_scense_click_sound";

    /**
     * dropAesKey deletes this key in steps 47 and 48. It does the same for
     * KEY_CONNECT_ROUTER_SERIAL_NUMBER and for the nickname, avatar, push token, session,
     * third-party token, location, access token and auth code keys below, each by exact match.
     */
    public static final String KEY_ROUTER_SERIAL_NUMBER = "key_router_serial_number";

    public static final String KEY_CONNECT_ROUTER_SERIAL_NUMBER = "key_connect_router_serial_number";

    public static final String JD_USER_NICK_NAME = "jd_user_nick_name";

    public static final String JD_USER_AVATAR = "jd_user_avatar";

    public static final String PUSH_TOKEN = "push_token";

    public static final String SESSION = "session";

    public static final String THIRD_ACCESS_TOKEN = "third_access_token";

    public static final String WEATHER_LOCATION = "weather_location";

    public static final String ACCESS_TOKEN = "access_token";

    /**
     * Step 40 sets this to true in the new settings JSON, whatever was stored before.
     */
    public static final String REC_PUSH_AD_AGREEMENT = "rec_push_ad_agreement";

    public static final String AUTH_CODE = "auth_code";

    /**
     * getConfigInfo matches this as a substring, and step 40 reinserts it under this exact key. A
     * row whose key only contained the text therefore comes back with the short key.
     */
    public static final String CLOUD_ACCOUNT_LOGIN_STATUS = "login_status";

    /**
     * Carried across the step 40 rebuild in the same way as the login status.
     */
    public static final String CLOUD_ACCOUNT_PRE_CHECKED = "cloud_account_pre_checked";

    /**
     * Column names of InternalStorage. COLUMN_KEY plus SQL_ASSIGN forms every delete filter, and
     * both names are used when inserting key/value rows in steps 40 and 58.
     */
    public static final String COLUMN_KEY = "key";

    public static final String COLUMN_VALUE = "value";

    /**
     * Initial capacity of the map built by getConfigInfo. A HashMap grows past it, so it does not
     * cap the up to eight entries that method can produce.
     */
    public static final int DEFAULT_SIZE = 3;

    /**
     * batchInsert and delete return this when they catch an SQLException. SQLiteDatabase.insert
     * also returns -1 for a row it could not write, so batchInsert can return -1 on either path.
     */
    public static final int INVALID_COUNT = -1;

    /**
     * Cursor position of the value column. It is correct only because getConfigInfo requests the
     * columns in the order key, value.
     */
    public static final int INTERNAL_STORAGE_VALUE_INDEX = 1;

    /**
     * Cursor position of the key column under that same projection. Reordering the projection
     * means swapping these two indexes.
     */
    public static final int INTERNAL_STORAGE_KEY_INDEX = 0;

    public static final int INIT_VALUE = 0;

    /**
     * Monitor held only while getInstance creates the singleton.
     */
    public static final Object LOCK = new Object();

    /**
     * Declared volatile so that a thread taking the unlocked path in getInstance sees a fully
     * built object, never a reference published before construction ends.
     */
    public static volatile DataBaseUpgradeManager sInstance;

    /**
     * 获取DataBaseUpgradeManager对象
     *
     * @return DataBaseUpgradeManager DataBaseUpgradeManager对象
     */
    public static DataBaseUpgradeManager getInstance() {
        // Double-checked locking. The outer test skips the lock once the instance exists. The
        // inner test, made under LOCK, stops two threads that both passed the outer test from each
        // creating an instance.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new DataBaseUpgradeManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * 升级数据库表
     *
     * @param db        升级的数据库
     * @param oldVerson 原始版本号
     * @param newVerson 目标版本号
     */
    public void upgradeDbToNewVersion(SQLiteDatabase db, int oldVerson, int newVerson) {
        AppLogger.info(true, TAG, "upgradeDbToNewVersion begin");
        // A null db ends the whole walk before any step runs, so no version is applied.
        if (db == null) {
            AppLogger.warn(true, TAG, "db is null and return");
            return;
        }
        // Starts one past oldVerson because that version's schema is already in place. When
        // oldVerson is equal to or above newVerson the loop never runs: 60 to 60 does nothing,
        // while 60 to 63 runs steps 61, 62 and 63 in that order.
        int upgradeStep = oldVerson + 1;
        // Ceiling on the walk. Reaching a step above 126 returns at once with no log, so for 124
        // to 128 steps 125 and 126 run and 127 and 128 are skipped. A new schema version therefore
        // needs both a new step method and a higher ceiling.
        final int notDefineDatabaseVersion = 126;
        while (upgradeStep <= newVerson) {
            if (upgradeStep > notDefineDatabaseVersion) {
                return;
            }
            // Steps are found by name only: the text upgradeDbToVersion plus the decimal step
            // picks the method, with db as its one argument. Renaming a step or changing its
            // parameter list breaks that lookup. The private helpers here never match the pattern,
            // so they are never reached this way. Steps run in ascending order on the same db, so
            // a later step can rely on tables and columns an earlier one created.
            AppLogger.info(true, TAG, SharedHelpers.concatWithInt("enter upgradeDbToVersion", upgradeStep));
            // 通过方法名反射调用对应版本的升级方法
            ListUtils.invokeMethod(this, "upgradeDbToVersion" + upgradeStep, db);
            upgradeStep += 1;
        }
    }

    /**
     * 备份需要保留的数据，清空表后重新插入
     *
     * @param db 升级的数据库
     */
    private void upgradeDbToVersion43BackUpData(SQLiteDatabase db) {
        // Each of the four tables goes through the same cycle: read every row into column maps,
        // turn them into the manager's table objects, empty the table, then write the objects back
        // through the manager's getContentValues. Whatever those conversions change in a row is
        // applied to every existing row. The rows exist only in memory between the delete and the
        // reinsert.
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        // 1、备份数据
        List<Map<String, Object>> userDataList = query(db, "UserData",
            UserDataManager.getCloneColumns(), null, null);
        // query returns an empty list rather than null when reading fails, so this conversion
        // always receives a list. An empty read still leads to the delete below, which leaves the
        // table empty.
        List<UserDataTable> userDataListTable = UserDataManager.convertToUserDataTable(userDataList);
        // 2、clean database
        delete(db, "UserData", null, null);
        // 3、重新插入
        List<ContentValues> contents = new ArrayList<>(10);
        for (UserDataTable userDataTable : userDataListTable) {
            contents.add(UserDataManager.getContentValues(userDataTable));
        }
        // batchInsert runs all inserts in one transaction. Its return value, the last row id or
        // -1, is not checked here, and the delete above has already taken effect by then.
        batchInsert(db, "UserData", contents);

        // 1、备份数据
        List<Map<String, Object>> weightList = query(db, "WeightData",
            WeightDataManager.getCloneColumns(), null, null);
        // WeightData goes through the same read, convert, delete and reinsert cycle, using
        // WeightDataManager's columns and conversions.
        List<WeightDataTable> weightListTable = WeightDataManager.convertToWeightDataTable(weightList);
        // 2、clean database
        delete(db, "WeightData", null, null);
        // 3、重新插入
        List<ContentValues> weightListContents = new ArrayList<>(10);
        for (WeightDataTable weightDataTable : weightListTable) {
            weightListContents.add(WeightDataManager.getContentValues(weightDataTable));
        }
        batchInsert(db, "WeightData", weightListContents);

        // 1、备份数据
        List<Map<String, Object>> deviceUserDataList = query(db, "DeviceUserData",
            DeviceUserDataManager.getCloneColumns(), null, null);
        // DeviceUserData follows the same cycle with its own manager and table type.
        List<DeviceUserDataTable> deviceUserDataListTable = DeviceUserDataManager
            .convertToDeviceUserDataTable(deviceUserDataList);
        // 2、clean database
        delete(db, "DeviceUserData", null, null);
        // 3、重新插入
        List<ContentValues> deviceUserDataListContents = new ArrayList<>(10);
        for (DeviceUserDataTable deviceUserDataTable : deviceUserDataListTable) {
            deviceUserDataListContents.add(DeviceUserDataManager.getContentValues(deviceUserDataTable));
        }
        batchInsert(db, "DeviceUserData", deviceUserDataListContents);

        // 1、备份数据
        List<Map<String, Object>> tomatoWorkList = query(db, "TomatoWorkTable",
            TomatoWorkManager.getCloneColumns(), null, null);
        // TomatoWorkTable is the last of the four. Nothing here undoes the three tables already
        // rewritten above if this part goes wrong.
        List<TomatoWorkTable> tomatoWorkListTable = TomatoWorkManager.convertToTomatoWorkTable(tomatoWorkList);
        // 2、clean database
        delete(db, "TomatoWorkTable", null, null);
        // 3、重新插入
        List<ContentValues> tomatoWorkListContents = new ArrayList<>(10);
        for (TomatoWorkTable tomatoWorkTable : tomatoWorkListTable) {
            tomatoWorkListContents.add(TomatoWorkManager.getContentValues(tomatoWorkTable));
        }
        batchInsert(db, "TomatoWorkTable", tomatoWorkListContents);
    }

    /**
     * 备份并重新插入用户数据
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion43(SQLiteDatabase db) {
        try {
            // query, delete and batchInsert catch their own SQL errors. This catch therefore only
            // sees an SQLException that escapes the managers' column, conversion or content
            // methods. It stops the cycle at that point, and any table not yet reached stays as it
            // was.
            upgradeDbToVersion43BackUpData(db);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion43 exception= ");
        }
    }

    /**
     * 删除并重建加密数据库的所有数据库表
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion48(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        // All statements share one try. dropAllAesDb removes every listed table, createAllAesDb
        // recreates them empty, and the two key deletes then clear stored tokens, router serials,
        // the device list version code and current_language from InternalStorage. Rows in every
        // dropped table are discarded. If any statement throws, the rest are skipped; a failed
        // create, for example, leaves the later tables in the list uncreated.
        try {
            dropAllAesDb(db);
            createAllAesDb(db);
            dropAesKey(db);
            dropLanguagKey(db);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion48 exception");
        }
    }

    /**
     * 删除并重建Aes数据库表
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion47(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        // Rebuilds the smaller table set from dropAesDb and createAesDb, clears the same
        // InternalStorage keys, then creates HmsLoginInfo. On an upgrade that spans both 47 and
        // 48, step 48 then drops and recreates these tables again, HmsLoginInfo included. Because
        // the create comes last in the try, an earlier failure leaves HmsLoginInfo uncreated by
        // this step.
        try {
            dropAesDb(db);
            createAesDb(db);
            dropAesKey(db);
            db.execSQL(HmsLoginInfoTableManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion47 exception");
        }
    }

    /**
     * 空的升级步骤
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion7(SQLiteDatabase db) {
    }

    /**
     * 升级数据库表结构添加userDataTable， weightDataTable
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion6(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        // The three creates share one try. If UserData creation throws, WeightData and the account
        // table are not created here.
        try {
            db.execSQL(UserDataManager.CREATE_TABLE_SQL);
            db.execSQL(WeightDataManager.CREATE_TABLE_SQL);
            db.execSQL(ThunderAccountManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion6 exception");
        }
    }

    /**
     * 创建设备profile表和规则表，DeviceList增加profile字段
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion5(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL(DeviceProfileProvider.CREATE_TABLE_SQL);
            db.execSQL(RuleInfoManager.CREATE_TABLE_SQL);
            // Adds profile to DeviceList as rebuilt by step 3. This ALTER comes last in the try,
            // so it is skipped if either table creation above throws.
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN profile NVARCHAR(64);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion5 exception");
        }
    }

    /**
     * 升级数据库表结构添加quickmenuJson标签
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion9(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // In SQLite an NVARCHAR column without a length gets text affinity and no length
            // limit. Existing rows read NULL in the new column.
            db.execSQL("ALTER TABLE DeviceProfileTable ADD COLUMN quickmenuJson NVARCHAR;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion9 exception");
        }
    }

    /**
     * 创建联动规则、Feed规则、Feed数据、设备版本和首页缓存表，DeviceList增加prodIdList字段
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion8(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        // Everything in this try stops at the first SQLException. If the prodIdList ALTER throws,
        // for instance because the column already exists, the DeviceVersionProvider table after it
        // is not created by this step. Step 62 later repeats the rule table, the version table and
        // this column in separate tries.
        try {
            AppLogger.info(true, TAG, "IftttRuleManager.CREATE_TABLE_SQL");
            db.execSQL(IftttRuleManager.CREATE_TABLE_SQL);
            db.execSQL(FeedRuleTableManager.CREATE_TABLE_SQL);
            db.execSQL(FeedDataTableManager.CREATE_TABLE_SQL);
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN prodIdList NVARCHAR(128);");
            db.execSQL(DeviceVersionProvider.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "IftttRuleManager.CREATE_TABLE_SQL exception");
        }
        // 我的－首页缓存表
        try {
            // This create has its own try, so a failure in the group above does not stop the
            // home-page cache table from being created.
            db.execSQL(FirstScreenManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion8 exception");
        }
    }

    /**
     * 升级数据库表结构添加isValidity标签
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion14(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // ADD COLUMN without a DEFAULT leaves this column NULL in every existing feed row
            // until the row is rewritten.
            db.execSQL("ALTER TABLE FeedDataTable ADD COLUMN isValidity integer;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion14 exception");
        }
    }

    /**
     * 升级数据库表结构添加isReportBI标签
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion17(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE FeedDataTable ADD COLUMN isReportBI integer;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion17 exception ");
        }
    }

    /**
     * DeviceList表结构增加Score标签
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion18(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN routerScore integer;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion18 exception= ");
        }
    }

    /**
     * 设备表中添加onlineOffIcon字段
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion16(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN onlineOffIcon NVARCHAR(32);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion16 exception");
        }
    }

    /**
     * Add CustomerDataTable
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion15(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // ALTER_UNION_UNIQUE runs right after the create in the same try, so it runs only when
            // creating the customer data table succeeded.
            db.execSQL(CustomerDataManager.CREATE_TABLE_SQL);
            db.execSQL(CustomerDataManager.ALTER_UNION_UNIQUE);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion15 exception");
        }
    }

    /**
     * Add DeviceUserData table
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion13(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL(DeviceUserDataManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion13 exception");
        }
    }

    /**
     * 添加routerTable表
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion11(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL(RouterPasswordManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion11 exception");
        }
    }

    /**
     * 数据库FeedDataTable增加字段
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion12(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // Both columns share one try. If isExpired already exists, feedData is not added.
            db.execSQL("ALTER TABLE FeedDataTable ADD COLUMN isExpired integer;");
            db.execSQL("ALTER TABLE FeedDataTable ADD COLUMN feedData text;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion12 exception");
        }
    }

    /**
     * 升级数据库表结构，DeviceInfoTable增加controlstatus字段
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion4(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // On success the method returns from inside the try. The error log after the empty
            // catch is therefore reached only when the ALTER throws.
            db.execSQL("ALTER TABLE DeviceInfoTable ADD COLUMN controlstatus integer;");
            return;
        } catch (SQLException e) {
        }
        AppLogger.error(true, TAG, "upgradeDbToVersion4 exception");
    }

    /**
     * 升级数据库表结构，ADD COLUMN onlineIcon, offlineIcon in DeviceList table
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion10(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }

        try {
            // Four ALTERs across two tables in one try, run in order. If onlineIcon already exists
            // on DeviceList, offlineIcon, uiType and uriInfo are all skipped.
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN onlineIcon NVARCHAR(32);");
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN offlineIcon NVARCHAR(32);");
            db.execSQL("ALTER TABLE DeviceProfileTable ADD COLUMN uiType NVARCHAR(32);");
            db.execSQL("ALTER TABLE DeviceProfileTable ADD COLUMN uriInfo NVARCHAR;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion10 exception");
        }
    }

    /**
     * 删除DeviceList表，重建DeviceList表,RoomInfoTable重建，HomeInfoTable重建
     * LoginInfo, IotLoginInfo changed
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion3(SQLiteDatabase db) {
        // Unlike most steps, this one has no try block. An SQLException from any drop or create
        // leaves the method uncaught, and the statements after it do not run.
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }

        // delete table
        db.execSQL("DROP TABLE IF EXISTS HomeInfoTable");
        // Every table in this group is dropped before any is recreated. All their rows are
        // discarded, InternalStorage keys included.
        db.execSQL("DROP TABLE IF EXISTS RoomInfoTable");
        db.execSQL("DROP TABLE IF EXISTS DeviceInfoTable");
        db.execSQL("DROP TABLE IF EXISTS SceneInfoTable");
        db.execSQL("DROP TABLE IF EXISTS IotLoginInfo");
        db.execSQL("DROP TABLE IF EXISTS GatewayLoginTable");
        db.execSQL("DROP TABLE IF EXISTS LoginInfo");
        db.execSQL("DROP TABLE IF EXISTS InternalStorage");
        db.execSQL("DROP TABLE IF EXISTS DeviceList");

        // create table
        db.execSQL(HomeInfoManager.CREATE_TABLE_SQL);
        // Tables are recreated from their managers' CREATE_TABLE_SQL in the same order as the
        // drops. Steps 4, 5 and later then alter DeviceInfoTable and DeviceList in the form
        // rebuilt here.
        db.execSQL(RoomInfoManager.CREATE_TABLE_SQL);
        db.execSQL(DeviceInfoManager.CREATE_TABLE_SQL);
        db.execSQL(SceneInfoManager.CREATE_TABLE_SQL);
        db.execSQL(IotLoginInfoManager.CREATE_TABLE_SQL);
        db.execSQL(GatewayLoginManager.CREATE_TABLE_SQL);
        db.execSQL(LoginInfoManager.CREATE_TABLE_SQL);
        db.execSQL(InternalStorageManger.CREATE_TABLE_SQL);
        db.execSQL(DeviceListManager.CREATE_TABLE_SQL);
    }

    /**
     * 创建插件包表
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion19(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }

        try {
            db.execSQL(PluginApkTableManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion19 exception= ");
        }
    }

    /**
     * 数据库表增加Category字段，用于筛选不同插件
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion22(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN category NVARCHAR(128);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion22 exception= ");
        }
    }

    /**
     * 创建插件包表
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion21(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // Repeats step 19's creation of the plugin package table. On an upgrade that runs both
            // steps, the result of the second create depends on that SQL, and any SQLException it
            // raises is only logged.
            db.execSQL(PluginApkTableManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion21 exception= ");
        }
    }

    /**
     * 创建插件版本表和插件信息表
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion20(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // The version table is created first. If that throws, the plugin info table is not
            // created here, and later steps that alter PluginInfoTable fail inside their own catch
            // blocks.
            db.execSQL(PluginInfoVersionTableManager.CREATE_TABLE_SQL);
            // build plugin table
            db.execSQL(PluginInfoTableManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion20 exception= ");
        }
    }

    /**
     * 创建成员信息表
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion23(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL(MemberInfoManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion23 exception= ");
        }
    }

    /**
     * 插件信息表增加启动参数、离线类名、离线参数和binderAction字段
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion24(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // Four columns go onto the same table in one try. The first one that fails, such as an
            // existing _launcherParams, stops the columns after it.
            db.execSQL("ALTER TABLE PluginInfoTable ADD COLUMN _launcherParams NVARCHAR(128);");
            db.execSQL("ALTER TABLE PluginInfoTable ADD COLUMN _offlineClassName NVARCHAR(128);");
            db.execSQL("ALTER TABLE PluginInfoTable ADD COLUMN _offlineParams NVARCHAR(128);");
            db.execSQL("ALTER TABLE PluginInfoTable ADD COLUMN _binderAction NVARCHAR(128);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion24 exception= ");
        }
    }

    /**
     * 设备列表添加蓝牙设备标签，添加蓝牙设备数据列表
     *
     * @param db 待修改的数据库
     */
    public void upgradeDbToVersion25(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }

        try {
            // The ALTER comes before the create in the same try. If btDevInfo cannot be added, the
            // BLE data table is not created by this step.
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN btDevInfo NVARCHAR(128);");
            db.execSQL(BleDataManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion25 exception= ");
        }
    }

    /**
     * 创建其他设备列表数据库表
     *
     * @param db 待修改的数据库
     */
    public void upgradeDbToVersion26(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // Creates DeviceListOther. From step 32 onward many steps alter DeviceList and
            // DeviceListOther side by side, and their second ALTER needs this table to exist.
            db.execSQL(DeviceListManager.CREATE_OTHER_DEVICE_LIST_TABLE);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion24 exception= ");
        }
    }

    /**
     * 增加HiLinkEventLogInfo表
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion27(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL(HiLinkEventLogInfoManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion27 exception= ");
        }
    }

    /**
     * 增加devCategory字段
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion28(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE IftttRuleTable ADD COLUMN devCategory NVARCHAR(256);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion28 exception= ");
        }
    }

    /**
     * 插件信息表中增加新字段， <p>
     * _accessMethods; _pluginData;
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion29(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // SQLite does not enforce the declared VARCHAR length, so values longer than 8000
            // characters are still stored in these columns.
            db.execSQL("ALTER TABLE PluginInfoTable ADD COLUMN _accessMethods VARCHAR(8000);");
            db.execSQL("ALTER TABLE PluginInfoTable ADD COLUMN _pluginData VARCHAR(8000);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion29 exception= ");
        }
    }

    /**
     * 创建DeviceVersionInfoDataTable表
     *
     * @param db 待创建表的数据库
     */
    public void upgradeDbToVersion30(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL(DeviceVersionInfoDataTableManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion30 exception= ");
        }
    }

    /**
     * 创建ExtendData表
     *
     * @param db 待创建表的数据库
     */
    public void upgradeDbToVersion31(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL(ExtendDataManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion31 exception= ");
        }
    }

    /**
     * 添加一个供多模设备设配的字段
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion32(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // Three tables are altered in one try. If DeviceList already has
            // supportMultipleVersion, neither DeviceListOther nor DeviceVersionInfoDataTable gets
            // its column here.
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN supportMultipleVersion integer;");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN supportMultipleVersion integer;");
            db.execSQL("ALTER TABLE DeviceVersionInfoDataTable ADD COLUMN matched integer;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion32 exception= ");
        }
    }

    /**
     * 添加一个供双模设备设配的字段
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion33(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // The ALTERs run DeviceList first, then DeviceListOther. A failure on DeviceList's
            // masterDevice skips all three that follow.
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN masterDevice NVARCHAR(40);");
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN slaveDevice NVARCHAR(40);");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN masterDevice NVARCHAR(40);");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN slaveDevice NVARCHAR(40);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion33 exception= ");
        }
    }

    /**
     * 添加isSupportSoftAP字段
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion34(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // Step 41 adds the same two columns again, so on an upgrade crossing both steps the
            // later ALTERs meet existing columns.
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN isSupportSoftAP integer;");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN isSupportSoftAP integer;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion34 exception= ");
        }
    }

    /**
     * 添加isShared字段
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion35(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // With default 0, existing rows read 0 instead of NULL. Because the two ALTERs share a
            // try, a failure on DeviceInfoTable also skips MemberInfoTable's isJioned.
            db.execSQL("ALTER TABLE DeviceInfoTable ADD COLUMN isShared integer default 0;");
            db.execSQL("ALTER TABLE MemberInfoTable ADD COLUMN isJioned integer default 0;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion35 exception= ");
        }
    }

    /**
     * 添加deviceSsid字段
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion36(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN deviceSsid NVARCHAR(32);");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN deviceSsid NVARCHAR(32);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion36 exception= ");
        }
    }

    /**
     * 添加platform字段
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion42(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN platform NVARCHAR(32);");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN platform NVARCHAR(32);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion42 deviceSsid exception= ");
        }
    }

    /**
     * 添加isSupportSoftAP和deviceSsid字段
     *
     * @param db 更新的数据库
     */
    public void upgradeDbToVersion41(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }

        try {
            // Repeats the columns from steps 34 and 36. When those already ran, these ALTERs hit
            // duplicate columns, and SQLite's error (an SQLException) is caught and logged.
            // Separate try blocks keep a failed isSupportSoftAP attempt from stopping the
            // deviceSsid attempt below.
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN isSupportSoftAP integer;");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN isSupportSoftAP integer;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion41 isSupportSoftAp Exception= ");
        }
        try {
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN deviceSsid NVARCHAR(32);");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN deviceSsid NVARCHAR(32);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion41 deviceSsid Exception= ");
        }
    }

    /**
     * 重建房间、家庭、设备信息表和InternalStorage表，迁移应用设置
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion40(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "db is null and return");
            return;
        }
        try {
            // Room, home and device info tables are dropped and recreated empty first. Every
            // statement in this step shares one try, so an error at any point skips everything
            // after it, the settings migration and the InternalStorage rebuild included.
            db.execSQL("DROP TABLE IF EXISTS RoomInfoTable");
            db.execSQL(RoomInfoManager.CREATE_TABLE_SQL);
            db.execSQL("DROP TABLE IF EXISTS HomeInfoTable");
            db.execSQL(HomeInfoManager.CREATE_TABLE_SQL);
            db.execSQL("DROP TABLE IF EXISTS DeviceInfoTable");
            db.execSQL(DeviceInfoManager.CREATE_TABLE_SQL);
            // 读取需要保留的配置
            Map<String, String> mapValues = getConfigInfo(db);
            // mapValues was read before InternalStorage is dropped below; read after the drop, it
            // would find nothing to carry over. The new settings always get rec_push_ad_agreement
            // true, plus the two click flags taken from the old values.
            Map<String, Object> newAppSettings = ListUtils.newHashMap();
            newAppSettings.put(REC_PUSH_AD_AGREEMENT, true);
            // getBooleanValue turns the old text into a flag: "true" in any letter case gives
            // true, while a missing, empty or other value gives false.
            newAppSettings.put(DEV_SCENSE_CLICK_SOUND, getBooleanValue(mapValues, DEV_SCENSE_CLICK_SOUND));
            newAppSettings.put(DEV_SCENSE_CLICK_VIBRATE, getBooleanValue(mapValues, DEV_SCENSE_CLICK_VIBRATE));
            // fastjson serializes the map into one JSON object string. For example, an old sound
            // value "true" and no vibrate value give true for sound, false for vibrate and true
            // for the push agreement.
            PreferenceUtil.putString(APP_SETTINGS, JSON.toJSONString(newAppSettings));
            PreferenceUtil.putString(UPDATE_SETTING_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
            // Dropping and recreating InternalStorage removes every old key. Only the five rows
            // inserted below survive the step.
            db.execSQL(SQL_DROP_TABLE + INTERNAL_STORAGE);
            db.execSQL(InternalStorageManger.CREATE_TABLE_SQL);
            // Each insert writes a key and its carried value. A key getConfigInfo did not find
            // gets a null value, because getContentValues puts the null from the map lookup.
            // SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing, and
            // that value is not checked.
            db.insert(INTERNAL_STORAGE, null, getContentValues(CLOUD_ACCOUNT_LOGIN_STATUS, mapValues));

            db.insert(INTERNAL_STORAGE, null, getContentValues("last_id", mapValues));

            db.insert(INTERNAL_STORAGE, null, getContentValues(CLOUD_ACCOUNT_PRE_CHECKED, mapValues));
            db.insert(INTERNAL_STORAGE, null, getContentValues("hw_account_state", mapValues));
            db.insert(INTERNAL_STORAGE, null, getContentValues("ske", mapValues));

            // The local control table is created only when the build has the localControl feature
            // at upgrade time. Otherwise this step never creates it.
            if (CustCommUtil.isFeatureEnabled("localControl")) {
                // 本地控制表
                db.execSQL(DeviceLocalControlTableManager.CREATE_TABLE_SQL);
            }
            // These ALTERs come last in the shared try, so iconNew is added only when every
            // earlier statement in the step succeeded.
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN iconNew NVARCHAR(32);");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN iconNew NVARCHAR(32);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion40 exception= ");
        }
    }

    /**
     * DeviceProfileTable增加voiceControl字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion44(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE DeviceProfileTable ADD COLUMN voiceControl integer;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion44 exception= ");
        }
    }

    /**
     * 添加devicePin字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion45(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN devicePin integer;");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN devicePin integer;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion45 exception");
        }
    }

    /**
     * 添加language字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion46(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN language text;");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN language text;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion46 exception");
        }
    }

    /**
     * 添加knowledgeId字段，创建第三方设备表
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion49(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // The knowledgeId columns have their own try. A failure there does not stop the
            // third-party table creation below.
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN knowledgeId integer;");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN knowledgeId integer;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion49 exception");
        }
        try {
            // The third-party table exists only when the thirdDevice feature is on. Steps 52, 56,
            // 89, 103, 109 and 126 test the same flag before touching that table, so with the flag
            // off none of them changes it.
            if (CustCommUtil.isFeatureEnabled("thirdDevice")) {
                AppLogger.info(true, TAG, "upgradeDbToVersion49 ThirdPartyInfo");
                db.execSQL(ThirdPartyInfoTableManager.getCreateSql());
            }
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion49 ThirdPartyInfo Exception");
        }
    }

    /**
     * 增加darkMode字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion69(SQLiteDatabase db) {
        // Produces "ALTER TABLE DeviceList ADD COLUMN darkMode text;" and then the same statement
        // for DeviceListOther. addColumnForUpdateDb stops at the first SQLException, so if
        // DeviceList fails, DeviceListOther is not tried.
        addTextColumnForUpdateDb(db, "darkMode", new String[]{"DeviceList", "DeviceListOther"});
    }

    /**
     * 升级数据库表结构，增加domain解析表
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion70(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL(DomainTableManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersionSixtyNine alter fail");
        }
    }

    /**
     * 增加wifiCapacity字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion71(SQLiteDatabase db) {
        // wifiCapacity is added to DeviceList only, unlike darkMode in step 69, which covers both
        // device list tables.
        addTextColumnForUpdateDb(db, "wifiCapacity", new String[]{"DeviceList"});
    }

    /**
     * 增加设备小类字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion72(SQLiteDatabase db) {
        addTextColumnForUpdateDb(db, "subcategory", new String[]{"DeviceList", "DeviceListOther"});
    }

    /**
     * 增加netConfigType字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion73(SQLiteDatabase db) {
        addTextColumnForUpdateDb(db, "netConfigType", new String[]{"DeviceList"});
    }

    /**
     * 升级数据库表结构，添加notShow字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion74(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN notShow integer;");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN notShow integer;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion74 exception");
        }
    }

    /**
     * ProfileTable添加offeringCode字段
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion75(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE DeviceProfileTable ADD COLUMN offeringCode NVARCHAR(32);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion75 exception");
        }
    }

    /**
     * 添加DevicePinTable
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion76(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL(DevicePinTableManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion76 exception");
        }
    }

    /**
     * 数据库DeviceList表、DeviceListOther表添加uiTpye字段
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion77(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // Here DeviceList and DeviceListOther get uiType. DeviceProfileTable got its own
            // uiType column in step 10.
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN uiType NVARCHAR(32);");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN uiType NVARCHAR(32);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion77 device uitype exception");
        }
    }

    /**
     * RuleInfoTable table add clumn rulename
     * @param db 数据库
     */
    public void upgradeDbToVersion78(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE RuleInfoTable ADD COLUMN rulename NVARCHAR(128);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion78 exception");
        }
    }

    /**
     * 升级数据表结构 增加homeCenter字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion79(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion79");
        // Builds "ALTER TABLE DeviceList ADD COLUMN homeCenter integer;" and then the same for
        // DeviceListOther. Existing rows read NULL in both.
        addColumnForUpdateDb(db, "homeCenter", " integer;", new String[]{"DeviceList", "DeviceListOther"});
    }

    /**
     * 升级数据表结构 增加groupId字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion80(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion80");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE DeviceInfoTable ADD COLUMN groupId NVARCHAR(64);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion80 exception");
        }
    }

    /**
     * 添加refreshToken字段
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion81(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion81");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE HmsLoginInfo ADD COLUMN refreshToken NVARCHAR(256);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion81 exception");
        }
    }

    /**
     * 插件灰度规则信息表中增加新字段， <p>
     * _pluginGreyRule;
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion82(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE PluginInfoTable ADD COLUMN _pluginGreyRule NVARCHAR(128);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion81 exception ");
        }
    }

    /**
     * DeviceProfileTable增加allowToDetail字段
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion83(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion83");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE DeviceProfileTable ADD COLUMN allowToDetail integer;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion83 exception");
        }
    }

    /**
     * 创建插件配置表
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion84(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL(PluginConfigTableManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion84 exception");
        }
    }



    /**
     * 升级数据库表结构，增加IFTTT类型字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion85(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion85");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // addColumnForUpdateDb catches its own SQLException, so this catch covers only the two
            // table creations. If either create throws, supportDeviceIfttt is not added by this
            // step.
            db.execSQL(DeviceIftttManager.CREATE_TABLE_SQL);
            db.execSQL(DeviceRuleInfoManager.CREATE_TABLE_SQL);
            addColumnForUpdateDb(db, "supportDeviceIfttt", " integer;", new String[]{"DeviceList", "DeviceListOther"});
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion85 exception");
        }
    }

    /**
     * descript : 升级数据表结构 增加upgradeDialog字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion86(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion86");
        // Adds a single integer column to DeviceProfileTable through the shared helper, which logs
        // and returns on a null db.
        addColumnForUpdateDb(db, "upgradeDialog", " integer;", new String[]{"DeviceProfileTable"});
    }

    /**
     * 设备支持离线控制
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion87(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion87");
        addColumnForUpdateDb(db, "supportOfflineControl", " integer;", new String[]{"DeviceProfileTable"});
    }

    /**
     * DeviceInfoTable增加localDeviceType字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion88(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion88");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE DeviceInfoTable ADD COLUMN localDeviceType NVARCHAR(64);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion88 exception");
        }
    }

    /**
     * 添加thridPartyInfoTable字段
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion89(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion89");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        // When thirdDevice is off, this step only logs. The ALTER statement itself comes from
        // ThirdPartyInfoTableManager.
        if (CustCommUtil.isFeatureEnabled("thirdDevice")) {
            try {
                db.execSQL(ThirdPartyInfoTableManager.getAddColumnAppPackageNameSql());
            } catch (SQLException e) {
                AppLogger.error(true, TAG, "upgradeDbToVersion89 failed");
            }
        }
    }

    /**
     * 插件虚拟机信息表中增加新字段， <p>
     * _virtualMachineDigits;
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion90(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion90");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE PluginInfoTable ADD COLUMN _virtualMachineDigits integer;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion90 exception");
        }
    }

    /**
     * 添加supportGroup字段支持分组状态
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion91(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion91");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // supportGroup is added to DeviceList only; DeviceListOther does not get it in this
            // step.
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN supportGroup NVARCHAR(40);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion91 exception");
        }
    }

    /**
     * 添加SubProdIdList字段
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion92(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion92");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // Each table has its own try. A duplicate subProdIdList on DeviceList does not stop
            // the DeviceListOther ALTER below.
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN subProdIdList NVARCHAR(128);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "DeviceListTable upgradeDbToVersion92 exception");
        }

        try {
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN subProdIdList NVARCHAR(128);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "DeviceListOtherTable upgradeDbToVersion92 exception");
        }
    }

    /**
     * 创建BannnerConfig表
     *
     * @param db 数据库
     */
    public void upgradeDbToVersion93(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion93");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }

        try {
            db.execSQL(BannnerConfigManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion93 exception");
        }
    }

    /**
     * 创建设备分组数据库表
     *
     * @param db 待修改的数据库
     */
    public void upgradeDbToVersion94(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion94");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // Group info, member and device tables are created in that order in one try, so a
            // failure skips those after it. Step 99 later alters GroupDeviceTable and needs it to
            // exist.
            db.execSQL(GroupInfoTableManager.CREATE_TABLE_SQL);
            db.execSQL(GroupMemberTableManager.CREATE_TABLE_SQL);
            db.execSQL(GroupDeviceTableManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion94 exception");
        }
    }

    /**
     * 创建能力点的数据库信息
     *
     * @param db 待修改的数据库
     */
    public void upgradeDbToVersion95(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion95");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL(ProductAbilityManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion95 exception");
        }
    }

    /**
     * 存储社交开放和连接情况存储到数据库中
     *
     * @param db 数据库
     */
    public void upgradeDbToVersion96(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion96");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL(SocialBindManager.CREATE_TABLE_SQL);
            db.execSQL(SocialSwitchManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion96 exception");
        }
    }

    /**
     * 增加homeType字段
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion97(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion97");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE DeviceInfoTable ADD COLUMN homeType NVARCHAR(64);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion97 exception");
        }
    }

    /**
     * 创建积分商城表，增加supportHagAbility字段，清空设备版本信息
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion98(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion98");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }

        // 创建积分商城数据表
        try {
            // The score award table has its own try. A failure there still lets the column add and
            // the version info clear below run.
            db.execSQL(ScoreAwardManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion98 Exception ScoreAwardManager");
        }

        // DeviceProfileTable增加supportHagAbility字段
        addColumnForUpdateDb(db, "supportHagAbility", " integer;", new String[]{"DeviceProfileTable"});
        // clear runs on a fresh manager and is not passed db, so it acts through whatever database
        // access that manager has of its own. Nothing in this step catches an exception it throws.
        new DeviceVersionInfoDataTableManager().clear();
    }

    /**
     * 增加deviceGroupId字段
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion99(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion99");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // Relies on GroupDeviceTable from step 94. If that table is absent, the ALTER throws
            // and is only logged.
            db.execSQL("ALTER TABLE GroupDeviceTable ADD COLUMN deviceGroupId NVARCHAR(128);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion99 exception");
        }
    }

    /**
     * 增加HouseAiSceneConfigTable
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion100(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion100");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL(HouseAiSceneManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion100 Exception HouseAiSceneManager");
        }
    }

    /**
     * 重建HouseAiSceneConfigTable
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion101(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion101");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // Dropping and recreating discards any rows saved since step 100. An upgrade that
            // crosses both steps creates the table twice, with the drop in between.
            db.execSQL("DROP TABLE IF EXISTS HouseAiSceneConfigTable");
            db.execSQL(HouseAiSceneManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion101 Exception HouseAiSceneManager");
        }
    }

    /**
     * 增加配网能力标签
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion102(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion102");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }

        // configCapability is added to each device list table in its own try, so a failure on one
        // does not block the other.
        try {
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN configCapability NVARCHAR(128);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "DeviceListTable upgradeDbToVersion102 exception");
        }

        try {
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN configCapability NVARCHAR(128);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "DeviceListOtherTable upgradeDbToVersion102 exception");
        }
    }

    /**
     * 增加thridPartyInfoTable的应用签名和翻转开关字段
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion103(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion103");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        // Both ALTERs share one try. If the signature column cannot be added, the flip-enabled
        // column is not added either.
        if (CustCommUtil.isFeatureEnabled("thirdDevice")) {
            try {
                db.execSQL(ThirdPartyInfoTableManager.getAddColumnAppSignatureSql());
                db.execSQL(ThirdPartyInfoTableManager.getAddColumnAppFlipEnabledSql());
            } catch (SQLException e) {
                AppLogger.error(true, TAG, "upgradeDbToVersion103 failed");
            }
        }
    }

    /**
     * 删除DeviceInfoListVersionCode键
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion104(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion104");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        // No try here, so an SQLException from this delete leaves the step. The bound key deletes
        // only an exact match, and when no row has this key nothing is deleted.
        db.delete(INTERNAL_STORAGE, COLUMN_KEY + SQL_ASSIGN,
            new String[] {"DeviceInfoListVersionCode"});
    }

    /**
     * DeviceProfileProvider 表添加supportHiCall字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion105(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion105");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE DeviceProfileTable ADD COLUMN supportHiCall integer;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion105 exception");
        }
    }

    /**
     * DeviceProfileTable添加supportStereo、deviceBluetoothName、independentSurvey、saleInfoVersion字段
     *
     * @param db 待数据库
     */
    public void upgradeDbToVersion106(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion106");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }

        // add with ex: ALTER TABLE USER ADD COLUMN USER_NAME VARCHAR(255)
        List<String> nameList =
            new ArrayList<>(Arrays.asList(
                "supportStereo",
                "deviceBluetoothName",
                "independentSurvey",
                "saleInfoVersion"));

        // typeList is paired with nameList by index: entry i of one supplies the type for entry i
        // of the other. Both lists must keep the same length and order. Each type carries its own
        // leading space and closing semicolon.
        List<String> typeList =
            new ArrayList<>(Arrays.asList(" NVARCHAR;", " NVARCHAR(32);", " integer;", " NVARCHAR(32);"));

        try {
            // Builds, for example at i = 1, "ALTER TABLE DeviceProfileTable ADD COLUMN
            // deviceBluetoothName NVARCHAR(32);". The loop sits in one try, so the first column
            // that fails stops the rest.
            for (int i = 0; i < nameList.size(); i++) {
                String sql = "ALTER TABLE DeviceProfileTable ADD COLUMN "
                    + nameList.get(i) + typeList.get(i);
                db.execSQL(sql);
            }
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion106 exception");
        }
    }

    /**
     * 插件表增加字段，DeviceProfileTable添加pluginTag字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion107(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion107");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }

        // add with ex: ALTER TABLE USER ADD COLUMN USER_NAME VARCHAR(255)

        // 以下每一项对应插件表的一个字段
        List<String> pluginTableFieldName = new ArrayList<>(
            Arrays.asList(
                "_pluginSize",
                "_pluginIconUrl",
                "_appMarketName",
                "_versionName",
                "_newFeatures"
                ));

        // 以下每一项对应插件表的一个字段类型
        List<String> pluginTableFieldType = new ArrayList<>(
            Arrays.asList(
                "long;",   // packageSize,
                "NVARCHAR(128);",    // iconUrl,
                "NVARCHAR(128);",    // appMarketName
                "NVARCHAR(64);",    // appVersionName
                "NVARCHAR(512);"
            )
        );

        try {
            // The builder inserts a space before the type, so i = 0 gives "ALTER TABLE
            // PluginInfoTable ADD COLUMN _pluginSize long;". Under SQLite's affinity rules the
            // type name long gets NUMERIC affinity. The first failing column stops the loop.
            for (int i = 0; i < pluginTableFieldName.size(); i++) {
                StringBuilder sql = new StringBuilder();
                sql.append("ALTER TABLE ")
                    .append("PluginInfoTable")
                    .append(" ADD COLUMN ")
                    .append(pluginTableFieldName.get(i))
                    .append(" ")
                    .append(pluginTableFieldType.get(i));
                db.execSQL(sql.toString());
            }
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion107 exception");
        }

        // pluginTag has its own try, so DeviceProfileTable gets it even when one of the plugin
        // table columns above fails.
        try {
            String sql2 = "ALTER TABLE DeviceProfileTable ADD COLUMN pluginTag NVARCHAR(128);";
            db.execSQL(sql2);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion107-2 exception");
        }
    }

    /**
     * MemberInfoTable表添加shareDevNum字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion108(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion108");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }

        try {
            db.execSQL("ALTER TABLE MemberInfoTable ADD COLUMN shareDevNum integer;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion108 exception");
        }
    }

    /**
     * 增加thridPartyInfoTable的电话号码字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion109(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion89");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        if (CustCommUtil.isFeatureEnabled("thirdDevice")) {
            try {
                db.execSQL(ThirdPartyInfoTableManager.getAddColumnThirdPhoneNumber());
            } catch (SQLException e) {
                AppLogger.error(true, TAG, "upgradeDbToVersion89 failed");
            }
        }
    }

    /**
     * 积分商城表增加字段，重建RoomInfoTable
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion111(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion111");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // The three ALTERs on the score award table come first in the shared try. If any of
            // them throws, RoomInfoTable is neither dropped nor recreated. When they succeed,
            // RoomInfoTable is emptied and recreated from its manager's SQL.
            db.execSQL(ScoreAwardManager.getAddColumnProdSql());
            db.execSQL(ScoreAwardManager.getAddColumnProdNameSql());
            db.execSQL(ScoreAwardManager.getAddColumnDescSql());
            db.execSQL("DROP TABLE IF EXISTS RoomInfoTable");
            db.execSQL(RoomInfoManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion111 Exception ScoreAwardManager");
        }
    }

    /**
     * 创建能力表
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion112(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion112");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL(AbilityDbManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion112 exception");
        }
    }

    /**
     * HmsLoginInfo添加refreshTokenTime字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion113(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion113");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // The long type name gives the column NUMERIC affinity in SQLite. Existing rows read
            // NULL.
            db.execSQL("ALTER TABLE HmsLoginInfo ADD COLUMN refreshTokenTime long;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion113 exception");
        }
    }

    /**
     * 增加supportEncyclopedia字段，删除DeviceInfoListVersionCode键
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion114(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion114");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        // supportEncyclopedia is tried on each device list table in its own try.
        try {
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN supportEncyclopedia NVARCHAR(128);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "DeviceListTable upgradeDbToVersion114 exception");
        }
        try {
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN supportEncyclopedia NVARCHAR(128);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "DeviceListOtherTable upgradeDbToVersion114 exception");
        }
        // This delete is outside every try. Whatever the ALTERs above did, the version code key is
        // removed, and an SQLException from the delete leaves the step uncaught.
        db.delete(INTERNAL_STORAGE, COLUMN_KEY + SQL_ASSIGN, new String[] {"DeviceInfoListVersionCode"});
    }

    /**
     * HomeInfoTable添加merged和mergeInfo字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion115(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion115");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // In SQLite a declared BOOLEAN gets NUMERIC affinity. Both ALTERs share a try, so a
            // failure on merged also skips mergeInfo.
            db.execSQL("ALTER TABLE HomeInfoTable ADD COLUMN merged BOOLEAN default false;");
            db.execSQL("ALTER TABLE HomeInfoTable ADD COLUMN mergeInfo NVARCHAR(512);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion115 exception");
        }
    }

    /**
     * 增加sku字段，创建家庭成员表
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion116(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion116");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN sku NVARCHAR(40);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion116 exception");
        }
        // The DeviceListOther ALTER and the house member table creation share a try. A duplicate
        // sku column on DeviceListOther therefore also skips creating that table.
        try {
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN sku NVARCHAR(40);");
            db.execSQL(HouseMemberTableManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion116 other exception");
        }
    }

    /**
     * 增加walletPassTypeId字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion117(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion117");
        // Adds a text column named walletPassTypeId to both device list tables via
        // addTextColumnForUpdateDb. The second is skipped if the first fails.
        addTextColumnForUpdateDb(db, "walletPassTypeId", new String[]{"DeviceList", "DeviceListOther"});
    }

    /**
     * HomeInfoTable添加summary字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion118(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion118");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE HomeInfoTable ADD COLUMN summary NVARCHAR(512);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion118 exception");
        }
    }

    /**
     * DeviceInfoTable添加devTags字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion119(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion119");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE DeviceInfoTable ADD COLUMN devTags NVARCHAR(1024);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion119 exception");
        }
    }

    /**
     * DeviceProfileTable添加authInfo字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion120(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion119");
        // " NVARCHAR;" is the type text passed in. The helper turns it into "ALTER TABLE
        // DeviceProfileTable ADD COLUMN authInfo NVARCHAR;".
        addColumnForUpdateDb(db, "authInfo", " NVARCHAR;", new String[]{"DeviceProfileTable"});
    }

    /**
     * HomeInfoTable添加homeType字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion121(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion121");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE HomeInfoTable ADD COLUMN homeType NVARCHAR(128);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion121 exception");
        }
    }

    /**
     * 插件信息表添加_accessProperties字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion122(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion122");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE PluginInfoTable ADD COLUMN _accessProperties VARCHAR(1024);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion122 exception");
        }
    }

    /**
     * 从插件信息表中移除com.huawei.smartaudioplugin.jar对应的记录
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion123(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion123");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        // Reads every plugin row into column maps with query, then converts them to table objects.
        // The table is rewritten only if at least one row must go.
        List<Map<String, Object>> pluginList = query(db, "PluginInfoTable", PluginInfoTableManager.getCloneColumns(),
            null, null);
        List<PluginInfoTable> pluginTables = PluginInfoTableManager.getInstance().convertToTable(pluginList);
        // A null or empty conversion result leaves the table untouched.
        if (pluginTables != null && !pluginTables.isEmpty()) {
            List<ContentValues> contents = new ArrayList<>(10);
            for (PluginInfoTable pluginTable : pluginTables) {
                // Rows that convert to null are dropped together with the excluded file name. All
                // other rows keep their read order.
                if (pluginTable != null
                    && !TextUtils.equals(pluginTable.getFileName(), "com.huawei.smartaudioplugin.jar")) {
                    contents.add(PluginInfoTableManager.getInstance().getContentValues(pluginTable));
                }
            }
            // Equal sizes mean nothing was filtered out, so the step returns without writing. For
            // example, 5 rows with one entry for the excluded jar give 4 contents and a rewrite,
            // while 5 rows without it give 5 and an early return.
            if (pluginTables.size() == contents.size()) {
                return;
            }
            // The table is emptied and the kept rows are written back in one batchInsert
            // transaction. The delete itself has already taken effect before that transaction
            // opens.
            delete(db, "PluginInfoTable", null, null);
            batchInsert(db, "PluginInfoTable", contents);
        }
    }

    /**
     * DeviceProfileTable添加supportDevType字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion124(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion124");
        // Adds supportDevType as NVARCHAR to DeviceProfileTable; the helper logs and returns on a
        // null db.
        addColumnForUpdateDb(db, "supportDevType", " NVARCHAR;", new String[]{"DeviceProfileTable"});
    }

    /**
     * 插件信息表添加_securityBinderAction字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion125(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion122");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE PluginInfoTable ADD COLUMN _securityBinderAction NVARCHAR(128);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion125 exception");
        }
    }

    /**
     * 增加thridPartyInfoTable的事件类型字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion126(SQLiteDatabase db) {
        AppLogger.info(true, TAG, "upgradeDbToVersion126");
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        // Only with thirdDevice on is the event type column added. With it off, the step logs and
        // does nothing.
        if (CustCommUtil.isFeatureEnabled("thirdDevice")) {
            try {
                db.execSQL(ThirdPartyInfoTableManager.getAddColumnEventType());
            } catch (SQLException e) {
                AppLogger.error(true, TAG, "upgradeDbToVersion126 failed");
            }
        }
    }

    /**
     * 商城抽奖功能
     *
     * @param db the SQLiteDatabase
     */
    public void upgradeDbToVersion50(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // Five lottery tables are created in one try, stopping at the first failure. Steps 55
            // and 57 later alter LotteryConfigTable and LotteryActivityTable by name.
            db.execSQL(LotteryActivityManager.CREATE_TABLE_SQL);
            db.execSQL(LotteryInfoManager.CREATE_TABLE_SQL);
            db.execSQL(LotteryWinnerManager.CREATE_TABLE_SQL);
            db.execSQL(LotteryTaskManager.CREATE_TABLE_SQL);
            db.execSQL(LotteryConfigManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersionFifty exception");
        }
    }

    /**
     * 数据库表增加manualLanguage字段
     *
     * @param db the SQLiteDatabase
     */
    public void upgradeDbToVersion51(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN manualLanguage text;");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN manualLanguage text;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion51 exception");
        }
    }

    /**
     * 表增加第三方设备表
     *
     * @param db the SQLiteDatabase
     */
    public void upgradeDbToVersion52(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // Repeats step 49's gated creation of the third-party table. On an upgrade crossing
            // both, the result of the second create depends on that SQL, and an SQLException is
            // only logged.
            if (CustCommUtil.isFeatureEnabled("thirdDevice")) {
                AppLogger.info(true, TAG, "upgradeDbToVersion52, ThirdPartyInfo");
                db.execSQL(ThirdPartyInfoTableManager.getCreateSql());
            }
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion52 thirdPartyInfo exception");
        }
    }

    /**
     * 消息中心消息列表和详情信息列表修改，增加消息列表表和消息详情表
     *
     * @param db the SQLiteDatabase
     */
    public void upgradeDbToVersion53(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // The list table is created before the detail table. Steps 54 and 67 later add summary
            // and body to MessageCenterListInfoTable.
            db.execSQL(MessageCenterListInfoTableManager.CREATE_TABLE_SQL);
            db.execSQL(MessageCenterDetailInfoTableManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion53 exception");
        }
    }

    /**
     * 在消息中心列表表里新建一列
     *
     * @param db the SQLiteDatabase
     */
    public void upgradeDbToVersion54(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE MessageCenterListInfoTable ADD COLUMN summary nvarchar(1024);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion54 failed");
        }
    }

    /**
     * 抽奖活动增加分享卡片有关字段
     *
     * @param db the SQLiteDatabase
     */
    public void upgradeDbToVersion55(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            db.execSQL("ALTER TABLE LotteryConfigTable ADD COLUMN shareCardInfo nvarchar(1024);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion55 failed");
        }
    }

    /**
     * 升级数据库表结构，增加第三方设备appLogo字段
     *
     * @param db the SQLiteDatabase
     */
    public void upgradeDbToVersion56(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        if (CustCommUtil.isFeatureEnabled("thirdDevice")) {
            try {
                db.execSQL(ThirdPartyInfoTableManager.getAddColumnAppLogoSql());
            } catch (SQLException e) {
                AppLogger.error(true, TAG, "upgradeDbToVersion56 failed");
            }
        }
    }

    /**
     * 新用户签到功能
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion57(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }

        // The daily sign table is created first, then two daily draw counters with default 0 are
        // added to LotteryActivityTable. If the create throws, both ALTERs are skipped. Step 59
        // creates the daily sign table again.
        try {

            // 签到任务表
            db.execSQL(DailySignInfoManager.CREATE_TABLE_SQL);

            // 签到抽奖 每日任务有抽奖次数上限
            db.execSQL("ALTER TABLE LotteryActivityTable ADD COLUMN maxDayDrawCount integer default 0;");

            // 签到抽奖 每日已抽奖次数
            db.execSQL("ALTER TABLE LotteryActivityTable ADD COLUMN dayDrawnCount integer default 0;");

        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion57 exception");
        }
    }

    /**
     * InternalStorage中写入需要提示名称修改的标记
     *
     * @param db the SQLiteDatabase
     */
    public void upgradeDbToVersion58(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // Stores the flag as the text "true" under need_notify_name_change. db.insert signals
            // a failed row by returning -1, which is not checked here.
            ContentValues values = new ContentValues();
            values.put(COLUMN_KEY, "need_notify_name_change");
            values.put(COLUMN_VALUE, "true");
            db.insert(INTERNAL_STORAGE, null, values);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion58 failed");
        }
    }

    /**
     * 创建签到任务表
     *
     * @param db the SQLiteDatabase
     */
    public void upgradeDbToVersion59(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        // Same daily sign table creation as in step 57. An SQLException from it is only logged.
        try {
            // 签到任务表
            db.execSQL(DailySignInfoManager.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion59 failed");
        }
    }

    /**
     * 每日签到增加多语言
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion61(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        // DailySignId gets default 0 so that existing rows read 0. If that ALTER fails, ImageUrlEn
        // is not added.
        try {
            // 每日签到表增加签到ID
            db.execSQL("ALTER TABLE DailySignTable ADD COLUMN DailySignId integer default 0;");

            // 每日签到表增加图片英文地址
            db.execSQL("ALTER TABLE DailySignTable ADD COLUMN ImageUrlEn nvarchar(1024);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion61 failed");
        }
    }

    /**
     * 智能联动新增数据库表
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion62(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        // Repeats step 8's two creates and its prodIdList column, but in separate tries here. A
        // failed create no longer stops the ALTER, and a duplicate column only logs.
        try {
            AppLogger.info(true, TAG, "upgradeDbToVersion62 create");

            // 智能联动推荐设备列表
            db.execSQL(IftttRuleManager.CREATE_TABLE_SQL);

            // 智能联动推荐新增版本表
            db.execSQL(DeviceVersionProvider.CREATE_TABLE_SQL);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion62 create fail");
        }

        try {
            AppLogger.info(true, TAG, "upgradeDbToVersion62 alter");

            db.execSQL("ALTER TABLE DeviceList ADD COLUMN prodIdList NVARCHAR(128);");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion62 alter fail");
        }
    }

    /**
     * add column with ex: ALTER TABLE USER ADD COLUMN USER_NAME VARCHAR(255)
     *
     * @param db            待数据库
     * @param columnKey     要添加列key
     * @param columnName    要添加列的类型
     * @param tables        表名称集合
     */
    private void addColumnForUpdateDb(SQLiteDatabase db, String columnKey, String columnName, String[] tables) {
        // columnName carries the full type text, including its leading space and closing
        // semicolon, e.g. " integer default 0;". A null db, an empty key, an empty type or a null
        // array ends the call with a warning. Empty table names inside the array are skipped one
        // by one.
        if (db == null || TextUtils.isEmpty(columnKey) || TextUtils.isEmpty(columnName) || tables == null) {
            AppLogger.warn(true, TAG, "input null");
            return;
        }

        try {
            for (String tableName : tables) {
                if (TextUtils.isEmpty(tableName)) {
                    continue;
                }

                StringBuilder sql = new StringBuilder();
                // Builds for example "ALTER TABLE DeviceList ADD COLUMN darkMode text;". The loop
                // sits in one try, so the first table that throws stops the tables after it in the
                // array.
                sql.append("ALTER TABLE ").append(tableName).append(" ADD COLUMN ").append(columnKey)
                    .append(columnName);
                db.execSQL(sql.toString());
            }
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "SQLException");
        }
    }

    /**
     * 添加text类型的列
     *
     * @param db        待数据库
     * @param columnKey 要添加列key
     * @param tables    表名称集合
     */
    private void addTextColumnForUpdateDb(SQLiteDatabase db, String columnKey, String[] tables) {
        // Fixes the type text to " text;" for the shared helper, which then gives the column TEXT
        // affinity and NULL in existing rows.
        addColumnForUpdateDb(db, columnKey, " text;", tables);
    }

    /**
     * 在一个事务中批量插入数据
     *
     * @param db         数据库
     * @param tableName  表名
     * @param valuesList 待插入的数据
     * @return 最后一次插入的行号，异常时返回-1
     */
    private long batchInsert(SQLiteDatabase db, String tableName, List<ContentValues> valuesList) {
        long result;
        try {
            // Opens a transaction so that all rows are committed together. endTransaction in
            // finally commits only if setTransactionSuccessful was reached; otherwise every insert
            // in the batch is rolled back.
            db.beginTransaction();
            // With a null or empty list no insert runs, and the method returns 0 after committing
            // an empty transaction.
            result = 0L;
            if (valuesList != null) {
                int size = valuesList.size();
                for (int i = 0; i < size; i++) {
                    // result keeps the row id from the last insert only. A row that fails inside
                    // insert yields -1 without throwing, and a later successful row then
                    // overwrites that -1.
                    result = db.insert(tableName, null, valuesList.get(i));
                }
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            // An SQLException skips setTransactionSuccessful, so the batch is rolled back and -1
            // is returned.
            result = INVALID_COUNT;
            AppLogger.error(true, TAG, " batchInsert got SQLException ");
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }
        return result;
    }

    /**
     * 删除数据
     *
     * @param db          数据库
     * @param tableName   表名
     * @param whereClause 条件
     * @param whereArgs   条件参数
     * @return 删除的行数，异常时返回-1
     */
    private int delete(SQLiteDatabase db, String tableName, String whereClause, String[] whereArgs) {
        try {
            // Returns the number of deleted rows. A null whereClause, as passed by the data-moving
            // steps, deletes every row of the table.
            return db.delete(tableName, whereClause, whereArgs);
        } catch (SQLException e) {
            AppLogger.error(true, TAG, " delete got SQLException ");
            return INVALID_COUNT;
        }
    }

    /**
     * 查询数据，每行转换为列名到值的映射
     *
     * @param db            数据库
     * @param tableName     表名
     * @param columns       查询的列
     * @param selection     条件
     * @param selectionArgs 条件参数
     * @return 查询结果
     */
    private List<Map<String, Object>> query(SQLiteDatabase db, String tableName, String[] columns, String selection,
        String[] selectionArgs) {
        // Collects every row as a map from column name to value. When the query throws, the result
        // is empty, or holds the rows read before the error.
        List<Map<String, Object>> resultList = new ArrayList<>(10);
        Cursor cursor = null;
        try {
            // Selection, grouping, having and order are not set here, so rows come back in
            // SQLite's default order.
            cursor = db.query(tableName, columns, selection, selectionArgs, null, null, null);
            int columnCount = cursor.getColumnCount();
            while (cursor.moveToNext()) {
                Map<String, Object> rowMap = new HashMap<>(10);
                for (int i = 0; i < columnCount; i++) {
                    Object value;
                    // Integer cells become Long and float cells become Float, which narrows
                    // SQLite's double. Every other cell is read with getString, so a NULL cell
                    // comes back as null.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            value = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            value = cursor.getFloat(i);
                            break;
                        default:
                            value = cursor.getString(i);
                            break;
                    }
                    rowMap.put(cursor.getColumnName(i), value);
                }
                resultList.add(rowMap);
            }
        } catch (SQLException e) {
            AppLogger.error(true, TAG, " query got SQLException ");
        } finally {
            // The cursor is closed on both the normal and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return resultList;
    }

    /**
     * 读取InternalStorage中需要保留的配置
     *
     * @param db 数据库
     * @return 配置映射
     */
    private Map<String, String> getConfigInfo(SQLiteDatabase db) {
        Map<String, String> configMap = new HashMap<>(DEFAULT_SIZE);
        Cursor cursor = null;
        try {
            // Asks for key then value, matching INTERNAL_STORAGE_KEY_INDEX and
            // INTERNAL_STORAGE_VALUE_INDEX. Every InternalStorage row is read, and rows that match
            // no branch are only logged.
            cursor = db.query(INTERNAL_STORAGE, new String[]{COLUMN_KEY, COLUMN_VALUE}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                String key = cursor.getString(INTERNAL_STORAGE_KEY_INDEX);
                // Branch order decides which entry a key lands in: the two click keys need an
                // exact match, the others a substring match. The first branch that matches wins,
                // so a key containing both device_order_ids and login_status is stored only as
                // device_order_ids.
                if (CLICK_SOUND_NEW.equals(key)) {
                    configMap.put(DEV_SCENSE_CLICK_SOUND, cursor.getString(INTERNAL_STORAGE_VALUE_INDEX));
                } else if (CLICK_VIBRATE_NEW.equals(key)) {
                    configMap.put(DEV_SCENSE_CLICK_VIBRATE, cursor.getString(INTERNAL_STORAGE_VALUE_INDEX));
                } else if (key.contains(DEVICE_ORDER_IDS)) {
                    configMap.put(DEVICE_ORDER_IDS, cursor.getString(INTERNAL_STORAGE_VALUE_INDEX));
                } else if (key.contains(CLOUD_ACCOUNT_LOGIN_STATUS)) {
                    configMap.put(CLOUD_ACCOUNT_LOGIN_STATUS, cursor.getString(INTERNAL_STORAGE_VALUE_INDEX));
                } else if (key.contains("last_id")) {
                    configMap.put("last_id", cursor.getString(INTERNAL_STORAGE_VALUE_INDEX));
                } else if (key.contains(CLOUD_ACCOUNT_PRE_CHECKED)) {
                    configMap.put(CLOUD_ACCOUNT_PRE_CHECKED, cursor.getString(INTERNAL_STORAGE_VALUE_INDEX));
                } else if (key.contains("hw_account_state")) {
                    configMap.put("hw_account_state", cursor.getString(INTERNAL_STORAGE_VALUE_INDEX));
                } else if (key.contains("ske")) {
                    configMap.put("ske", cursor.getString(INTERNAL_STORAGE_VALUE_INDEX));
                } else {
                    AppLogger.info(false, TAG, "no use data");
                }
            }
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "getConfigInfo got SQLException");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return configMap;
    }

    /**
     * Missing or empty values give false. Anything else goes through Boolean.parseBoolean, so
     * "TRUE" gives true and "1" or "yes" give false.
     */
    private boolean getBooleanValue(Map<String, String> configMap, String key) {
        String value = configMap.get(key);
        return !TextUtils.isEmpty(value) ? Boolean.parseBoolean(value) : false;
    }

    /**
     * Builds one InternalStorage row. A null map gives the value "", while a key absent from a
     * non-null map gives a null value.
     */
    private ContentValues getContentValues(String key, Map<String, String> configMap) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_KEY, key);
        if (configMap == null) {
            values.put(COLUMN_VALUE, "");
        } else {
            values.put(COLUMN_VALUE, configMap.get(key));
        }
        return values;
    }

    /**
     * Creates the base table set that step 47 rebuilds. Each CREATE_TABLE_SQL here has a DROP in
     * dropAesDb, except that CustomerDataManager's ALTER_UNION_UNIQUE runs right after its create.
     * There is no try, so the caller's catch stops the sequence at the first failing statement.
     */
    private void createAesDb(SQLiteDatabase db) {
        AppLogger.info(true, TAG, " createAesDb()");
        db.execSQL(HomeInfoManager.CREATE_TABLE_SQL);
        db.execSQL(RoomInfoManager.CREATE_TABLE_SQL);
        db.execSQL(DeviceInfoManager.CREATE_TABLE_SQL);
        db.execSQL(SceneInfoManager.CREATE_TABLE_SQL);
        db.execSQL(RuleInfoManager.CREATE_TABLE_SQL);
        db.execSQL(IotLoginInfoManager.CREATE_TABLE_SQL);
        db.execSQL(GatewayLoginManager.CREATE_TABLE_SQL);
        db.execSQL(LoginInfoManager.CREATE_TABLE_SQL);
        db.execSQL(DeviceListManager.CREATE_TABLE_SQL);
        db.execSQL(ThunderAccountManager.CREATE_TABLE_SQL);
        db.execSQL(RouterPasswordManager.CREATE_TABLE_SQL);
        db.execSQL(CustomerDataManager.CREATE_TABLE_SQL);
        db.execSQL(CustomerDataManager.ALTER_UNION_UNIQUE);
        db.execSQL(MemberInfoManager.CREATE_TABLE_SQL);
        db.execSQL(DeviceListManager.CREATE_OTHER_DEVICE_LIST_TABLE);
    }

    /**
     * Runs createAesDb first, then adds the five per-user tables and HmsLoginInfo that
     * dropAllAesDb removes. Step 48 is its only caller.
     */
    private void createAllAesDb(SQLiteDatabase db) {
        AppLogger.info(true, TAG, " createAllAesDb()");
        createAesDb(db);
        db.execSQL(UserDataManager.CREATE_TABLE_SQL);
        db.execSQL(WeightDataManager.CREATE_TABLE_SQL);
        db.execSQL(DeviceUserDataManager.CREATE_TABLE_SQL);
        db.execSQL(TomatoWorkManager.CREATE_TABLE_SQL);
        db.execSQL(HmsLoginInfoTableManager.CREATE_TABLE_SQL);
    }

    /**
     * Drops the tables that createAesDb recreates. IF EXISTS lets a drop pass when a table is
     * absent, so a partly built schema can still be cleared.
     */
    private void dropAesDb(SQLiteDatabase db) {
        AppLogger.info(true, TAG, " dropAesDb()");
        db.execSQL("DROP TABLE IF EXISTS HomeInfoTable");
        db.execSQL("DROP TABLE IF EXISTS RoomInfoTable");
        db.execSQL("DROP TABLE IF EXISTS DeviceInfoTable");
        db.execSQL("DROP TABLE IF EXISTS SceneInfoTable");
        db.execSQL("DROP TABLE IF EXISTS RuleInfoTable");
        db.execSQL("DROP TABLE IF EXISTS IotLoginInfo");
        db.execSQL("DROP TABLE IF EXISTS GatewayLoginTable");
        db.execSQL("DROP TABLE IF EXISTS LoginInfo");
        db.execSQL("DROP TABLE IF EXISTS DeviceList");
        db.execSQL("DROP TABLE IF EXISTS ThunderAccountList");
        db.execSQL("DROP TABLE IF EXISTS RouterPasswordTable");
        db.execSQL("DROP TABLE IF EXISTS CustomerDataTable");
        db.execSQL("DROP TABLE IF EXISTS MemberInfoTable");
        db.execSQL("DROP TABLE IF EXISTS DeviceListOther");
    }

    /**
     * Drops the base set via dropAesDb and then the extra tables that createAllAesDb restores, so
     * the two methods stay paired.
     */
    private void dropAllAesDb(SQLiteDatabase db) {
        AppLogger.info(true, TAG, " dropAllAesDb()");
        dropAesDb(db);
        db.execSQL("DROP TABLE IF EXISTS UserData");
        db.execSQL("DROP TABLE IF EXISTS WeightData");
        db.execSQL("DROP TABLE IF EXISTS DeviceUserData");
        db.execSQL("DROP TABLE IF EXISTS TomatoWorkTable");
        db.execSQL("DROP TABLE IF EXISTS HmsLoginInfo");
    }

    /**
     * Deletes each listed InternalStorage key by exact match. A key that is not present deletes
     * nothing. These deletes have no try of their own, so the caller's catch handles any
     * SQLException.
     */
    private void dropAesKey(SQLiteDatabase db) {
        AppLogger.info(true, TAG, " dropAesKey()");
        db.delete(INTERNAL_STORAGE, COLUMN_KEY + SQL_ASSIGN, new String[]{PUSH_TOKEN});
        db.delete(INTERNAL_STORAGE, COLUMN_KEY + SQL_ASSIGN, new String[]{ACCESS_TOKEN});
        db.delete(INTERNAL_STORAGE, COLUMN_KEY + SQL_ASSIGN, new String[]{WEATHER_LOCATION});
        db.delete(INTERNAL_STORAGE, COLUMN_KEY + SQL_ASSIGN, new String[]{AUTH_CODE});
        db.delete(INTERNAL_STORAGE, COLUMN_KEY + SQL_ASSIGN, new String[]{JD_USER_AVATAR});
        db.delete(INTERNAL_STORAGE, COLUMN_KEY + SQL_ASSIGN, new String[]{JD_USER_NICK_NAME});
        db.delete(INTERNAL_STORAGE, COLUMN_KEY + SQL_ASSIGN, new String[]{SESSION});
        db.delete(INTERNAL_STORAGE, COLUMN_KEY + SQL_ASSIGN, new String[]{THIRD_ACCESS_TOKEN});
        db.delete(INTERNAL_STORAGE, COLUMN_KEY + SQL_ASSIGN, new String[]{KEY_CONNECT_ROUTER_SERIAL_NUMBER});
        db.delete(INTERNAL_STORAGE, COLUMN_KEY + SQL_ASSIGN, new String[]{KEY_ROUTER_SERIAL_NUMBER});
        db.delete(INTERNAL_STORAGE, COLUMN_KEY + SQL_ASSIGN, new String[]{"DeviceInfoListVersionCode"});
    }

    /**
     * Removes the current_language entry. Step 48 calls this last, after the tables and keys are
     * cleared.
     */
    private void dropLanguagKey(SQLiteDatabase db) {
        db.delete(INTERNAL_STORAGE, COLUMN_KEY + SQL_ASSIGN, new String[]{"current_language"});
    }

    /**
     * 数据库表增加视频设备屏幕方向字段
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion63(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // Both ALTERs share a try, so a duplicate horizontal column on DeviceList also skips
            // DeviceListOther.
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN horizontal integer;");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN horizontal integer;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion63 exception");
        }
    }

    /**
     * 数据库表增加设备连接方式字段accessMode
     *
     * @param db 升级的数据库
     */
    public void upgradeDbToVersion64(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // accessMode is a text column on both tables. The second ALTER runs only if the first
            // succeeded.
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN accessMode text;");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN accessMode text;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion64 exception");
        }
    }

    /**
     * 设备支持WiFi b/g/n开关
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion65(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // default -1 makes existing rows read -1 rather than NULL. A failure on DeviceList
            // skips DeviceListOther.
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN WifiBgnSwitch integer default -1;");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN WifiBgnSwitch integer default -1;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersionSixtyFive alter fail");
        }
    }

    /**
     * 升级数据表结构 增加accessDomain字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion66(SQLiteDatabase db) {
        // Adds accessDomain as a text column to both device list tables through the shared helper,
        // stopping at the first failure.
        addTextColumnForUpdateDb(db, "accessDomain", new String[]{"DeviceList", "DeviceListOther"});
    }

    /**
     * 消息中心列表表增加body字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion67(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }
        try {
            // The body column is added to the message list table created in step 53. If that table
            // is absent, the ALTER throws and is only logged.
            db.execSQL("ALTER TABLE MessageCenterListInfoTable ADD COLUMN body text;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersionSixtyFive alter fail");
        }
    }

    /**
     * 升级数据表结构 增加e2eCtrl字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion68(SQLiteDatabase db) {
        // The type text includes its default, giving "ALTER TABLE DeviceList ADD COLUMN e2eCtrl
        // integer default 0;", so existing rows read 0.
        addColumnForUpdateDb(db, "e2eCtrl", " integer default 0;", new String[]{"DeviceList"});
    }

    /**
     * 增加discMultiDevice字段
     *
     * @param db 待升级的数据库
     */
    public void upgradeDbToVersion60(SQLiteDatabase db) {
        if (db == null) {
            AppLogger.warn(true, TAG, "database is null and return");
            return;
        }

        try {
            // Both ALTERs share a try. If discMultiDevice already exists on DeviceList,
            // DeviceListOther does not get it in this step.
            db.execSQL("ALTER TABLE DeviceList ADD COLUMN discMultiDevice integer;");
            db.execSQL("ALTER TABLE DeviceListOther ADD COLUMN discMultiDevice integer;");
        } catch (SQLException e) {
            AppLogger.error(true, TAG, "upgradeDbToVersion6 exception");
        }
    }
}
