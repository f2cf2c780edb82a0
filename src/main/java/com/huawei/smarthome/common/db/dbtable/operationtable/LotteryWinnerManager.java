/*
 * Maps lottery winner rows between LotteryWinnerTable objects, ContentValues and the Map rows
 * returned by queries, and runs the table's SQL through the shared
 * AppContextHelper.databaseOperator. Reads go through query, then convertToLotteryWinnerTable,
 * then getLotteryWinnerTable for each map. Writes go through getContentValues, which uses
 * putInitialStringDefault to skip empty strings, then delete, deleteAndInsert or update. Rows are
 * grouped by the awardSubType column, compared with TYPE_LOTTERY for lottery winners and
 * TYPE_EXCHANGE for exchange entries. The instance methods use no instance state; all of them
 * reach the database through the same static operator.
 */
package com.huawei.smarthome.common.db.dbtable.operationtable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.ListUtils;
import cafebabe.SharedHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 抽签中奖人员数据表管理类
 *
 */
public class LotteryWinnerManager {
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_ACTIVITY_CODE = "activityCode";
    public static final String COLUMN_LOTTERY_ID = "lotteryId";
    public static final String COLUMN_AWARD_TYPE = "awardType";
    public static final String COLUMN_AWARD_SUB_TYPE = "awardSubType";
    public static final String COLUMN_TICKET_TYPE = "ticketType";
    public static final String COLUMN_ORDER = "orderKey";
    public static final String COLUMN_ORDER_TYPE = "orderType";
    public static final String COLUMN_ACCOUNT_ID = "accountId";
    public static final String COLUMN_AWARD_NAME = "awardName";
    public static final String COLUMN_AWARD_SPEC_ID = "awardSpecId";
    public static final String COLUMN_WIN_TIME = "winTime";
    public static final String DATABASE_TABLE = "LotteryWinnerTable";
    public static final String TAG = "LotteryWinnerManager";

    /**
     * 兑换券
     */
    public static final String TYPE_EXCHANGE = "2";

    /**
     * 抽签券
     */
    public static final String TYPE_LOTTERY = "1";

    /**
     * 建表SQL语句
     */
    public static final String CREATE_TABLE_SQL;

    /**
     * Projection used by both queries. It includes _id, but getLotteryWinnerTable never reads it,
     * so converted objects keep mId at 0.
     */
    public static final String[] COLUMNS = new String[] {
        COLUMN_ID, COLUMN_ACTIVITY_CODE, COLUMN_LOTTERY_ID, COLUMN_AWARD_TYPE,
        COLUMN_AWARD_SUB_TYPE, COLUMN_TICKET_TYPE, COLUMN_ORDER, COLUMN_ORDER_TYPE,
        COLUMN_ACCOUNT_ID, COLUMN_AWARD_NAME, COLUMN_AWARD_SPEC_ID, COLUMN_WIN_TIME
    };

    static {
        // Each call's first string is the type of the column named last in the previous call, so
        // the text reads as column and type pairs in order. The result gives _id as an
        // autoincrement integer key, accountId and awardSpecId as NVARCHAR(128) not null, and
        // every other column as nvarchar(128).
        StringBuilder stringBuilder = SharedHelpers.newBuilderFourStrings(10, "create table if not exists ",
            DATABASE_TABLE, "(", "_id");
        SharedHelpers.appendFourStrings(stringBuilder, " integer primary key autoincrement,", COLUMN_ACTIVITY_CODE,
            " nvarchar(128),", COLUMN_LOTTERY_ID);
        SharedHelpers.appendFourStrings(stringBuilder, " nvarchar(128),", COLUMN_AWARD_TYPE, " nvarchar(128),",
            COLUMN_AWARD_SUB_TYPE);
        SharedHelpers.appendFourStrings(stringBuilder, " nvarchar(128),", COLUMN_TICKET_TYPE, " nvarchar(128),",
            COLUMN_ORDER);
        SharedHelpers.appendFourStrings(stringBuilder, " nvarchar(128),", COLUMN_ORDER_TYPE, " nvarchar(128),",
            COLUMN_ACCOUNT_ID);
        // The not null here applies to accountId, named at the end of the previous call, and the
        // not null in the next call applies to awardSpecId.
        SharedHelpers.appendFourStrings(stringBuilder, " NVARCHAR(128) not null,", COLUMN_AWARD_NAME,
            " nvarchar(128),", COLUMN_AWARD_SPEC_ID);
        CREATE_TABLE_SQL = SharedHelpers.appendFourStringsReturn(stringBuilder, " NVARCHAR(128) not null,",
            COLUMN_WIN_TIME,
            " nvarchar(128)",
             ")");
    }

