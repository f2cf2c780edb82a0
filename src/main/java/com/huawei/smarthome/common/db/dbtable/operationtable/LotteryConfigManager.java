/*
 * Stores the lottery configuration (Chinese and English rules, an advertisement space list and
 * share-card info) in the LotteryConfigTable. setConfig passes a one-element list to
 * deleteAndInsert. getConfig reads every row and returns the first. The static methods convert
 * between entities and ContentValues or query maps, and the instance methods run through
 * AppContext2.DATABASE_OPERATOR. Values are stored as given, without encryption.
 */
package com.huawei.smarthome.common.db.dbtable.operationtable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.ListUtils;
import cafebabe.AppContext2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LotteryConfigManager {

    /**
     * Separate from LotteryActivityTable; the two managers share no state.
     */
    public static final  String DATABASE_TABLE = "LotteryConfigTable";
    public static final String TAG = "LotteryConfigManager";
    public static final  String COLUMN_ID = "_id";
    public static final  String COLUMN_LOTTERY_RULE_CN = "lotteryRuleCn";
    public static final  String COLUMN_LOTTERY_RULE_EN = "lotteryRuleEn";
    public static final  String COLUMN_ADVERTISEMENT_SPACE_LIST = "advertisementSpaceList";
    public static final  String COLUMN_SHARE_CARD_INFO = "shareCardInfo";
    public static final  String[] COLUMNS = new String[]{
        COLUMN_ID, COLUMN_LOTTERY_RULE_CN, COLUMN_LOTTERY_RULE_EN, COLUMN_ADVERTISEMENT_SPACE_LIST, COLUMN_SHARE_CARD_INFO
    };
    /**
     * Every content column is nullable, so a config with all fields empty can still be inserted as
     * a row holding only _id.
     */
    public static final  String CREATE_TABLE_SQL = "create table if not exists " + DATABASE_TABLE + "("
            + COLUMN_ID + " integer primary key autoincrement,"
            + COLUMN_LOTTERY_RULE_CN + " nvarchar(1024),"
            + COLUMN_LOTTERY_RULE_EN + " nvarchar(1024),"
            + COLUMN_ADVERTISEMENT_SPACE_LIST + " nvarchar(1024),"
            + COLUMN_SHARE_CARD_INFO + " nvarchar(1024)" + ")";

    public LotteryConfigManager() {
    }

    /**
     * 将实体类转化为ContentValues
     *
     * @param lotteryConfigTable 实体类
     * @return ContentValues
     */
    public static ContentValues getContentValues(LotteryConfigTable lotteryConfigTable) {
        ContentValues designContentValues = new ContentValues();
        // Empty strings are left out, so on insert those columns become NULL; no caller here runs
        // an update.
        if (!TextUtils.isEmpty(lotteryConfigTable.getLotteryRuleCn())) {
            designContentValues.put(COLUMN_LOTTERY_RULE_CN, lotteryConfigTable.getLotteryRuleCn());
        }
        if (!TextUtils.isEmpty(lotteryConfigTable.getLotteryRuleEn())) {
            designContentValues.put(COLUMN_LOTTERY_RULE_EN, lotteryConfigTable.getLotteryRuleEn());
        }
        if (!TextUtils.isEmpty(lotteryConfigTable.getAdvertisementSpaceList())) {
            designContentValues.put(COLUMN_ADVERTISEMENT_SPACE_LIST, lotteryConfigTable.getAdvertisementSpaceList());
        }
        if (!TextUtils.isEmpty(lotteryConfigTable.getShareCardInfo())) {
            designContentValues.put(COLUMN_SHARE_CARD_INFO, lotteryConfigTable.getShareCardInfo());
        }
        return designContentValues;
    }

    /**
     * 将返回的数据转化为LotteryConfigTable实体
     *
     * @param objObjectHashMap map
     * @return LotteryConfigTable
     */
    public static LotteryConfigTable getLotteryConfigTable(Map<String, Object> objObjectHashMap) {
        LotteryConfigTable lotteryConfigInfo = new LotteryConfigTable();
        // Non-String values are ignored, and _id is never read, so mId stays 0.
        if (objObjectHashMap.get(COLUMN_LOTTERY_RULE_CN) instanceof String) {
            lotteryConfigInfo.setLotteryRuleCn((String) objObjectHashMap.get(COLUMN_LOTTERY_RULE_CN));
        }
        if (objObjectHashMap.get(COLUMN_LOTTERY_RULE_EN) instanceof String) {
            lotteryConfigInfo.setLotteryRuleEn((String) objObjectHashMap.get(COLUMN_LOTTERY_RULE_EN));
        }
        if (objObjectHashMap.get(COLUMN_SHARE_CARD_INFO) instanceof String) {
            lotteryConfigInfo.setShareCardInfo((String) objObjectHashMap.get(COLUMN_SHARE_CARD_INFO));
        }
        if (objObjectHashMap.get(COLUMN_ADVERTISEMENT_SPACE_LIST) instanceof String) {
            lotteryConfigInfo.setAdvertisementSpaceList((String) objObjectHashMap.get(COLUMN_ADVERTISEMENT_SPACE_LIST));
        }
        return lotteryConfigInfo;
    }

    /**
     * 将多条数据转化为实体类的list
     *
     * @param queryResult 查询结果
     * @return 所有LotteryConfigTable组成的列表
     */
    public static ArrayList<LotteryConfigTable> convertToLotteryConfigTable(List<Map<String, Object>> queryResult) {
        ArrayList<LotteryConfigTable> configList = new ArrayList<>(10);
        // A null result gives an empty list; null rows are skipped.
        if (queryResult == null) {
            return configList;
        }
        for (Map<String, Object> map : queryResult) {
            if (map == null) {
                continue;
            }
            configList.add(getLotteryConfigTable(map));
        }
        return configList;
    }

    /**
     * 删除LotteryConfigTable表的内容
     *
     * @return 删除结果
     */
    public int delete() {
        // Clears every row, with no where clause.
        return AppContext2.DATABASE_OPERATOR.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 查询LotteryConfigTable表
     *
     * @return LotteryConfigTable
     */
    public LotteryConfigTable getConfig() {
        // No filter; the row at index 0 of the converted list is returned, in the order the
        // operator reports rows.
        List<Map<String, Object>> resultList = AppContext2.DATABASE_OPERATOR
                .query(DATABASE_TABLE, COLUMNS, null, null);
        return ListUtils.getItem(convertToLotteryConfigTable(resultList), 0);
    }

    /**
     * 设置配置
     *
     * @param config 配置
     * @return 结果
     */
    public boolean setConfig(LotteryConfigTable config) {
        // A null config returns false and leaves the table unchanged.
        if (config == null) {
            return false;
        }
        // Holds exactly one element; 10 is only the starting capacity.
        ArrayList<ContentValues> listValues = new ArrayList<>(10);
        listValues.add(getContentValues(config));
        // The table's contents are handed over together with the new row in one deleteAndInsert
        // call. Any result other than -1 counts as success.
        return AppContext2.DATABASE_OPERATOR.deleteAndInsert(DATABASE_TABLE, listValues, null, null) != -1;
    }
}
