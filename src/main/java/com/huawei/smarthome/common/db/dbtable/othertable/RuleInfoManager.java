/*
 * Stores linkage rules in a local table through static methods only. isExist and update locate a
 * rule by user id, home id and rule id together, while the rule-id lookups and deletes ignore user
 * and home. getContentValues encrypts the rule text with AesCryptUtils.aesEncrypt on write, and
 * getRuleInfoTable decrypts it with aesDecrypt on read, so a RuleInfoTable always carries plain
 * text. The isscene column splits rules into manual (1) and automatic (0). The selectors in get
 * and delete add -1 to mean both.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cafebabe.AppContextHelper;
import cafebabe.DatabaseOperator;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;
import cafebabe.StringUtils2;

import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.hilink.framework.kit.utils.RuleParseUtil;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 规则信息数据处理类
 *
 */
public class RuleInfoManager
{
    /**
     * A selector only, never stored: get and delete(String, String, int) drop the isscene
     * condition for it. Both methods treat any value other than -1 and 1 as AUTO_RULE_VALUE.
     */
    public static final int ALL_TYPE = -1;

    public static final int MANUAL_RULE_VALUE = 1;

    public static final int AUTO_RULE_VALUE = 0;

    public static final String TAG = "RuleInfoManager";

    /**
     * 表名
     */
    public static final String DATABASE_TABLE = "RuleInfoTable";

    /**
     * id
     */
    public static final String COLUMN_ID = "_id";

    /**
     * 用户id
     */
    public static final String COLUMN_USER_ID = "userid";

    /**
     * 家庭id
     */
    public static final String COLUMN_HOME_ID = "homeid";

    /**
     * 规则id
     */
    public static final String COLUMN_RULE_ID = "ruleid";

    /**
     * 名称
     */
    public static final String COLUMN_RULE_NAME = "rulename";

    /**
     * 场景规则类型
     */
    public static final String COLUMN_IS_SCENE = "isscene";

    /**
     * 规则信息
     */
    public static final String COLUMN_RULE_INFO = "ruleinfo";

    /**
     * 创建表语句
     */
    public static final String CREATE_TABLE_SQL;

    /**
     * 所有列名
     */
    public static final String[] COLUMNS = new String[] {
        COLUMN_ID, COLUMN_USER_ID, COLUMN_HOME_ID, COLUMN_RULE_ID, COLUMN_RULE_NAME, COLUMN_IS_SCENE, COLUMN_RULE_INFO
    };

    /**
     * 初始容量值
     */
    public static final int INITIAL_CAPACITY = 16;

    /**
     * 操作数据库,默认返回值0
     */
    public static final int OPERATE_DB_DEFAULT_VALUE_ZERO = 0;

    /**
     * 操作数据库,默认返回值-1
     */
    public static final int OPERATE_DB_DEFAULT_VALUE_NEGATIVE_ONE = -1;

    static {
        // Creates these columns: an autoincrement _id key; userid, homeid, ruleid and rulename as
        // NVARCHAR(128) not null; isscene as a nullable integer; and ruleinfo as NTEXT.
        StringBuilder builder = SharedHelpers.newBuilder(16, "create table ", " IF NOT EXISTS ", DATABASE_TABLE, "(");
        SharedHelpers.append(builder, COLUMN_ID, " integer primary key autoincrement,", COLUMN_USER_ID,
            " NVARCHAR(128) not null,");
        SharedHelpers.append(builder, COLUMN_HOME_ID, " NVARCHAR(128) not null,", COLUMN_RULE_ID,
            " NVARCHAR(128) not null,");
        SharedHelpers.append(builder, COLUMN_RULE_NAME, " NVARCHAR(128) not null,", COLUMN_IS_SCENE, " integer,");
        CREATE_TABLE_SQL = SharedHelpers.appendToString(builder, COLUMN_RULE_INFO, " NTEXT", ")");
    }

