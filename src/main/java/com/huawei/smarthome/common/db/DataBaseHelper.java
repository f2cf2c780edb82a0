/*
 * Creates, opens and versions the app's single SQLite database through one shared SQLiteOpenHelper
 * obtained from getInstance. When getDatabase first opens the file, the framework compares the
 * stored schema version with DATABASE_VERSION. It calls onCreate for a new file, onUpgrade for an
 * older one and onDowngrade for a newer one. onCreate builds the tables by running each table
 * manager's create statement through createTables and its grouping helpers, two of them only when
 * a customization feature flag is on. Upgrades go to DataBaseUpgradeManager with both version
 * numbers, and downgrades use the framework default with its failure logged.
 */
package com.huawei.smarthome.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import cafebabe.LogUtil;

import com.huawei.smarthome.common.db.dbmanager.DeviceVersionInfoDataTableManager;
import com.huawei.smarthome.common.db.dbmanager.PluginConfigTableManager;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoVersionTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.BannnerConfigManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.BleDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.CustomerDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceIftttManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceLocalControlTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DevicePinTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceRuleInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceUserDataManager;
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
import com.huawei.smarthome.common.db.dbtable.othertable.ProductAbilityManager;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.RouterPasswordManager;
import com.huawei.smarthome.common.db.dbtable.othertable.RuleInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.SceneInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.ThirdPartyInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.ThunderAccountManager;
import com.huawei.smarthome.common.db.dbtable.othertable.TomatoWorkManager;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataManager;
import com.huawei.smarthome.common.db.dbtable.othertable.WeightDataManager;
import com.huawei.smarthome.common.db.manager.DailySignInfoManager;
import com.huawei.smarthome.common.db.manager.MessageCenterDetailInfoTableManager;
import com.huawei.smarthome.common.db.manager.MessageCenterListInfoTableManager;
import com.huawei.smarthome.common.db.provider.DeviceProfileProvider;
import com.huawei.smarthome.common.db.provider.DeviceVersionProvider;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * SQLiteOpenHelper Class
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    public static final int CLOSE_DB_INDEX = 0;

    public static final int INIT_DB_INDEX = 1;

    /**
     * Schema version given to the framework; raising it makes the next open of an existing file
     * call onUpgrade with the stored version as oldVersion and this value as newVersion, so a
     * table added only to createTables reaches new files but not existing ones.
     */
    public static final int DATABASE_VERSION = 126;
    /**
     * File name inside the app's database directory; opening under a different name gives a fresh,
     * empty file and a call to onCreate.
     */
    public static final String DATABASE_NAME = "SmartHome.db";

    /**
     * Volatile so that a thread seeing a non-null value outside the lock also sees a fully
     * constructed helper.
     */
    public static volatile DataBaseHelper sInstance = null;

    /**
     * Monitor guarding the one-time construction in getInstance.
     */
    public static final Object LOCK = new Object();

    public static final String TAG = DataBaseHelper.class.getSimpleName();

    public SQLiteDatabase mDatabase;

    public AtomicInteger mOpenCounter = new AtomicInteger();

    /**
     * constructor
     *
     * @param context the Context
     */
    public DataBaseHelper(@NonNull Context context) {
        // Opening is lazy: the constructor only records the name and version, and the file is not
        // touched until getWritableDatabase runs.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        LogUtil.info(true, TAG, "new DataBaseHelper()  ");
    }

    /**
     * Get a single instance
     *
     * @param context the Context
     * @return the DataBaseHelper
     */
    public static DataBaseHelper getInstance(Context context) {
        // Double-checked locking: the unlocked check avoids synchronizing on every call, and the
        // second check inside the lock stops two threads that both saw null from each building a
        // helper. The context matters only on the first call; later calls get the same instance
        // whatever context they pass.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new DataBaseHelper(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * get database object by this interface
     *
     * @return object of database
     */
    public SQLiteDatabase getDatabase() {
        // On first use getWritableDatabase opens the file and runs onCreate, onUpgrade or
        // onDowngrade as part of that open; while the connection stays open, later calls return
        // the same database object.
        return this.getWritableDatabase();
    }

    /**
     * Does nothing.
     */
    public void closeDatabase() {
        return;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtil.info(true, TAG, "onCreate()");
        if (db == null) {
            LogUtil.warn(true, TAG, "onCreate() db is null and return");
            return;
        }
        // The framework runs onCreate inside a transaction, so an exception from any execSQL below
        // rolls back the tables created so far and the open fails.
        createTables(db);
    }

    /**
     * Statements run one by one in a fixed order, mixing direct execSQL calls with grouping
     * helpers; DeviceListManager contributes two separate tables, the second created much later.
     */
    private void createTables(SQLiteDatabase db) {
        db.execSQL(HomeInfoManager.CREATE_TABLE_SQL);
        db.execSQL(RoomInfoManager.CREATE_TABLE_SQL);
        db.execSQL(DeviceInfoManager.CREATE_TABLE_SQL);
        db.execSQL(SceneInfoManager.CREATE_TABLE_SQL);
        db.execSQL(RuleInfoManager.CREATE_TABLE_SQL);
        db.execSQL(IotLoginInfoManager.CREATE_TABLE_SQL);
        db.execSQL(GatewayLoginManager.CREATE_TABLE_SQL);
        db.execSQL(LoginInfoManager.CREATE_TABLE_SQL);
        db.execSQL(InternalStorageManger.CREATE_TABLE_SQL);
        db.execSQL(DeviceListManager.CREATE_TABLE_SQL);
        db.execSQL(DeviceProfileProvider.CREATE_TABLE_SQL);
        db.execSQL(UserDataManager.CREATE_TABLE_SQL);
        db.execSQL(WeightDataManager.CREATE_TABLE_SQL);
        // 创建迅雷帐号插件保存Table
        db.execSQL(ThunderAccountManager.CREATE_TABLE_SQL);
        db.execSQL(FeedRuleTableManager.CREATE_TABLE_SQL);
        db.execSQL(IftttRuleManager.CREATE_TABLE_SQL);
        db.execSQL(FeedDataTableManager.CREATE_TABLE_SQL);
        db.execSQL(DeviceVersionProvider.CREATE_TABLE_SQL);
        // 创建首页缓存表
        db.execSQL(FirstScreenManager.CREATE_TABLE_SQL);
        // 创建设备级别用户表
        db.execSQL(DeviceUserDataManager.CREATE_TABLE_SQL);
        db.execSQL(RouterPasswordManager.CREATE_TABLE_SQL);
        db.execSQL(CustomerDataManager.CREATE_TABLE_SQL);
        db.execSQL(CustomerDataManager.ALTER_UNION_UNIQUE);
        // 创建插件相关表
        createPluginTable(db);
        db.execSQL(MemberInfoManager.CREATE_TABLE_SQL);
        // 创建ble设备基本信息表
        db.execSQL(BleDataManager.CREATE_TABLE_SQL);
        // 创建其他设备列表表
        db.execSQL(DeviceListManager.CREATE_OTHER_DEVICE_LIST_TABLE);
        // 创建事件日志表
        db.execSQL(HiLinkEventLogInfoManager.CREATE_TABLE_SQL);
        // 创建设备版本信息表
        db.execSQL(DeviceVersionInfoDataTableManager.CREATE_TABLE_SQL);
        // 创建番茄钟表
        db.execSQL(TomatoWorkManager.CREATE_TABLE_SQL);
        // 创建设备数据表
        db.execSQL(DeviceDataManager.CREATE_TABLE_SQL);
        db.execSQL(ExtendDataManager.CREATE_TABLE_SQL);
        // The flag is read only here, at creation time, so a file created while localControl is
        // off gets no such table from this path, even if the flag is turned on later.
        if (CustCommUtil.isFeatureEnabled("localControl")) {
            db.execSQL(DeviceLocalControlTableManager.CREATE_TABLE_SQL);
        }
        db.execSQL(HmsLoginInfoTableManager.CREATE_TABLE_SQL);
        createOperationTable(db);
        // Same creation-time gating for thirdDevice; this table's SQL comes from a getCreateSql
        // method rather than a constant.
        if (CustCommUtil.isFeatureEnabled("thirdDevice")) {
            db.execSQL(ThirdPartyInfoTableManager.getCreateSql());
        }
        createMessageTables(db);
        createDeviceRuleTable(db);
        createGroupTable(db);
        createFullHouseTable(db);
        db.execSQL(ProductAbilityManager.CREATE_TABLE_SQL);
        createHouseTable(db);
    }

    /**
     * The table read and written by HouseDataBaseApi.
     */
    private void createHouseTable(SQLiteDatabase db) {
        db.execSQL(HouseMemberTableManager.CREATE_TABLE_SQL);
    }

    /**
     * Lottery, social binding, score award and ability tables, created as one batch.
     */
    private void createOperationTable(SQLiteDatabase db) {
        db.execSQL(LotteryActivityManager.CREATE_TABLE_SQL);
        db.execSQL(LotteryInfoManager.CREATE_TABLE_SQL);
        db.execSQL(LotteryWinnerManager.CREATE_TABLE_SQL);
        db.execSQL(LotteryTaskManager.CREATE_TABLE_SQL);
        db.execSQL(LotteryConfigManager.CREATE_TABLE_SQL);
        db.execSQL(SocialBindManager.CREATE_TABLE_SQL);
        db.execSQL(SocialSwitchManager.CREATE_TABLE_SQL);
        db.execSQL(ScoreAwardManager.CREATE_TABLE_SQL);
        db.execSQL(AbilityDbManager.CREATE_TABLE_SQL);
    }

    /**
     * The three tables that GroupDatabaseApi always reads, writes and deletes together: info,
     * members and devices.
     */
    private void createGroupTable(SQLiteDatabase db) {
        db.execSQL(GroupInfoTableManager.CREATE_TABLE_SQL);
        db.execSQL(GroupMemberTableManager.CREATE_TABLE_SQL);
        db.execSQL(GroupDeviceTableManager.CREATE_TABLE_SQL);
    }

    private void createPluginTable(SQLiteDatabase db) {
        db.execSQL(PluginApkTableManager.CREATE_TABLE_SQL);
        db.execSQL(PluginInfoVersionTableManager.CREATE_TABLE_SQL);
        db.execSQL(PluginInfoTableManager.CREATE_TABLE_SQL);
        db.execSQL(PluginConfigTableManager.CREATE_TABLE_SQL);
    }

    /**
     * Besides the two message-center tables, this batch also creates the daily-sign, domain and
     * device-pin tables.
     */
    private void createMessageTables(SQLiteDatabase db) {
        // 创建消息中心表
        db.execSQL(MessageCenterListInfoTableManager.CREATE_TABLE_SQL);
        db.execSQL(MessageCenterDetailInfoTableManager.CREATE_TABLE_SQL);
        // 创建签到天数信息表
        db.execSQL(DailySignInfoManager.CREATE_TABLE_SQL);
        // 创建领域清单表
        db.execSQL(DomainTableManager.CREATE_TABLE_SQL);
        // 设备固定表
        db.execSQL(DevicePinTableManager.CREATE_TABLE_SQL);
    }

    /**
     * 创建设备规则相关表
     */
    private void createDeviceRuleTable(SQLiteDatabase db) {
        db.execSQL(DeviceIftttManager.CREATE_TABLE_SQL);
        db.execSQL(DeviceRuleInfoManager.CREATE_TABLE_SQL);
    }

    private void createFullHouseTable(SQLiteDatabase db) {
        db.execSQL(BannnerConfigManager.CREATE_TABLE_SQL);
        db.execSQL(HouseAiSceneManager.CREATE_TABLE_SQL);
    }

    /**
     * Reached when the stored version is higher than DATABASE_VERSION, for example a file at
     * version 127 opened by this code at 126.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // invoke when the new version is less than the old version
        LogUtil.warn(true, TAG, "downgrade database from version ", oldVersion, " to ", newVersion);
        if (db == null) {
            LogUtil.warn(true, TAG, "onDowngrade() database is null and return");
            return;
        }
        try {
            // The framework default throws SQLiteException for any downgrade; catching it lets the
            // open continue, so the framework then records newVersion as the file's version and
            // leaves the existing tables and data as they are.
            super.onDowngrade(db, oldVersion, newVersion);
        } catch (SQLiteException exception) {
            LogUtil.error(true, TAG, "SQLiteException");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.warn(true, TAG, "onUpgrade");
        if (db == null) {
            LogUtil.warn(true, TAG, "db is null and return");
            return;
        }
        // oldVersion is the version stored in the file and newVersion is DATABASE_VERSION; the
        // whole step between them, for example 120 to 126, is left to DataBaseUpgradeManager,
        // which works on the same open database inside the framework's upgrade transaction.
        DataBaseUpgradeManager.getInstance().upgradeDbToNewVersion(db, oldVersion, newVersion);
    }
}