    /**
     * 将map列表转化为数据表表数据的list
     *
     * @param list map列表参数
     * @return 数据表表数据list
     */
    public static ArrayList<LotteryWinnerTable> convertToLotteryWinnerTable(List<Map<String, Object>> list) {
        // A null list yields an empty list instead of null, and null maps inside the list are
        // skipped, so getLotteryWinnerTable never receives null.
        ArrayList<LotteryWinnerTable> lotteryWinnerTableList = new ArrayList<LotteryWinnerTable>(10);
        if (list == null) {
            return lotteryWinnerTableList;
        }
        for (Map<String, Object> map : list) {
            if (map == null) {
                continue;
            }
            lotteryWinnerTableList.add(getLotteryWinnerTable(map));
        }
        return lotteryWinnerTableList;
    }

    /**
     * 通过数据表表对象获取对应的ContentValues对象
     *
     * @param lotteryWinnerTable 数据表表对象
     * @return ContentValues对象
     */
    public static ContentValues getContentValues(LotteryWinnerTable lotteryWinnerTable) {
        // Every column except _id is offered, and each is written only if non-empty, so an object
        // with only accountId and awardName set yields two entries. An empty accountId or
        // awardSpecId leaves that key out even though both columns are declared not null.
        ContentValues contentValues = new ContentValues();
        putInitialStringDefault(contentValues, COLUMN_ACTIVITY_CODE, lotteryWinnerTable.getActivityCode());
        putInitialStringDefault(contentValues, COLUMN_LOTTERY_ID, lotteryWinnerTable.getLotteryId());
        putInitialStringDefault(contentValues, COLUMN_AWARD_TYPE, lotteryWinnerTable.getAwardType());
        putInitialStringDefault(contentValues, COLUMN_AWARD_SUB_TYPE, lotteryWinnerTable.getAwardSubType());
        putInitialStringDefault(contentValues, COLUMN_TICKET_TYPE, lotteryWinnerTable.getTicketType());
        putInitialStringDefault(contentValues, COLUMN_ORDER, lotteryWinnerTable.getOrderKey());
        putInitialStringDefault(contentValues, COLUMN_ORDER_TYPE, lotteryWinnerTable.getOrderType());
        putInitialStringDefault(contentValues, COLUMN_ACCOUNT_ID, lotteryWinnerTable.getAccountId());
        putInitialStringDefault(contentValues, COLUMN_AWARD_NAME, lotteryWinnerTable.getAwardName());
        putInitialStringDefault(contentValues, COLUMN_AWARD_SPEC_ID, lotteryWinnerTable.getAwardSpecId());
        putInitialStringDefault(contentValues, COLUMN_WIN_TIME, lotteryWinnerTable.getWinTime());
        return contentValues;
    }

    /**
     * 将map数据转化为数据表表对象
     *
     * @param map map数据参数
     * @return 数据表表对象
     */
    public static LotteryWinnerTable getLotteryWinnerTable(Map<String, Object> map) {
        // Each field is copied only when the map holds a String under its column name; missing
        // keys, null values and non-String values leave the field null. The map itself must not be
        // null.
        LotteryWinnerTable lotteryWinnerTable = new LotteryWinnerTable();
        if (map.get(COLUMN_ACTIVITY_CODE) instanceof String) {
            lotteryWinnerTable.setActivityCode((String) map.get(COLUMN_ACTIVITY_CODE));
        }
        if (map.get(COLUMN_LOTTERY_ID) instanceof String) {
            lotteryWinnerTable.setLotteryId((String) map.get(COLUMN_LOTTERY_ID));
        }
        if (map.get(COLUMN_AWARD_TYPE) instanceof String) {
            lotteryWinnerTable.setAwardType((String) map.get(COLUMN_AWARD_TYPE));
        }
        if (map.get(COLUMN_AWARD_SUB_TYPE) instanceof String) {
            lotteryWinnerTable.setAwardSubType((String) map.get(COLUMN_AWARD_SUB_TYPE));
        }
        if (map.get(COLUMN_TICKET_TYPE) instanceof String) {
            lotteryWinnerTable.setTicketType((String) map.get(COLUMN_TICKET_TYPE));
        }
        if (map.get(COLUMN_ORDER) instanceof String) {
            lotteryWinnerTable.setOrderKey((String) map.get(COLUMN_ORDER));
        }
        if (map.get(COLUMN_ORDER_TYPE) instanceof String) {
            lotteryWinnerTable.setOrderType((String) map.get(COLUMN_ORDER_TYPE));
        }
        if (map.get(COLUMN_ACCOUNT_ID) instanceof String) {
            lotteryWinnerTable.setAccountId((String) map.get(COLUMN_ACCOUNT_ID));
        }
        if (map.get(COLUMN_AWARD_NAME) instanceof String) {
            lotteryWinnerTable.setAwardName((String) map.get(COLUMN_AWARD_NAME));
        }
        if (map.get(COLUMN_AWARD_SPEC_ID) instanceof String) {
            lotteryWinnerTable.setAwardSpecId((String) map.get(COLUMN_AWARD_SPEC_ID));
        }
        if (map.get(COLUMN_WIN_TIME) instanceof String) {
            lotteryWinnerTable.setWinTime((String) map.get(COLUMN_WIN_TIME));
        }
        return lotteryWinnerTable;
    }