    /**
     * RuleInfoTable
     *
     * @param map map
     * @return RuleInfoTable
     */
    public static RuleInfoTable getRuleInfoTable(Map<String, Object> map) {
        // An empty map yields a blank table whose sceneType is 0, the same as an automatic rule.
        // String fields are copied only when the column holds a String. isscene is read only when
        // it arrives as a Long, narrowed with intValue. _id is never read back.
        RuleInfoTable ruleInfoTable = new RuleInfoTable();
        Map<String, Object> objectMap = map;
        if (StringUtils2.isMapEmpty(objectMap)) {
            return ruleInfoTable;
        }
        if (objectMap.get(COLUMN_USER_ID) instanceof String) {
            ruleInfoTable.setUserId((String) objectMap.get(COLUMN_USER_ID));
        }
        if (objectMap.get(COLUMN_HOME_ID) instanceof String) {
            ruleInfoTable.setHomeId((String) objectMap.get(COLUMN_HOME_ID));
        }
        if (objectMap.get(COLUMN_RULE_ID) instanceof String) {
            ruleInfoTable.setRuleId((String) objectMap.get(COLUMN_RULE_ID));
        }
        if (objectMap.get(COLUMN_RULE_NAME) instanceof String) {
            ruleInfoTable.setName((String) objectMap.get(COLUMN_RULE_NAME));
        }
        if (objectMap.get(COLUMN_IS_SCENE) instanceof Long) {
            ruleInfoTable.setSceneType(((Long) objectMap.get(COLUMN_IS_SCENE)).intValue());
        }
        if (objectMap.get(COLUMN_RULE_INFO) instanceof String) {
            // Decrypted here so that mRuleInfo holds plain rule text after any read.
            ruleInfoTable.setRuleInfo(AesCryptUtils.aesDecrypt((String) objectMap.get(COLUMN_RULE_INFO)));
        }
        return ruleInfoTable;
    }

    /**
     * RuleInfoTable
     *
     * @param ruleInfoTable ruleInfoTable
     * @return contentValues
     */
    public static ContentValues getContentValues(RuleInfoTable ruleInfoTable)
    {
        // Empty strings are omitted instead of written. Because of the not-null columns, the table
        // refuses an insert that lacks user, home, rule id or name, while an update simply leaves
        // those columns unchanged.
        ContentValues cv = new ContentValues();
        if (!TextUtils.isEmpty(ruleInfoTable.getUserId()))
        {
            cv.put(COLUMN_USER_ID, ruleInfoTable.getUserId());
        }

        if (!TextUtils.isEmpty(ruleInfoTable.getHomeId()))
        {
            cv.put(COLUMN_HOME_ID, ruleInfoTable.getHomeId());
        }

        if (!TextUtils.isEmpty(ruleInfoTable.getRuleId()))
        {
            cv.put(COLUMN_RULE_ID, ruleInfoTable.getRuleId());
        }

        if (!TextUtils.isEmpty(ruleInfoTable.getName()))
        {
            cv.put(COLUMN_RULE_NAME, ruleInfoTable.getName());
        }
        // Always written, so a table whose sceneType was never set stores 0 and is read back as an
        // automatic rule.
        cv.put(COLUMN_IS_SCENE, ruleInfoTable.getSceneType());

        if (!TextUtils.isEmpty(ruleInfoTable.getRuleInfo()))
        {
            cv.put(COLUMN_RULE_INFO, AesCryptUtils.aesEncrypt(ruleInfoTable.getRuleInfo()));
        }
        return cv;
    }

    /**
     * 添加一条规则信息
     *
     * @param ruleInfoTable 规则信息表
     * @return 操作id
     */
    public static long insert(RuleInfoTable ruleInfoTable) {
        if (ruleInfoTable == null) {
            return OPERATE_DB_DEFAULT_VALUE_ZERO;
        }
        // No uniqueness constraint covers the user, home and rule id triple, so inserting the same
        // rule twice leaves two rows. Check with isExist and use update to keep one row per
        // triple.
        return AppContextHelper.databaseOperator.insert(DATABASE_TABLE, null, getContentValues(ruleInfoTable));
    }

    /**
     * 转换RuleInfoTable集合
     *
     * @param dataList dataList
     * @return RuleInfoTable集合
     */
    public static ArrayList<RuleInfoTable> convertToRuleInfoTable(List<Map<String, Object>> dataList) {
        // Produces exactly one entry per map, in query order, with no filtering of null entries.
        int size = dataList.size();
        ArrayList<RuleInfoTable> ruleInfoTables = new ArrayList<>(size);

        for (int index = 0; index < size; ++index) {
            List<Map<String, Object>> dataListMap = dataList;
            ruleInfoTables.add(getRuleInfoTable(dataListMap.get(index)));
        }
        return ruleInfoTables;
    }

