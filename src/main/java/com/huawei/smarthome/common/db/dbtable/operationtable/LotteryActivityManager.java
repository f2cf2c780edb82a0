/*
 * Stores lottery activities in the LotteryActivityTable, keyed in practice by activity tag. The
 * static methods convert entities to ContentValues and query maps back to entities, and the
 * instance methods use them for insert, delete, lookup, update and full replacement through
 * AppContext2.DATABASE_OPERATOR. setActivityList hands the whole list to deleteAndInsert instead
 * of inserting row by row. No field is encrypted.
 */
package com.huawei.smarthome.common.db.dbtable.operationtable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.ListUtils;
import cafebabe.AppContext2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LotteryActivityManager {
    public static final  String DATABASE_TABLE = "LotteryActivityTable";
    public static final String TAG = "LotteryActivityManager";
    public static final  String COLUMN_ID = "_id";
    public static final  String COLUMN_ACTIVITY_TAG = "activityTag";
    public static final  String COLUMN_ACTIVITY_CODE = "activityCode";
    public static final  String COLUMN_CREDIT = "credit";
    public static final  String COLUMN_MAX_DAY_DRAW_COUNT = "maxDayDrawCount";
    public static final  String COLUMN_DAY_DRAWN_COUNT = "dayDrawnCount";
    public static final  String COLUMN_ACTIVITY_INFO = "activityInfo";
    public static final  String[] COLUMNS = new String[]{
        COLUMN_ID, COLUMN_ACTIVITY_TAG, COLUMN_ACTIVITY_CODE, COLUMN_CREDIT, COLUMN_MAX_DAY_DRAW_COUNT,
        COLUMN_DAY_DRAWN_COUNT, COLUMN_ACTIVITY_INFO
    };
    /**
     * Every column except _id is not null. The three counters have no default, but
     * getContentValues always supplies them. The tag, code and info columns are left out when
     * empty, so such an entity cannot be inserted.
     */
    public static final  String CREATE_TABLE_SQL = "create table if not exists " + DATABASE_TABLE + "("
            + COLUMN_ID + " integer primary key autoincrement,"
            + COLUMN_ACTIVITY_TAG + " NVARCHAR(128) not null,"
            + COLUMN_ACTIVITY_CODE + " NVARCHAR(128) not null,"
            + COLUMN_CREDIT + " integer not null,"
            + COLUMN_MAX_DAY_DRAW_COUNT + " integer not null,"
            + COLUMN_DAY_DRAWN_COUNT + " integer not null,"
            + COLUMN_ACTIVITY_INFO + " nvarchar(1024) not null" + ")";

    public LotteryActivityManager() {
    }

    /**
     * 将实体类转化为ContentValues
     *
     * @param activity 实体类
     * @return ContentValues
     */
    public static ContentValues getContentValues(LotteryActivityTable activity) {
        ContentValues designContentValues = new ContentValues();
        // Empty strings are skipped, so an update keeps the stored tag, code or info. The three
        // integer fields are always written, including 0.
        if (!TextUtils.isEmpty(activity.getActivityTag())) {
            designContentValues.put(COLUMN_ACTIVITY_TAG, activity.getActivityTag());
        }
        if (!TextUtils.isEmpty(activity.getActivityCode())) {
            designContentValues.put(COLUMN_ACTIVITY_CODE, activity.getActivityCode());
        }
        designContentValues.put(COLUMN_CREDIT, activity.getCredit());
        designContentValues.put(COLUMN_MAX_DAY_DRAW_COUNT, activity.getMaxDayDrawCount());
        designContentValues.put(COLUMN_DAY_DRAWN_COUNT, activity.getDayDrawnCount());
        if (!TextUtils.isEmpty(activity.getActivityInfo())) {
            designContentValues.put(COLUMN_ACTIVITY_INFO, activity.getActivityInfo());
        }
        return designContentValues;
    }

    /**
     * 将返回的数据转化为LotteryActivityTable实体
     *
     * @param objObjectHashMap map
     * @return LotteryActivityTable实体
     */
    public static LotteryActivityTable getLotteryActivityTable(Map<String, Object> objObjectHashMap) {
        LotteryActivityTable lotteryActivityInfo = new LotteryActivityTable();
        if (objObjectHashMap.get(COLUMN_ACTIVITY_TAG) instanceof String) {
            lotteryActivityInfo.setActivityTag((String) objObjectHashMap.get(COLUMN_ACTIVITY_TAG));
        }
        if (objObjectHashMap.get(COLUMN_ACTIVITY_CODE) instanceof String) {
            lotteryActivityInfo.setActivityCode((String) objObjectHashMap.get(COLUMN_ACTIVITY_CODE));
        }
        // Numeric columns are read only when the map holds a Long; an Integer value leaves the
        // field at 0. intValue keeps the low 32 bits, so 4294967297L becomes 1.
        if (objObjectHashMap.get(COLUMN_CREDIT) instanceof Long) {
            lotteryActivityInfo.setCredit(((Long) objObjectHashMap.get(COLUMN_CREDIT)).intValue());
        }
        if (objObjectHashMap.get(COLUMN_MAX_DAY_DRAW_COUNT) instanceof Long) {
            lotteryActivityInfo.setMaxDayDrawCount(((Long) objObjectHashMap.get(COLUMN_MAX_DAY_DRAW_COUNT)).intValue());
        }
        if (objObjectHashMap.get(COLUMN_DAY_DRAWN_COUNT) instanceof Long) {
            lotteryActivityInfo.setDayDrawnCount(((Long) objObjectHashMap.get(COLUMN_DAY_DRAWN_COUNT)).intValue());
        }
        if (objObjectHashMap.get(COLUMN_ACTIVITY_INFO) instanceof String) {
            lotteryActivityInfo.setActivityInfo((String) objObjectHashMap.get(COLUMN_ACTIVITY_INFO));
        }
        return lotteryActivityInfo;
    }

    /**
     * 将多条数据转化为实体类的list
     *
     * @param queryResult 通用sql语句查询结果
     * @return 所有LotteryActivityTable组成的列表
     */
    public static ArrayList<LotteryActivityTable> convertToLotteryActivityTable(
            List<Map<String, Object>> queryResult) {
        ArrayList<LotteryActivityTable> activityList = new ArrayList<>(10);
        // A null result gives an empty list; null rows are skipped, so the list can be shorter
        // than the result.
        if (queryResult == null) {
            return activityList;
        }
        for (Map<String, Object> map : queryResult) {
            if (map == null) {
                continue;
            }
            activityList.add(getLotteryActivityTable(map));
        }
        return activityList;
    }

    /**
     * 插入LotteryActivity表
     *
     * @param activity 抽奖活动
     * @return 结果
     */
    public long insert(LotteryActivityTable activity) {
        // A null activity returns 0 and touches nothing.
        if (activity == null) {
            return 0;
        }
        return AppContext2.DATABASE_OPERATOR.insert(DATABASE_TABLE, null, getContentValues(activity));
    }

    /**
     * 删除LotteryActivityTable表的内容
     *
     * @return 删除结果
     */
    public int delete() {
        // No where clause, so the whole table is cleared.
        return AppContext2.DATABASE_OPERATOR.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 查询LotteryActivityTable表
     *
     * @param activityTag 活动名称
     * @return 查询结果
     */
    public LotteryActivityTable getActivity(String activityTag) {
        // A null or empty tag returns null without querying.
        if (TextUtils.isEmpty(activityTag)) {
            return null;
        }
        List<Map<String, Object>> resultList = AppContext2.DATABASE_OPERATOR
                .query(DATABASE_TABLE, COLUMNS, COLUMN_ACTIVITY_TAG + " = ? ", new String[]{activityTag});
        // Only the first matching row is returned when several share the tag.
        return ListUtils.getItem(convertToLotteryActivityTable(resultList), 0);
    }

    /**
     * 更新LotteryActivity表中的数据
     *
     * @param activity 实体类
     * @return 更新成功的个数
     */
    public long update(LotteryActivityTable activity) {
        if (activity == null) {
            // A null activity returns -1L here, whereas insert returns 0 for the same input.
            return -1L;
        }
        // The entity's own tag selects the rows, so every row with that tag gets the same counter
        // values.
        return AppContext2.DATABASE_OPERATOR
                .update(DATABASE_TABLE, getContentValues(activity), COLUMN_ACTIVITY_TAG + " = ? ",
                        new String[]{activity.getActivityTag()});
    }

    /**
     * 设置活动列表
     *
     * @param list 实体类
     * @return 结果
     */
    public boolean setActivityList(List<LotteryActivityTable> list) {
        // A null list returns false and leaves the table unchanged.
        if (list == null) {
            return false;
        }
        ArrayList<ContentValues> listValues = new ArrayList<>(10);
        for (LotteryActivityTable activity : list) {
            // Null entries are skipped; the remaining entries keep their order in listValues.
            if (activity == null) {
                continue;
            }
            listValues.add(getContentValues(activity));
        }
        // Success is any result other than -1, so 0 also counts as true.
        return AppContext2.DATABASE_OPERATOR.deleteAndInsert(DATABASE_TABLE, listValues, null, null) != -1;
    }
}