    /**
     * 仅在数据内容非空时添加
     *
     * @param contentValues ContentValues对象
     * @param key           key字段
     * @param value         数据内容
     */
    public static void putInitialStringDefault(ContentValues contentValues, String key, String value) {
        // TextUtils.isEmpty is true for both null and the empty string, so neither is written;
        // during an update this leaves the existing column value in place rather than clearing it.
        if (!TextUtils.isEmpty(value)) {
            contentValues.put(key, value);
        }
    }

    /**
     * 删除数据表中全部数据
     *
     * @return 数据表表删除的条数
     */
    public int delete() {
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 通过类型删除数据表中数据
     *
     * @param type 类型
     * @return 删除条数
     */
    public int deleteByType(String type) {
        // Filters on awardSubType, not awardType, so deleteByType(TYPE_LOTTERY) removes the rows
        // whose awardSubType is 1.
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, COLUMN_AWARD_SUB_TYPE + " = ? ",
                new String[] {type});
    }

    /**
     * 通过类型删除数据表中数据再插入新数据
     *
     * @param list 插入的数据
     * @param type 类型
     * @return 是否成功
     */
    public boolean deleteInsertByType(List<LotteryWinnerTable> list, String type) {
        // A null list returns false before anything is deleted.
        if (list == null) {
            return false;
        }
        ArrayList<ContentValues> contentValuesList = new ArrayList<ContentValues>(10);
        // Null entries are skipped; an empty or all-null list still reaches deleteAndInsert with
        // no rows to insert.
        for (LotteryWinnerTable lotteryWinnerTable : list) {
            if (lotteryWinnerTable == null) {
                continue;
            }
            contentValuesList.add(getContentValues(lotteryWinnerTable));
        }
        // Rows are inserted with their own awardSubType, which is not forced to type. With type 1
        // and a row whose subtype is 2, the type 1 rows are removed and the row is stored under
        // subtype 2. Any result other than -1 counts as success.
        return AppContextHelper.databaseOperator.deleteAndInsert(DATABASE_TABLE, contentValuesList,
            COLUMN_AWARD_SUB_TYPE + " = ? ", new String[] {type})
            != -1L;
    }

    /**
     * 获取全部的中奖的兑换列表
     *
     * @return 全部的中奖的兑换列表
     */
    public ArrayList<LotteryWinnerTable> getAllExchangers() {
        // Selects every row whose awardSubType equals TYPE_EXCHANGE, across all lottery IDs.
        String[] selectionArgs = {TYPE_EXCHANGE};
        List<Map<String, Object>> maps =  AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS,
            COLUMN_AWARD_SUB_TYPE + " = ? ", selectionArgs);
        return convertToLotteryWinnerTable(maps);
    }

    /**
     * 获取通过抽签ID查询的全部的中奖的用户列表
     *
     * @param lotteryId 查询抽签ID
     * @return 通过抽签ID查询的全部的中奖的用户列表
     */
    public ArrayList<LotteryWinnerTable> getAllWinnersByLotteryId(String lotteryId) {
        // A null or empty lottery ID returns early without querying the table.
        if (TextUtils.isEmpty(lotteryId)) {
            return ListUtils.emptyList();
        }
        // Both conditions must match: the given lottery ID and awardSubType equal to TYPE_LOTTERY.
        // Exchange rows for the same lottery are therefore left out.
        String[] selectionArgs = {lotteryId, TYPE_LOTTERY};
        List<Map<String, Object>> maps = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS,
            COLUMN_LOTTERY_ID + " = ? and " + COLUMN_AWARD_SUB_TYPE + " = ? ", selectionArgs);
        return convertToLotteryWinnerTable(maps);
    }

    /**
     * 数据表数据更新
     *
     * @param lotteryWinnerTable lotteryWinnerTable
     * @return 更新的条数
     */
    public long update(LotteryWinnerTable lotteryWinnerTable) {
        // A null argument returns -1 without touching the database.
        if (lotteryWinnerTable == null) {
            return -1L;
        }
        ContentValues contentValues = getContentValues(lotteryWinnerTable);
        // Rows are matched by accountId, so every row sharing that account ID receives the same
        // non-empty values from this object, including lotteryId and winTime.
        return AppContextHelper.databaseOperator.update(DATABASE_TABLE, contentValues, COLUMN_ACCOUNT_ID + " = ? ",
                new String[] {lotteryWinnerTable.getAccountId()});
    }
}
