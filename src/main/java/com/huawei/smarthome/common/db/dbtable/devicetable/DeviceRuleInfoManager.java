/*
 * Stores local rule records in DeviceRuleInfoTable and converts them to and from RuleInfoTable
 * objects. The ruleInfo column is encrypted with AesCryptUtils in getContentValues and decrypted
 * in getRuleInfoTable. The scene type is stored in the reserved1 column. update and isExist
 * identify a rule by the triple userId, homeId and ruleId, but deleteDeviceRule matches ruleId
 * alone. setRules rewrites the whole table: it deletes every row, then inserts each given rule
 * separately.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.AppLogger;
import cafebabe.StringUtils2;
import cafebabe.AppContextHelper;

import com.huawei.smarthome.common.db.dbtable.othertable.RuleInfoTable;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 本地规则信息表的增删该查manager类
 */
public class DeviceRuleInfoManager {
    /**
     * LOG_TAG
     */
    public static final String TAG = DeviceRuleInfoManager.class.getSimpleName();

    /**
     * 初始容量
     */
    public static final int INITIAL_CAPACITY = 128;

    /**
     * 表名
     */
    public static final String DATABASE_TABLE = "DeviceRuleInfoTable";

    /**
     * 数据库表中所有列名
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_USER_ID = "userId";
    public static final String COLUMN_HOME_ID = "homeId";
    public static final String COLUMN_RULE_ID = "ruleId";
    public static final String COLUMN_RULE_NAME = "ruleName";
    public static final String COLUMN_RESERVED1 = "reserved1"; // 存储场景类型
    public static final String COLUMN_RULE_INFO = "ruleInfo";

    /**
     * The order matches the create statement. getAllDeviceRules and isExist use this array as
     * their projection.
     */
    public static final String[] COLUMNS = {
        COLUMN_ID,
        COLUMN_USER_ID,
        COLUMN_HOME_ID,
        COLUMN_RULE_ID,
        COLUMN_RULE_NAME,
        COLUMN_RESERVED1,
        COLUMN_RULE_INFO
    };

    /**
     * 创建table表的sql
     */
    public static final String CREATE_TABLE_SQL = "create table IF NOT EXISTS " + DATABASE_TABLE + "("
        + COLUMN_ID + " integer primary key autoincrement," + COLUMN_USER_ID
        + " NVARCHAR(128) not null," + COLUMN_HOME_ID + " NVARCHAR(128) not null,"
        + COLUMN_RULE_ID + " NVARCHAR(128) not null," + COLUMN_RULE_NAME + " NVARCHAR(128) not null,"
        + COLUMN_RESERVED1 + " integer," + COLUMN_RULE_INFO + " NTEXT" + ")";

    /**
     * The list must not be null. Maps that StringUtils2.isEmptyMap reports as empty are skipped,
     * and the other rows keep their query order.
     */
    public static ArrayList<RuleInfoTable> convertToRuleInfoTable(@NonNull List<Map<String, Object>> deviceInfoList) {
        ArrayList<RuleInfoTable> ruleInfoTables = new ArrayList<>(deviceInfoList.size());
        for (Map<String, Object> deviceInfo : deviceInfoList) {
            if (StringUtils2.isEmptyMap(deviceInfo)) {
                continue;
            }
            RuleInfoTable ruleInfoTable = getRuleInfoTable(deviceInfo);
            ruleInfoTables.add(ruleInfoTable);
        }
        return ruleInfoTables;
    }

    /**
     * 从数据库记录中获取规则信息对象
     *
     * @param deviceInfo 从数据库获得的某条规则信息记录
     * @return 规则信息
     */
    public static RuleInfoTable getRuleInfoTable(@NonNull Map<String, Object> deviceInfo) {
        // Each field is set only when the column value has the expected Java type. For example,
        // reserved1 sets the scene type only when it is a Long, so any other type leaves the scene
        // type at its default.
        RuleInfoTable ruleInfoTable = new RuleInfoTable();
        if (deviceInfo.get(COLUMN_USER_ID) instanceof String) {
            ruleInfoTable.setUserId((String) deviceInfo.get(COLUMN_USER_ID));
        }
        if (deviceInfo.get(COLUMN_HOME_ID) instanceof String) {
            ruleInfoTable.setHomeId((String) deviceInfo.get(COLUMN_HOME_ID));
        }
        if (deviceInfo.get(COLUMN_RULE_ID) instanceof String) {
            ruleInfoTable.setRuleId((String) deviceInfo.get(COLUMN_RULE_ID));
        }
        if (deviceInfo.get(COLUMN_RULE_NAME) instanceof String) {
            ruleInfoTable.setName((String) deviceInfo.get(COLUMN_RULE_NAME));
        }
        if (deviceInfo.get(COLUMN_RESERVED1) instanceof Long) {
            ruleInfoTable.setSceneType(((Long) deviceInfo.get(COLUMN_RESERVED1)).intValue());
        }
        if (deviceInfo.get(COLUMN_RULE_INFO) instanceof String) {
            // ruleInfo is stored encrypted, so it is decrypted here, the reverse of
            // getContentValues.
            ruleInfoTable.setRuleInfo(AesCryptUtils.aesDecrypt((String) deviceInfo.get(COLUMN_RULE_INFO)));
        }
        return ruleInfoTable;
    }