    /**
     * 根据登录用户id，家庭id，规则id查询数据库,是否存在
     *
     * @param ruleInfoTable 规则信息
     * @return 是否存在
     */
    public static boolean isExist(RuleInfoTable ruleInfoTable) {
        if (ruleInfoTable == null) {
            return false;
        }
        // A row counts as existing only if its user id, home id and rule id all match.
        List<Map<String, Object>> ruleInfoTableResult = AppContextHelper.databaseOperator.query(DATABASE_TABLE,
            COLUMNS, COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? " + "and " + COLUMN_RULE_ID + " = ? ",
            new String[]{
                ruleInfoTable.getUserId(), ruleInfoTable.getHomeId(), ruleInfoTable.getRuleId()});
        return !StringUtils2.isListEmpty(ruleInfoTableResult);
    }

    /**
     * 根据登录用户id，家庭id，规则id更新数据
     *
     * @param ruleInfoTable 规则信息
     * @return 操作id
     */
    public static long update(RuleInfoTable ruleInfoTable) {
        if (ruleInfoTable == null) {
            return OPERATE_DB_DEFAULT_VALUE_ZERO;
        }
        DatabaseOperator databaseOperator = AppContextHelper.databaseOperator;
        // Rewrites the columns present in getContentValues, including the re-encrypted rule text,
        // for rows matching all three ids. A null table returns 0 without touching the database.
        ContentValues updateData = getContentValues(ruleInfoTable);
        String whereCondition = COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? " + "and " + COLUMN_RULE_ID
            + " = ? ";
        String[] whereConditionValue = new String[]{
            ruleInfoTable.getUserId(), ruleInfoTable.getHomeId(), ruleInfoTable.getRuleId()
        };
        return databaseOperator.update(DATABASE_TABLE, updateData, whereCondition, whereConditionValue);
    }

