/*
 * Maps award objects to and from rows of a local SQLite table through the shared
 * AppContextHelper.sDatabaseOperator. On the write path, getContentValues turns each
 * ScoreAwardTable into ContentValues that hold only its non-empty string fields. Before writing,
 * the batch-update and replace-all methods drop entries outside a type whitelist, editing the
 * caller's list in place. On the read path, query results arrive as one Map per row, and
 * getScoreAwardTable with initOtherScoreAward copies each String-valued column back into a new
 * object. The class keeps no instance state; the queries and the ContentValues keys share the
 * static schema text and column names.
 */
package com.huawei.smarthome.common.db.dbtable.operationtable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.DatabaseOperator;
import cafebabe.ListUtils;
import cafebabe.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ScoreAwardManager {
    public static final int OPERATE_FAIL = -1;
    /**
     * Only an initial capacity for the two lists in batchUpdateNumByItemId; they grow past it as
     * needed.
     */
    public static final int QUERY_LIST_CAPACITY = 1;
    /**
     * Log tag passed to AppLogger when a method receives a null argument; it comes from the
     * class's simple name.
     */
    public static final String TAG = ScoreAwardManager.class.getSimpleName();

    /**
     * Column names serve as ContentValues keys on write and as Map keys on read, so renaming one
     * changes both the schema and the lookups in getScoreAwardTable and initOtherScoreAward.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_ACTIVITY_CODE = "activityCode";
    public static final String COLUMN_LOTTERY_ID = "lotteryId";
    public static final String COLUMN_AWARD_SPECIAL_ID = "awardSpecialId";
    public static final String COLUMN_AWARD_ITEM_ID = "awardItemId";
    public static final String COLUMN_AWARD_TYPE = "awardType";
    public static final String COLUMN_SUB_AWARD_TYPE = "subAwardType";
    public static final String COLUMN_AWARD_NAME = "awardName";
    public static final String COLUMN_AWARD_PICTURE_TITLE = "awardPictureTitle";
    public static final String COLUMN_AWARD_PICTURE_URL = "awardPictureUrl";
    public static final String COLUMN_AWARD_PRICE = "awardPrice";
    public static final String COLUMN_AWARD_START_TIME = "awardStartTime";
    public static final String COLUMN_AWARD_END_TIME = "awardEndTime";
    public static final String COLUMN_GEAR_EXCHANGE_NUM = "gearExchangeNum";
    public static final String COLUMN_GEAR_TOTAL_NUM = "gearTotalNum";
    public static final String COLUMN_EXCHANGE_STATUS = "exchangeStatus";
    public static final String COLUMN_AWARD_DETAIL_URL = "awardDetailUrl";
    public static final String COLUMN_COUPON_EFFECTIVE_START_TIME = "couponEffectiveStartTime";
    public static final String COLUMN_COUPON_EFFECTIVE_END_TIME = "couponEffectiveEndTime";
    public static final String COLUMN_USER_EXCHANGE_NUM = "userExchangeNum";
    public static final String COLUMN_USER_MAX_NUM = "userMaxNum";
    public static final String COLUMN_PROD = "productId";
    public static final String COLUMN_PROD_NAME = "productName";
    public static final String COLUMN_DESCRIPTION = "description";

    public static final String DATABASE_TABLE = "ScoreAwardTable";
    /**
     * Projection passed to both query methods, listed in the same order as the schema.
     */
    public static final String[] COLUMNS = new String[] {
        COLUMN_ID, COLUMN_ACTIVITY_CODE, COLUMN_LOTTERY_ID, COLUMN_AWARD_SPECIAL_ID, COLUMN_AWARD_ITEM_ID,
        COLUMN_AWARD_TYPE, COLUMN_SUB_AWARD_TYPE, COLUMN_AWARD_NAME, COLUMN_AWARD_PICTURE_TITLE,
        COLUMN_AWARD_PICTURE_URL, COLUMN_AWARD_PRICE, COLUMN_AWARD_START_TIME, COLUMN_AWARD_END_TIME,
        COLUMN_GEAR_EXCHANGE_NUM, COLUMN_GEAR_TOTAL_NUM, COLUMN_EXCHANGE_STATUS, COLUMN_AWARD_DETAIL_URL,
        COLUMN_COUPON_EFFECTIVE_START_TIME, COLUMN_COUPON_EFFECTIVE_END_TIME, COLUMN_USER_EXCHANGE_NUM,
        COLUMN_USER_MAX_NUM, COLUMN_PROD, COLUMN_PROD_NAME, COLUMN_DESCRIPTION
    };

    /**
     * Every column except _id is nvarchar(128), which SQLite stores with text affinity and does
     * not cap at 128 characters; this matches the all-String fields of ScoreAwardTable. _id is
     * filled by autoincrement because getContentValues never supplies it.
     */
    public static final String CREATE_TABLE_SQL =
        "create table if not exists "
            + DATABASE_TABLE + "("
            + COLUMN_ID + " integer primary key autoincrement,"
            + COLUMN_ACTIVITY_CODE + " nvarchar(128),"
            + COLUMN_LOTTERY_ID + " nvarchar(128),"
            + COLUMN_AWARD_SPECIAL_ID + " nvarchar(128),"
            + COLUMN_AWARD_ITEM_ID + " nvarchar(128),"
            + COLUMN_AWARD_TYPE + " nvarchar(128),"
            + COLUMN_SUB_AWARD_TYPE + " nvarchar(128),"
            + COLUMN_AWARD_NAME + " nvarchar(128),"
            + COLUMN_AWARD_PICTURE_TITLE + " nvarchar(128),"
            + COLUMN_AWARD_PICTURE_URL + " nvarchar(128),"
            + COLUMN_AWARD_PRICE + " nvarchar(128),"
            + COLUMN_AWARD_START_TIME + " nvarchar(128),"
            + COLUMN_AWARD_END_TIME + " nvarchar(128),"
            + COLUMN_GEAR_EXCHANGE_NUM + " nvarchar(128),"
            + COLUMN_GEAR_TOTAL_NUM + " nvarchar(128),"
            + COLUMN_EXCHANGE_STATUS + " nvarchar(128),"
            + COLUMN_AWARD_DETAIL_URL + " nvarchar(128),"
            + COLUMN_COUPON_EFFECTIVE_START_TIME + " nvarchar(128),"
            + COLUMN_COUPON_EFFECTIVE_END_TIME + " nvarchar(128),"
            + COLUMN_USER_EXCHANGE_NUM + " nvarchar(128),"
            + COLUMN_USER_MAX_NUM + " nvarchar(128),"
            + COLUMN_PROD + " nvarchar(128),"
            + COLUMN_PROD_NAME + " nvarchar(128),"
            + COLUMN_DESCRIPTION + " nvarchar(128)"
            + ")";

    /**
     * Builds an ALTER TABLE ... ADD COLUMN statement for the description column. CREATE_TABLE_SQL
     * already includes that column, and create if not exists leaves an existing table unchanged,
     * so this statement is the only way an existing table without the column gains it. SQLite
     * rejects the statement if the column is already present.
     */
    public static String getAddColumnDescSql() {
        // 16 is just a starting capacity; the builder grows to hold the full statement.
        StringBuilder descBuilder = new StringBuilder(16);
        descBuilder.append("ALTER")
            .append(" TABLE ")
            .append(DATABASE_TABLE)
            .append(" ADD ")
            .append("COLUMN ")
            .append(COLUMN_DESCRIPTION)
            .append(" nvarchar(128);");
        return descBuilder.toString();
    }

    /**
     * Same shape as getAddColumnDescSql, adding the productName column instead.
     */
    public static String getAddColumnProdNameSql() {
        StringBuilder prodNameBuilder = new StringBuilder(16);
        prodNameBuilder.append("ALTER")
            .append(" TABLE ")
            .append(DATABASE_TABLE)
            .append(" ADD ")
            .append("COLUMN ")
            .append(COLUMN_PROD_NAME)
            .append(" nvarchar(128);");
        return prodNameBuilder.toString();
    }

    /**
     * Same shape again, adding the productId column, which holds the related product id.
     */
    public static String getAddColumnProdSql() {
        StringBuilder prodBuilder = new StringBuilder(16);
        prodBuilder.append("ALTER")
            .append(" TABLE ")
            .append(DATABASE_TABLE)
            .append(" ADD ")
            .append("COLUMN ")
            .append(COLUMN_PROD)
            .append(" nvarchar(128);");
        return prodBuilder.toString();
    }

    /**
     * Builds the row to write from every mapped field except _id. Fields that are null or empty
     * are left out, so on insert those columns stay NULL (the schema declares no defaults) and on
     * update their stored values are kept rather than cleared. Example: an award with name "" and
     * price "100" gives values with an awardPrice key but no awardName key.
     */
    private ContentValues getContentValues(ScoreAwardTable scoreAwardTable) {
        ContentValues initialValues = new ContentValues();
        putInitialStringDefault(initialValues, COLUMN_ACTIVITY_CODE, scoreAwardTable.getActivityCode());
        putInitialStringDefault(initialValues, COLUMN_LOTTERY_ID, scoreAwardTable.getLotteryId());
        putInitialStringDefault(initialValues, COLUMN_AWARD_SPECIAL_ID, scoreAwardTable.getAwardSpecialId());
        putInitialStringDefault(initialValues, COLUMN_AWARD_ITEM_ID, scoreAwardTable.getAwardItemId());
        putInitialStringDefault(initialValues, COLUMN_AWARD_TYPE, scoreAwardTable.getAwardType());
        putInitialStringDefault(initialValues, COLUMN_SUB_AWARD_TYPE, scoreAwardTable.getSubAwardType());
        putInitialStringDefault(initialValues, COLUMN_AWARD_NAME, scoreAwardTable.getAwardName());
        putInitialStringDefault(initialValues, COLUMN_AWARD_PICTURE_TITLE, scoreAwardTable.getAwardPictureTitle());
        putInitialStringDefault(initialValues, COLUMN_AWARD_PICTURE_URL, scoreAwardTable.getAwardPictureUrl());
        putInitialStringDefault(initialValues, COLUMN_AWARD_PRICE, scoreAwardTable.getAwardPrice());
        putInitialStringDefault(initialValues, COLUMN_AWARD_START_TIME, scoreAwardTable.getAwardStartTime());
        putInitialStringDefault(initialValues, COLUMN_AWARD_END_TIME, scoreAwardTable.getAwardEndTime());
        putInitialStringDefault(initialValues, COLUMN_GEAR_EXCHANGE_NUM, scoreAwardTable.getGearExchangeNum());
        putInitialStringDefault(initialValues, COLUMN_GEAR_TOTAL_NUM, scoreAwardTable.getGearTotalNum());
        putInitialStringDefault(initialValues, COLUMN_EXCHANGE_STATUS, scoreAwardTable.getExchangeStatus());
        putInitialStringDefault(initialValues, COLUMN_AWARD_DETAIL_URL, scoreAwardTable.getAwardDetailUrl());
        putInitialStringDefault(initialValues, COLUMN_COUPON_EFFECTIVE_START_TIME,
            scoreAwardTable.getCouponEffectiveStartTime());
        putInitialStringDefault(initialValues, COLUMN_COUPON_EFFECTIVE_END_TIME,
            scoreAwardTable.getCouponEffectiveEndTime());
        putInitialStringDefault(initialValues, COLUMN_USER_EXCHANGE_NUM, scoreAwardTable.getUserExchangeNum());
        putInitialStringDefault(initialValues, COLUMN_USER_MAX_NUM, scoreAwardTable.getUserMaxNum());
        // The productId column is fed from getAwardRelatedProd, so the column name and the getter
        // name differ.
        putInitialStringDefault(initialValues, COLUMN_PROD, scoreAwardTable.getAwardRelatedProd());
        putInitialStringDefault(initialValues, COLUMN_PROD_NAME, scoreAwardTable.getAwardRelatedProdName());
        putInitialStringDefault(initialValues, COLUMN_DESCRIPTION, scoreAwardTable.getAwardDescription());
        return initialValues;
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so either case skips the
     * put.
     */
    private void putInitialStringDefault(ContentValues initialValues, String column, String value) {
        if (!TextUtils.isEmpty(value)) {
            initialValues.put(column, value);
        }
    }

    /**
     * Rebuilds one award from a row map. A key that is absent, null or not a String leaves that
     * field at its default. For gearTotalNum that default is DEFAULT_TOTAL_NUM, so a row with NULL
     * there comes back as "-2", while other fields come back null. The _id key is never read, so
     * mId stays 0.
     */
    private ScoreAwardTable getScoreAwardTable(Map<String, Object> map) {
        ScoreAwardTable tbale = new ScoreAwardTable();
        Object activityCode = map.get(COLUMN_ACTIVITY_CODE);
        if (activityCode instanceof String) {
            tbale.setActivityCode((String) activityCode);
        }
        Object lotteryId = map.get(COLUMN_LOTTERY_ID);
        if (lotteryId instanceof String) {
            tbale.setLotteryId((String) lotteryId);
        }
        Object awardSpecialId = map.get(COLUMN_AWARD_SPECIAL_ID);
        if (awardSpecialId instanceof String) {
            tbale.setAwardSpecialId((String) awardSpecialId);
        }
        Object awardItemId = map.get(COLUMN_AWARD_ITEM_ID);
        if (awardItemId instanceof String) {
            tbale.setAwardItemId((String) awardItemId);
        }
        Object awardType = map.get(COLUMN_AWARD_TYPE);
        if (awardType instanceof String) {
            tbale.setAwardType((String) awardType);
        }
        Object subAwardType = map.get(COLUMN_SUB_AWARD_TYPE);
        if (subAwardType instanceof String) {
            tbale.setSubAwardType((String) subAwardType);
        }
        Object awardName = map.get(COLUMN_AWARD_NAME);
        if (awardName instanceof String) {
            tbale.setAwardName((String) awardName);
        }
        Object awardPictureTitle = map.get(COLUMN_AWARD_PICTURE_TITLE);
        if (awardPictureTitle instanceof String) {
            tbale.setAwardPictureTitle((String) awardPictureTitle);
        }
        Object awardPictureUrl = map.get(COLUMN_AWARD_PICTURE_URL);
        if (awardPictureUrl instanceof String) {
            tbale.setAwardPictureUrl((String) awardPictureUrl);
        }
        Object awardPrice = map.get(COLUMN_AWARD_PRICE);
        if (awardPrice instanceof String) {
            tbale.setAwardPrice((String) awardPrice);
        }
        Object awardStartTime = map.get(COLUMN_AWARD_START_TIME);
        if (awardStartTime instanceof String) {
            tbale.setAwardStartTime((String) awardStartTime);
        }
        // The remaining twelve columns are copied onto the same object by initOtherScoreAward.
        initOtherScoreAward(map, tbale);
        return tbale;
    }

    /**
     * Uses the same instanceof String rule as getScoreAwardTable. The two halves set disjoint
     * fields, so the order in which they run does not affect the result.
     */
    private void initOtherScoreAward(Map<String, Object> map, ScoreAwardTable tbale) {
        Object awardEndTime = map.get(COLUMN_AWARD_END_TIME);
        if (awardEndTime instanceof String) {
            tbale.setAwardEndTime((String) awardEndTime);
        }
        Object gearExchangeNum = map.get(COLUMN_GEAR_EXCHANGE_NUM);
        if (gearExchangeNum instanceof String) {
            tbale.setGearExchangeNum((String) gearExchangeNum);
        }
        Object gearTotalNum = map.get(COLUMN_GEAR_TOTAL_NUM);
        if (gearTotalNum instanceof String) {
            tbale.setGearTotalNum((String) gearTotalNum);
        }
        Object exchangeStatus = map.get(COLUMN_EXCHANGE_STATUS);
        if (exchangeStatus instanceof String) {
            tbale.setExchangeStatus((String) exchangeStatus);
        }
        Object awardDetailUrl = map.get(COLUMN_AWARD_DETAIL_URL);
        if (awardDetailUrl instanceof String) {
            tbale.setAwardDetailUrl((String) awardDetailUrl);
        }
        Object couponEffectiveStartTime = map.get(COLUMN_COUPON_EFFECTIVE_START_TIME);
        if (couponEffectiveStartTime instanceof String) {
            tbale.setCouponEffectiveStartTime((String) couponEffectiveStartTime);
        }
        Object couponEffectiveEndTime = map.get(COLUMN_COUPON_EFFECTIVE_END_TIME);
        if (couponEffectiveEndTime instanceof String) {
            tbale.setCouponEffectiveEndTime((String) couponEffectiveEndTime);
        }
        Object userExchangeNum = map.get(COLUMN_USER_EXCHANGE_NUM);
        if (userExchangeNum instanceof String) {
            tbale.setUserExchangeNum((String) userExchangeNum);
        }
        Object mUserMaxNum = map.get(COLUMN_USER_MAX_NUM);
        if (mUserMaxNum instanceof String) {
            tbale.setUserMaxNum((String) mUserMaxNum);
        }
        // The productId value goes into the related-product field, mirroring the write side in
        // getContentValues.
        Object mProdId = map.get(COLUMN_PROD);
        if (mProdId instanceof String) {
            tbale.setAwardRelatedProd((String) mProdId);
        }
        Object mProdName = map.get(COLUMN_PROD_NAME);
        if (mProdName instanceof String) {
            tbale.setAwardRelatedProdName((String) mProdName);
        }
        Object mDescription = map.get(COLUMN_DESCRIPTION);
        if (mDescription instanceof String) {
            tbale.setAwardDescription((String) mDescription);
        }
    }

    /**
     * Never returns null. A null list gives an empty result, and null row maps are skipped, so the
     * result can be shorter than the input. 10 is only the starting capacity.
     */
    private ArrayList<ScoreAwardTable> convertToScoreAwardTable(List<Map<String, Object>> listData) {
        ArrayList<ScoreAwardTable> result = new ArrayList<>(10);
        if (listData == null) {
            return result;
        }
        for (Map<String, Object> map : listData) {
            if (map == null) {
                continue;
            }
            result.add(getScoreAwardTable(map));
        }
        return result;
    }

    /**
     * Accepts every award of type "1" whatever its subtype, and awards of type "2" only when the
     * subtype is one of the three listed values; anything else, including a null type, is
     * rejected. Example: type "2" with subtype "discount" passes, type "2" with a null subtype
     * fails, and type "3" fails.
     */
    private boolean isAwardInWhiteList(ScoreAwardTable scoreAwardTable) {
        String awardType = scoreAwardTable.getAwardType();
        String subAwardType = scoreAwardTable.getSubAwardType();
        if (TextUtils.equals(awardType, "1")) {
            return true;
        }
        if (TextUtils.equals(awardType, "2")) {
            return TextUtils.equals(subAwardType, "discount")
                || TextUtils.equals(subAwardType, "ThirdPartExchangeCode")
                || TextUtils.equals(subAwardType, "SmartHomeWallpaper");
        }
        return false;
    }

    /**
     * Removes rejected awards from the caller's own list through the iterator, which avoids the
     * ConcurrentModificationException that removing inside a for-each would throw. Null entries
     * are skipped rather than removed, so callers still skip nulls afterwards. The list must
     * support remove.
     */
    private void filterAwardsByWhiteList(List<ScoreAwardTable> tables) {
        Iterator<ScoreAwardTable> iter = tables.iterator();
        while (iter.hasNext()) {
            ScoreAwardTable table = iter.next();
            if (table == null) {
                continue;
            }
            if (!isAwardInWhiteList(table)) {
                iter.remove();
            }
        }
    }

    /**
     * Passes no where clause and no arguments, so the delete carries no condition on rows. Returns
     * the count that the operator reports.
     */
    public int delete() {
        return AppContextHelper.sDatabaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * A null or empty code returns ListUtils.emptyList() without touching the database. Otherwise
     * the code is bound as a ? argument rather than joined into the SQL text.
     */
    public ArrayList<ScoreAwardTable> getAllScoreAwardByActivityCode(String activityCode) {
        if (!TextUtils.isEmpty(activityCode)) {
            return convertToScoreAwardTable(AppContextHelper.sDatabaseOperator
                .query(DATABASE_TABLE, COLUMNS, COLUMN_ACTIVITY_CODE + " = ? ", new String[] {activityCode}));
        }
        return ListUtils.emptyList();
    }

    /**
     * Reads every row with no filter and no ordering, then converts each non-null row map.
     */
    public ArrayList<ScoreAwardTable> getAllScoreAward() {
        return convertToScoreAwardTable(AppContextHelper.sDatabaseOperator
            .query(DATABASE_TABLE, COLUMNS, null, null));
    }

    /**
     * Logs and returns -1 for a null award. Otherwise returns the operator's insert result for a
     * row built by getContentValues; its _id comes from autoincrement.
     */
    public long insert(ScoreAwardTable table) {
        if (table == null) {
            AppLogger.log(true, TAG, new Object[] {"insert() tables == null"});
            return -1;
        }
        return AppContextHelper.sDatabaseOperator.insert(DATABASE_TABLE, null, getContentValues(table));
    }

    /**
     * Matches rows on awardSpecialId, so every row sharing that id receives the same values, and
     * columns that are empty on the argument keep their stored values. Returns -1 for a null
     * award, otherwise the operator's result.
     */
    public long update(ScoreAwardTable table) {
        if (table == null) {
            AppLogger.log(true, TAG, new Object[] {"update() tables == null"});
            return -1;
        }
        ContentValues values = getContentValues(table);
        String whereClause = COLUMN_AWARD_SPECIAL_ID + " = ? ";
        // getContentValues also writes this id back into awardSpecialId when it is non-empty, so
        // the matched rows keep the same id.
        String[] whereArgs = new String[] {table.getAwardSpecialId()};
        return AppContextHelper.sDatabaseOperator.update(DATABASE_TABLE, values, whereClause, whereArgs);
    }

    /**
     * Updates rows keyed by awardItemId, writing every non-empty field of each award, not only the
     * count columns. Null or empty input returns false with no database call. The whitelist filter
     * runs first and shrinks the caller's list in place; if it removes everything, empty lists are
     * still passed to batchUpdate.
     */
    public boolean batchUpdateNumByItemId(ArrayList<ScoreAwardTable> tables) {
        if (tables == null || tables.size() == 0) {
            return false;
        }
        filterAwardsByWhiteList(tables);
        DatabaseOperator databaseOperator = AppContextHelper.sDatabaseOperator;
        // valuesArrayList and whereArgsArrayList are parallel: entry i of one pairs with entry i
        // of the other, and both skip the same null awards, so they stay aligned.
        ArrayList<ContentValues> valuesArrayList = new ArrayList<>(QUERY_LIST_CAPACITY);
        ArrayList<String[]> whereArgsArrayList = new ArrayList<>(QUERY_LIST_CAPACITY);
        for (ScoreAwardTable table : tables) {
            if (table == null) {
                continue;
            }
            ContentValues values = getContentValues(table);
            String[] whereArgs = new String[] {table.getAwardItemId()};
            whereArgsArrayList.add(whereArgs);
            valuesArrayList.add(values);
        }
        return databaseOperator.batchUpdate(DATABASE_TABLE, valuesArrayList, COLUMN_AWARD_ITEM_ID + " = ? "
            , whereArgsArrayList);
    }

    /**
     * Replaces the table contents with the whitelisted awards in one deleteAndInsert call with no
     * where clause, so the delete side has no condition. A null list logs and returns false. An
     * empty list, or one emptied by the filter, still goes through. Any result other than -1
     * counts as success.
     */
    public boolean deleteAndSetScoreAwardList(List<ScoreAwardTable> tables) {
        if (tables == null) {
            AppLogger.log(true, TAG, new Object[] {"setScoreAwardList() tables == null"});
            return false;
        }
        filterAwardsByWhiteList(tables);
        ArrayList<ContentValues> valuesArrayList = new ArrayList<>(10);
        for (ScoreAwardTable table : tables) {
            if (table == null) {
                continue;
            }
            ContentValues values = getContentValues(table);
            valuesArrayList.add(values);
        }
        return AppContextHelper.sDatabaseOperator.deleteAndInsert(DATABASE_TABLE, valuesArrayList,
            null, null) != -1;
    }
}