    /**
     * 获取所有设备规则信息
     *
     * @return 设备规则信息的列表
     */
    public static List<RuleInfoTable> getAllDeviceRules() {
        List<Map<String, Object>> deviceRuleInfoList = AppContextHelper.databaseOperator.query(
            DATABASE_TABLE, COLUMNS, null, null);
        return convertToRuleInfoTable(deviceRuleInfoList);
    }

    /**
     * 从数据库中删除某个本地规则
     *
     * @param ruleId 规则id
     */
    public static void deleteDeviceRule(String ruleId) {
        if (TextUtils.isEmpty(ruleId)) {
            AppLogger.error(true, TAG, "deleteDeviceRule ruleId is empty.");
            return;
        }
        // Removes every row with this ruleId, whatever its userId or homeId.
        AppContextHelper.databaseOperator.delete(DATABASE_TABLE,
            COLUMN_RULE_ID + " = ? ", new String[] {ruleId});
    }

    /**
     * Empty strings are left out. Because userId, homeId, ruleId and ruleName are not null
     * columns, an insert from a record missing any of them would break the table's rules.
     * sceneType is always written. ruleInfo is encrypted only when it is non-empty.
     */
    public static ContentValues getContentValues(@NonNull RuleInfoTable infoTable) {
        ContentValues deviceRuleInfoValues = new ContentValues();
        if (!TextUtils.isEmpty(infoTable.getUserId())) {
            deviceRuleInfoValues.put(COLUMN_USER_ID, infoTable.getUserId());
        }
        if (!TextUtils.isEmpty(infoTable.getHomeId())) {
            deviceRuleInfoValues.put(COLUMN_HOME_ID, infoTable.getHomeId());
        }
        if (!TextUtils.isEmpty(infoTable.getRuleId())) {
            deviceRuleInfoValues.put(COLUMN_RULE_ID, infoTable.getRuleId());
        }
        if (!TextUtils.isEmpty(infoTable.getName())) {
            deviceRuleInfoValues.put(COLUMN_RULE_NAME, infoTable.getName());
        }
        deviceRuleInfoValues.put(COLUMN_RESERVED1, infoTable.getSceneType());
        if (!TextUtils.isEmpty(infoTable.getRuleInfo())) {
            deviceRuleInfoValues.put(COLUMN_RULE_INFO, AesCryptUtils.aesEncrypt(infoTable.getRuleInfo()));
        }
        return deviceRuleInfoValues;
    }

    /**
     * 添加规则信息到本地数据库中
     *
     * @param deviceRuleInfoTable 规则实属性对象
     */
    public static void insert(RuleInfoTable deviceRuleInfoTable) {
        if (deviceRuleInfoTable == null) {
            AppLogger.error(true, TAG, "insert, param is null");
            return;
        }
        // There is no existence check first. Inserting the same rule twice gives two rows that
        // differ only in their autoincrement _id; isExist can be used to choose between this and
        // update.
        ContentValues values = getContentValues(deviceRuleInfoTable);
        AppContextHelper.databaseOperator.insert(DATABASE_TABLE, null, values);
    }

    /**
     * 更新数据库中本地规则的一些属性值
     *
     * @param deviceRuleInfoTable 规则属性对象
     */
    public static void update(RuleInfoTable deviceRuleInfoTable) {
        if (deviceRuleInfoTable == null) {
            return;
        }
        ContentValues values = getContentValues(deviceRuleInfoTable);
        // Matches on userId, homeId and ruleId together. If no row has all three values, nothing
        // changes and no row is added.
        AppContextHelper.databaseOperator.update(DATABASE_TABLE, values,
            COLUMN_USER_ID + " = ? and "
                + COLUMN_HOME_ID + " = ? and "
                + COLUMN_RULE_ID + " = ? ", new String[] {deviceRuleInfoTable.getUserId(),
            deviceRuleInfoTable.getHomeId(), deviceRuleInfoTable.getRuleId()});
    }

    public static boolean isExist(RuleInfoTable deviceRuleInfoTable) {
        if (deviceRuleInfoTable == null) {
            return false;
        }
        List<Map<String, Object>> cloudScenes = AppContextHelper.databaseOperator.query(DATABASE_TABLE,
            COLUMNS, COLUMN_USER_ID + " = ? and "
                + COLUMN_HOME_ID + " = ? and "
                + COLUMN_RULE_ID + " = ? ", new String[] {deviceRuleInfoTable.getUserId(),
                deviceRuleInfoTable.getHomeId(), deviceRuleInfoTable.getRuleId()});
        // True when the query returns at least one row with the same userId, homeId and ruleId.
        return !StringUtils2.isEmptyList(cloudScenes);
    }

    /**
     * 保存数据到数据库
     *
     * @param deviceRuleTables 当前所有规则
     */
    public static void setRules(List<RuleInfoTable> deviceRuleTables) {
        if (deviceRuleTables == null) {
            AppLogger.error(true, TAG, "setRules, param is null");
            return;
        }
        // A null list returns before this point, so the table is left untouched. An empty list
        // clears the table and inserts nothing. Null entries in the list are skipped.
        delete();
        for (RuleInfoTable infoTable : deviceRuleTables) {
            if (infoTable == null) {
                continue;
            }
            ContentValues values = getContentValues(infoTable);
            AppContextHelper.databaseOperator.insert(DATABASE_TABLE, null, values);
        }
    }

    /**
     * 删除本地规则信息表的所有记录
     */
    public static void delete() {
        // Passing no where clause deletes every row.
        AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
    }
}