    /**
     * 根据用户id、家庭id和场景类型分别删除场景规则、非场景规则或所有规则
     *
     * @param userId 用户id
     * @param homeId 家庭id
     * @param sceneType 场景类型
     * @return 表示成功与否的错误码
     */
    public static int delete(String userId, String homeId, int sceneType) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            return OPERATE_DB_DEFAULT_VALUE_NEGATIVE_ONE;
        }
        DatabaseOperator databaseOperator = AppContextHelper.databaseOperator;

        String whereCondition = COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? " + "and " + COLUMN_IS_SCENE
            + " = ? ";

        String[] whereConditionValue;

        // Example: delete("u", "h", 1) binds ["u","h","1"], and delete("u", "h", -1) drops the
        // isscene clause and binds ["u","h"]. delete("u", "h", 7) binds "0" and removes the
        // automatic rules. Empty ids return -1 before any query.
        if (sceneType == ALL_TYPE) {
            whereCondition = COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? ";
            whereConditionValue = new String[] {
                userId, homeId
            };
        } else if (sceneType == MANUAL_RULE_VALUE) {
            whereConditionValue = new String[] {
                userId, homeId, Integer.toString(sceneType)
            };
        } else {
            whereConditionValue = new String[] {
                userId, homeId, Integer.toString(AUTO_RULE_VALUE)
            };
        }

        return databaseOperator.delete(DATABASE_TABLE, whereCondition, whereConditionValue);
    }

    /**
     * 删除RuleInfoTable所有数据
     *
     * @return 操作id
     */
    public static int delete() {
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 根据是否为场景规则读取数据库
     *
     * @param sceneType 场景规则类型
     * @return RuleInfoTables
     */
    public static ArrayList<RuleInfoTable> get(int sceneType) {
        DatabaseOperator databaseOperator = AppContextHelper.databaseOperator;
        String whereCondition = COLUMN_IS_SCENE + " = ? ";
        String[] whereConditionValue = null;
        // A sceneType of -1 passes a null where clause and reads every row, 1 binds "1", and any
        // other value binds "0". This query never filters by user or home.
        if (sceneType == ALL_TYPE) {
            whereCondition = null;
        } else if (sceneType == MANUAL_RULE_VALUE) {
            whereConditionValue = new String[] {
                Integer.toString(sceneType)
            };
        } else {
            whereConditionValue = new String[] {
                Integer.toString(AUTO_RULE_VALUE)
            };
        }

        return convertToRuleInfoTable(databaseOperator.query(DATABASE_TABLE, COLUMNS, whereCondition,
            whereConditionValue));
    }

    /**
     * 根据规则id查询数据库
     *
     * @param ruleId 规则id
     * @return RuleInfoTable
     */
    public static RuleInfoTable get(String ruleId) {
        // Looks up by rule id alone, across all users and homes. Returns the first converted row,
        // or null with a warning log when the id is empty or nothing matches.
        if (TextUtils.isEmpty(ruleId)) {
            AppLogger.warn(true, TAG, new Object[] {
                " RuleInfoTable get ruleId is null and return null"
            });
            return null;
        }
        String whereCondition = COLUMN_RULE_ID + " = ? ";
        String[] whereConditionValue = new String[] {
            ruleId
        };
        List<Map<String, Object>> ruleInfoTables = AppContextHelper.databaseOperator.query(DATABASE_TABLE,
            COLUMNS, whereCondition, whereConditionValue);
        if (!StringUtils2.isListEmpty(ruleInfoTables)) {
            return ListUtils.getFirst(convertToRuleInfoTable(ruleInfoTables));
        }

        AppLogger.warn(true, TAG, new Object[] {
            " RuleInfoTable got none return null"
        });
        return null;
    }

    /**
     * 根据规则id删除对应RuleInfoTable数据
     *
     * @param ruleId 操作id
     * @return 操作id
     */
    public static int delete(String ruleId) {
        // Returns -1 for an empty id, otherwise the operator's result. Only the rule id is
        // matched.
        if (TextUtils.isEmpty(ruleId)) {
            return OPERATE_DB_DEFAULT_VALUE_NEGATIVE_ONE;
        }
        DatabaseOperator databaseOperator = AppContextHelper.databaseOperator;
        String whereCondition = COLUMN_RULE_ID + " = ? ";
        String[] whereConditionValue = new String[] {
            ruleId
        };
        return databaseOperator.delete(DATABASE_TABLE, whereCondition, whereConditionValue);
    }

    /**
     * 根据规则id数据删除RuleInfoTable数据
     *
     * @param ruleIds ruleIds
     * @return 操作id
     */
    public static int delete(List<String> ruleIds) {
        if (StringUtils2.isListEmpty(ruleIds)) {
            return OPERATE_DB_DEFAULT_VALUE_NEGATIVE_ONE;
        }
        DatabaseOperator databaseOperator = AppContextHelper.databaseOperator;
        String whereCondition = COLUMN_RULE_ID + " = ?";
        // Builds one single-element bind array per id, so batchDelete runs the same where clause
        // once per id. For example, ["a","b"] yields {"a"} and {"b"}.
        ArrayList<String[]> list = new ArrayList<String[]>(ruleIds.size());
        int size = ruleIds.size();
        for (int index = 0; index < size; ++index) {
            String[] whereConditionValue = new String[] {
                ruleIds.get(index)
            };
            list.add(whereConditionValue);
        }

        return databaseOperator.batchDelete(DATABASE_TABLE, whereCondition, list);
    }

    /**
     * 自定义RuleInfoTables To RuleInfoEntitys
     *
     * @param ruleInfoTables ruleInfoTables
     * @return RuleInfoEntitys
     */
    public static List<RuleInfoEntity> ruleTablesToEntitys(List<RuleInfoTable> ruleInfoTables) {
        // Returns a new empty list for null or empty input. Tables for which parseStringToRuleInfo
        // returns null are left out, so the result can be shorter than the input.
        if (ruleInfoTables == null || ruleInfoTables.isEmpty()) {
            return new ArrayList<>(0);
        }
        int ruleSize = 10;
        List<RuleInfoEntity> ruleInfoEntities = new ArrayList<RuleInfoEntity>(ruleSize);
        for (RuleInfoTable ruleInfoTable : ruleInfoTables) {
            RuleInfoEntity ruleInfoEntity = ruleTableToEntity(ruleInfoTable);
            if (ruleInfoEntity != null) {
                ruleInfoEntities.add(ruleInfoEntity);
            }
        }
        return ruleInfoEntities;
    }

    /**
     * Parses the decrypted rule text. Null input gives null; otherwise the method returns whatever
     * RuleParseUtil.parseStringToRuleInfo returns.
     */
    @Nullable
    public static RuleInfoEntity ruleTableToEntity(RuleInfoTable ruleInfoTable) {
        if (ruleInfoTable == null) {
            return null;
        }
        return RuleParseUtil.parseStringToRuleInfo(ruleInfoTable.getRuleInfo());
    }
}
