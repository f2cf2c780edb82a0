/*
 * Stores service-ability records in the AbilityServiceTable and converts between its rows and
 * AbilityTable entities. Writes go through getContentValues, which encrypts the ability list and
 * the subtype list with AesCryptUtils. Reads go through getAbilityTable, which decrypts them
 * again, so the columns hold ciphertext while entities hold plain text. All database work goes
 * through AppContext2.DATABASE_OPERATOR. The single-row query and update match rows by typeId, not
 * by the autoincrement _id.
 */
package com.huawei.smarthome.common.db.dbtable.operationtable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.ListUtils;
import cafebabe.AppContext2;

import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AbilityDbManager {
    public static final String COLUMN_ABILITY_LIST = "abilityList";
    public static final String COLUMN_DESCRIBE = "describe";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_SUBTYPE_LIST = "subTypeList";
    public static final String COLUMN_TYPE_ID = "typeId";
    public static final String COLUMN_TYPE_NAME = "typeName";
    public static final String DATABASE_TABLE = "AbilityServiceTable";
    public static final String TAG = "AbilityDbManager";
    /**
     * Column-type fragment with its trailing comma already included, so CREATE_TABLE_SQL can
     * append the next column name straight after it.
     */
    public static final String TEXT_NOT_NULL = " text not null,";
    /**
     * Projection used by both queries; getAbilityTable reads its values back by these same names,
     * so a renamed column must change in both places.
     */
    public static final String[] COLUMNS = {
        COLUMN_ID, COLUMN_TYPE_ID, COLUMN_TYPE_NAME, COLUMN_DESCRIBE, COLUMN_ABILITY_LIST, COLUMN_SUBTYPE_LIST
    };
    /**
     * typeId is not unique, so several rows can share one. typeName and abilityList are not null
     * with no default, so a row without them is rejected. "if not exists" lets this statement run
     * again on an existing database without error.
     */
    public static final String CREATE_TABLE_SQL = "create table if not exists " + DATABASE_TABLE + "("
        + COLUMN_ID + " integer primary key autoincrement," + COLUMN_TYPE_ID + " integer not null,"
        + COLUMN_TYPE_NAME + " NVARCHAR(64) not null," + COLUMN_DESCRIBE + " nvarchar(1024),"
        + COLUMN_ABILITY_LIST + TEXT_NOT_NULL + COLUMN_SUBTYPE_LIST + " text" + ")";

    /**
     * 将返回的数据转化为AbilityTable实体
     *
     * @param map 返回的map
     * @return AbilityTable实体
     */
    public static AbilityTable getAbilityTable(Map<String, Object> map) {
        // _id is never read here, so entities built from rows keep an id of 0.
        AbilityTable abilityTable = new AbilityTable();
        Object typeId = map.get(COLUMN_TYPE_ID);
        // typeId is copied only when the map holds an Integer; any other type or a missing key
        // leaves the entity's default of 0.
        if (typeId instanceof Integer) {
            abilityTable.setTypeId((Integer) typeId);
        }
        Object typeName = map.get(COLUMN_TYPE_NAME);
        if (typeName instanceof String) {
            abilityTable.setTypeName((String) typeName);
        }
        Object describe = map.get(COLUMN_DESCRIBE);
        if (describe instanceof String) {
            abilityTable.setDescribe((String) describe);
        }
        Object abilityList = map.get(COLUMN_ABILITY_LIST);
        // Only String values are decrypted; a null column leaves the field null instead of passing
        // null to aesDecrypt.
        if (abilityList instanceof String) {
            abilityTable.setAbilityList(AesCryptUtils.aesDecrypt((String) abilityList));
        }
        Object subTypeList = map.get(COLUMN_SUBTYPE_LIST);
        if (subTypeList instanceof String) {
            abilityTable.setSubTypeList(AesCryptUtils.aesDecrypt((String) subTypeList));
        }
        return abilityTable;
    }

    /**
     * 将实体类转化为ContentValues
     *
     * @param abilityTable 实体类
     * @return ContentValues
     */
    public static ContentValues getContentValues(AbilityTable abilityTable) {
        ContentValues designContentValues = new ContentValues();
        // typeId is always written, even when it is 0. The string columns are written only when
        // non-empty, so an update leaves a stored value unchanged when the entity field is empty.
        // An insert whose typeName or abilityList is empty omits a not-null column and fails.
        designContentValues.put(COLUMN_TYPE_ID, abilityTable.getTypeId());
        if (!TextUtils.isEmpty(abilityTable.getTypeName())) {
            designContentValues.put(COLUMN_TYPE_NAME, abilityTable.getTypeName());
        }
        if (!TextUtils.isEmpty(abilityTable.getDescribe())) {
            designContentValues.put(COLUMN_DESCRIBE, abilityTable.getDescribe());
        }
        if (!TextUtils.isEmpty(abilityTable.getAbilityList())) {
            designContentValues.put(COLUMN_ABILITY_LIST, AesCryptUtils.aesEncrypt(abilityTable.getAbilityList()));
        }
        if (!TextUtils.isEmpty(abilityTable.getSubTypeList())) {
            designContentValues.put(COLUMN_SUBTYPE_LIST, AesCryptUtils.aesEncrypt(abilityTable.getSubTypeList()));
        }
        return designContentValues;
    }

    /**
     * 将多条数据转化为实体类的list
     *
     * @param queryResult 通用sql语句查询结果
     * @return 所有AbilityTable组成的列表
     */
    public static List<AbilityTable> getAbilityTable(List<Map<String, Object>> queryResult) {
        // queryResult itself must not be null, because it is iterated without a check; null rows
        // inside it are skipped.
        List<AbilityTable> abilityList = new ArrayList<>(10);
        for (Map<String, Object> map : queryResult) {
            if (map != null) {
                abilityList.add(getAbilityTable(map));
            }
        }
        return abilityList;
    }

    /**
     * 插入一条AbilityTable
     *
     * @param abilityTable 实体类
     * @return 插入结果
     */
    public static long insert(AbilityTable abilityTable) {
        // A null entity returns 0 without touching the database.
        if (abilityTable == null) {
            return 0;
        }
        return AppContext2.DATABASE_OPERATOR.insert(DATABASE_TABLE, null, getContentValues(abilityTable));
    }

    /**
     * 根据服务id，查询abilityTable。如果查询到多个，只返回一个
     *
     * @param typeId 服务id
     * @return 查询结果
     */
    public static AbilityTable query(int typeId) {
        // typeId is passed as a bound argument, so 7 becomes the string "7" for the "typeId = ?"
        // placeholder.
        List<Map<String, Object>> resultList = AppContext2.DATABASE_OPERATOR
            .query(DATABASE_TABLE, COLUMNS, COLUMN_TYPE_ID + " = ? ", new String[]{String.valueOf(typeId)});
        // When several rows share the typeId, only the one at index 0 of the converted list is
        // returned.
        return ListUtils.getItem(getAbilityTable(resultList), 0);
    }

    /**
     * 删除DATABASE_TABLE表的内容
     *
     * @return 删除结果
     */
    public static int delete() {
        // With no where clause, every row in the table is deleted; the returned value is the
        // operator's delete result.
        return AppContext2.DATABASE_OPERATOR.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 更新AbilityTable表中的数据
     *
     * @param abilityTable 实体类
     * @return 更新成功的个数
     */
    public static long update(AbilityTable abilityTable) {
        if (abilityTable == null) {
            return 0;
        }
        // Matches on typeId, so every row with that typeId receives the same values; columns left
        // out by getContentValues keep their stored values.
        return AppContext2.DATABASE_OPERATOR
            .update(DATABASE_TABLE, getContentValues(abilityTable), COLUMN_TYPE_ID + " = ? ",
                new String[]{String.valueOf(abilityTable.getTypeId())});
    }

    /**
     * Reads all rows with no filter and decrypts each one through getAbilityTable.
     */
    public static List<AbilityTable> query() {
        List<Map<String, Object>> resultList = AppContext2.DATABASE_OPERATOR
            .query(DATABASE_TABLE, COLUMNS, null, null);
        return getAbilityTable(resultList);
    }
}
