/*
 * Maps award rows of the LotteryInfoTable SQLite table to and from LotteryInfoTable objects, and
 * sends every read and write through AppContextHelper.databaseOperator. Writes go from an award
 * through getContentValues into insert, update or deleteAndInsert. Reads go from a query, as a
 * list of column-name maps, through convertToLotteryInfoTable, which calls getLotteryInfoTable on
 * each map. The column constants, COLUMNS and CREATE_TABLE_SQL describe one schema that both
 * directions rely on, so a new column must be added to all of them and to both converters. The
 * class has no instance fields, so calls need no particular order.
 */
package com.huawei.smarthome.common.db.dbtable.operationtable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 营销活动奖项表管理类
 *
 */
public class LotteryInfoManager {
    /**
     * 表名
     */
    public static final String DATABASE_TABLE = "LotteryInfoTable";

    /**
     * 序号
     */
    public static final String COLUMN_ID = "_id";

    /**
     * 营销活动ID
     */
    public static final String COLUMN_LOTTERY_ID = "lotteryId";

    /**
     * 奖项名称
     */
    public static final String COLUMN_AWARD_NAME = "awardName";

    /**
     * 奖项描述
     */
    public static final String COLUMN_AWARD_DESCRIPTION = "awardDescription";

    /**
     * 奖品规格配置详情页URL
     */
    public static final String COLUMN_AWARD_SPEC_DETAIL_URL = "awardSpecDetailUrl";

    /**
     * 奖品规格ID
     */
    public static final String COLUMN_AWARD_SPEC_ID = "awardSpecId";

    /**
     * 奖品规格单位
     */
    public static final String COLUMN_AWARD_SPEC_UNIT = "awardSpecUnit";

    /**
     * 奖项类型
     */
    public static final String COLUMN_AWARD_TYPE = "awardType";

    /**
     * 奖项子类型
     */
    public static final String COLUMN_AWARD_SUB_TYPE = "awardSubType";

    /**
     * 面值
     */
    public static final String COLUMN_FACE_VALUE = "faceValue";

    /**
     * 奖品图片
     */
    public static final String COLUMN_ITEM_PICTURE = "itemPicture";

    /**
     * 数量
     */
    public static final String COLUMN_NUM = "num";

    /**
     * 奖项对应产品
     */
    public static final String COLUMN_PRODUCT = "productKey";

    /**
     * 券码类型
     */
    public static final String COLUMN_TICKET_TYPE = "ticketType";

    /**
     * 兑换关系
     */
    public static final String COLUMN_AWARD_SPEC_EXCHANGE_RELATION = "awardSpecExchangeRelation";

    /**
     * 图片信息
     */
    public static final String COLUMN_PIC_INFO = "picInfo";

    public static final String TAG = "LotteryInfoManager";

    /**
     * Projection for the three queries in this class; getLotteryInfoTable looks values up in each
     * row map by these same names.
     */
    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_LOTTERY_ID, COLUMN_AWARD_NAME, COLUMN_AWARD_DESCRIPTION,
        COLUMN_AWARD_SPEC_DETAIL_URL, COLUMN_AWARD_SPEC_ID, COLUMN_AWARD_SPEC_UNIT, COLUMN_AWARD_TYPE,
        COLUMN_AWARD_SUB_TYPE, COLUMN_FACE_VALUE, COLUMN_ITEM_PICTURE, COLUMN_NUM, COLUMN_PRODUCT, COLUMN_TICKET_TYPE,
        COLUMN_AWARD_SPEC_EXCHANGE_RELATION, COLUMN_PIC_INFO};

    /**
     * lotteryId, awardName and awardSpecId are declared not null with no default, and
     * getContentValues leaves empty strings out, so an insert needs all three non-empty. No unique
     * constraint covers the lotteryId and awardSpecId pair, so inserting the same award twice
     * leaves two rows.
     */
    public static final String CREATE_TABLE_SQL = new StringBuilder(10)
        .append("create table if not exists ").append(DATABASE_TABLE).append("(")
        .append(COLUMN_ID).append(" integer primary key autoincrement,")
        .append(COLUMN_LOTTERY_ID).append(" NVARCHAR(128) not null,")
        .append(COLUMN_AWARD_NAME).append(" NVARCHAR(128) not null,")
        .append(COLUMN_AWARD_DESCRIPTION).append(" nvarchar(128),")
        .append(COLUMN_AWARD_SPEC_DETAIL_URL).append(" nvarchar(128),")
        .append(COLUMN_AWARD_SPEC_ID).append(" NVARCHAR(128) not null,")
        .append(COLUMN_AWARD_SPEC_UNIT).append(" NVARCHAR(256),")
        .append(COLUMN_AWARD_TYPE).append(" nvarchar(128),")
        .append(COLUMN_AWARD_SUB_TYPE).append(" nvarchar(128),")
        .append(COLUMN_FACE_VALUE).append(" nvarchar(128),")
        .append(COLUMN_ITEM_PICTURE).append(" nvarchar(128),")
        .append(COLUMN_NUM).append(" integer,")
        .append(COLUMN_PRODUCT).append(" nvarchar(128),")
        .append(COLUMN_TICKET_TYPE).append(" nvarchar(128),")
        .append(COLUMN_AWARD_SPEC_EXCHANGE_RELATION).append(" nvarchar(1024),")
        .append(COLUMN_PIC_INFO).append(" nvarchar(1024)")
        .append(")")
        .toString();

    /**
     * A null list yields an empty list rather than null, and null maps are dropped, so [m1, null,
     * m2] gives two awards in row order.
     */
    public static ArrayList<LotteryInfoTable> convertToLotteryInfoTable(List<Map<String, Object>> list) {
        ArrayList<LotteryInfoTable> ret = new ArrayList<>(10);
        if (list == null) {
            return ret;
        }
        for (Map<String, Object> map : list) {
            if (map == null) {
                continue;
            }
            ret.add(getLotteryInfoTable(map));
        }
        return ret;
    }

    /**
     * Text fields go through putInitialStringDefault, so null or empty ones are omitted, while num
     * is always written. _id is never put, which leaves the key to autoincrement. The argument
     * must be non-null: insert and update check for this, and setInfoList skips null items.
     */
    public static ContentValues getContentValues(LotteryInfoTable lotteryInfoBundle) {
        ContentValues initialValues = new ContentValues();

        putInitialStringDefault(initialValues, COLUMN_LOTTERY_ID, lotteryInfoBundle.getLotteryId());
        putInitialStringDefault(initialValues, COLUMN_AWARD_NAME, lotteryInfoBundle.getAwardName());
        putInitialStringDefault(initialValues, COLUMN_AWARD_DESCRIPTION, lotteryInfoBundle.getAwardDescription());
        putInitialStringDefault(initialValues, COLUMN_AWARD_SPEC_DETAIL_URL,
            lotteryInfoBundle.getAwardSpecDetailUrl());
        putInitialStringDefault(initialValues, COLUMN_AWARD_SPEC_ID, lotteryInfoBundle.getAwardSpecId());
        putInitialStringDefault(initialValues, COLUMN_AWARD_SPEC_UNIT, lotteryInfoBundle.getAwardSpecUnit());
        putInitialStringDefault(initialValues, COLUMN_AWARD_TYPE, lotteryInfoBundle.getAwardType());
        putInitialStringDefault(initialValues, COLUMN_AWARD_SUB_TYPE, lotteryInfoBundle.getAwardSubtype());
        putInitialStringDefault(initialValues, COLUMN_FACE_VALUE, lotteryInfoBundle.getFaceValue());
        putInitialStringDefault(initialValues, COLUMN_ITEM_PICTURE, lotteryInfoBundle.getItemPicture());
        // num has no skip rule, so an update always overwrites the stored count, writing 0 if the
        // award never set it.
        initialValues.put(COLUMN_NUM, lotteryInfoBundle.getNum());
        putInitialStringDefault(initialValues, COLUMN_PRODUCT, lotteryInfoBundle.getProductKey());
        putInitialStringDefault(initialValues, COLUMN_TICKET_TYPE, lotteryInfoBundle.getTicketType());
        putInitialStringDefault(initialValues, COLUMN_AWARD_SPEC_EXCHANGE_RELATION,
            lotteryInfoBundle.getAwardSpecExchangeRelation());
        putInitialStringDefault(initialValues, COLUMN_PIC_INFO, lotteryInfoBundle.getPicInfo());

        return initialValues;
    }

    /**
     * An omitted key is left untouched by an update, so a stored string can't be cleared to empty
     * this way. On insert, the omitted column gets SQL NULL.
     */
    public static void putInitialStringDefault(ContentValues initialValues, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            initialValues.put(key, value);
        }
    }

    /**
     * A field is set only when the map value has the expected Java type, String for text and Long
     * for num. A missing key or any other type leaves the field at its default. The map must be
     * non-null, which convertToLotteryInfoTable ensures.
     */
    public static LotteryInfoTable getLotteryInfoTable(Map<String, Object> map) {
        LotteryInfoTable lotteryInfoBundle = new LotteryInfoTable();

        if (map.get(COLUMN_LOTTERY_ID) instanceof String) {
            lotteryInfoBundle.setLotteryId((String) map.get(COLUMN_LOTTERY_ID));
        }
        if (map.get(COLUMN_AWARD_NAME) instanceof String) {
            lotteryInfoBundle.setAwardName((String) map.get(COLUMN_AWARD_NAME));
        }
        if (map.get(COLUMN_AWARD_DESCRIPTION) instanceof String) {
            lotteryInfoBundle.setAwardDescription((String) map.get(COLUMN_AWARD_DESCRIPTION));
        }
        if (map.get(COLUMN_AWARD_SPEC_DETAIL_URL) instanceof String) {
            lotteryInfoBundle.setAwardSpecDetailUrl((String) map.get(COLUMN_AWARD_SPEC_DETAIL_URL));
        }
        if (map.get(COLUMN_AWARD_SPEC_ID) instanceof String) {
            lotteryInfoBundle.setAwardSpecId((String) map.get(COLUMN_AWARD_SPEC_ID));
        }
        if (map.get(COLUMN_AWARD_SPEC_UNIT) instanceof String) {
            lotteryInfoBundle.setAwardSpecUnit((String) map.get(COLUMN_AWARD_SPEC_UNIT));
        }
        if (map.get(COLUMN_AWARD_TYPE) instanceof String) {
            lotteryInfoBundle.setAwardType((String) map.get(COLUMN_AWARD_TYPE));
        }
        if (map.get(COLUMN_AWARD_SUB_TYPE) instanceof String) {
            lotteryInfoBundle.setAwardSubtype((String) map.get(COLUMN_AWARD_SUB_TYPE));
        }
        if (map.get(COLUMN_FACE_VALUE) instanceof String) {
            lotteryInfoBundle.setFaceValue((String) map.get(COLUMN_FACE_VALUE));
        }
        if (map.get(COLUMN_ITEM_PICTURE) instanceof String) {
            lotteryInfoBundle.setItemPicture((String) map.get(COLUMN_ITEM_PICTURE));
        }
        // intValue keeps the low 32 bits, so a stored 5 stays 5 but 4294967297 becomes 1.
        if (map.get(COLUMN_NUM) instanceof Long) {
            lotteryInfoBundle.setNum(((Long) map.get(COLUMN_NUM)).intValue());
        }
        if (map.get(COLUMN_PRODUCT) instanceof String) {
            lotteryInfoBundle.setProductKey((String) map.get(COLUMN_PRODUCT));
        }
        if (map.get(COLUMN_TICKET_TYPE) instanceof String) {
            lotteryInfoBundle.setTicketType((String) map.get(COLUMN_TICKET_TYPE));
        }
        if (map.get(COLUMN_AWARD_SPEC_EXCHANGE_RELATION) instanceof String) {
            lotteryInfoBundle.setAwardSpecExchangeRelation(
                (String) map.get(COLUMN_AWARD_SPEC_EXCHANGE_RELATION));
        }
        if (map.get(COLUMN_PIC_INFO) instanceof String) {
            lotteryInfoBundle.setPicInfo((String) map.get(COLUMN_PIC_INFO));
        }

        return lotteryInfoBundle;
    }

    /**
     * 删除所有奖项信息
     *
     * @return 影响行数
     */
    public int delete() {
        // With no where clause this removes the award rows of every lottery.
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 对单个奖项进行更新
     *
     * @param lotteryInfoBundle 奖项信息表结构
     * @return 受影响的行数
     */
    public long update(LotteryInfoTable lotteryInfoBundle) {
        // -1 signals a null award without a database call. insert uses 0 for the same case.
        if (lotteryInfoBundle == null) {
            return -1;
        }
        ContentValues args = getContentValues(lotteryInfoBundle);
        // Matches on lotteryId and awardSpecId, so only the award with that spec is overwritten.
        String where = COLUMN_LOTTERY_ID + " = ? and " + COLUMN_AWARD_SPEC_ID + " = ? ";
        // Both keys come from the award itself, so it must carry the ids of the row to change.
        // Every row sharing that pair is updated, since the schema allows duplicates.
        String[] whereValue = {lotteryInfoBundle.getLotteryId(), lotteryInfoBundle.getAwardSpecId()};
        return AppContextHelper.databaseOperator.update(DATABASE_TABLE, args, where, whereValue);
    }

    /**
     * 获得所有营销活动奖项信息
     *
     * @return 奖项信息
     */
    public ArrayList<LotteryInfoTable> getAllInfos() {
        // No where clause, so the awards of all lotteries come back in the order the query yields
        // them.
        List<Map<String, Object>> list = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS, null, null);
        return convertToLotteryInfoTable(list);
    }

    /**
     * 按营销活动id获取
     *
     * @param lotteryId 营销活动ID
     * @return 奖项信息
     */
    public ArrayList<LotteryInfoTable> getAllInfosByLotteryId(String lotteryId) {
        // A null or empty id returns a fresh empty list without querying, so callers can iterate
        // the result directly.
        if (TextUtils.isEmpty(lotteryId)) {
            return new ArrayList<>(10);
        }
        String where = COLUMN_LOTTERY_ID + " = ? ";
        String[] whereValue = new String[]{lotteryId};
        List<Map<String, Object>> list = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS, where,
            whereValue);
        return convertToLotteryInfoTable(list);
    }

    /**
     * 查找某个奖项
     *
     * @param lotteryId 营销活动ID
     * @return 奖项信息
     */
    public LotteryInfoTable getInfo(String lotteryId) {
        // A null or empty id returns null without querying.
        if (TextUtils.isEmpty(lotteryId)) {
            return null;
        }
        String where = COLUMN_LOTTERY_ID + " = ? ";
        String[] whereValue = new String[]{lotteryId};
        List<Map<String, Object>> cursor = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS, where,
            whereValue);
        ArrayList<LotteryInfoTable> messageBundles = convertToLotteryInfoTable(cursor);
        // A lottery can have several award rows, but only the element at offset 0 of the converted
        // list is taken, whichever row the query returned first.
        return ListUtils.getFromListOffset(messageBundles, 0);
    }

    /**
     * 插入奖项信息
     *
     * @param lotteryInfoBundle 奖项信息表结构
     * @return 新插入行的序号
     */
    public long insert(LotteryInfoTable lotteryInfoBundle) {
        if (lotteryInfoBundle == null) {
            return 0;
        }
        ContentValues args = getContentValues(lotteryInfoBundle);
        return AppContextHelper.databaseOperator.insert(DATABASE_TABLE, null, args);
    }

    /**
     * 先清空后增加奖项信息
     *
     * @param lotteryInfoBundles 奖项信息列表
     * @return 是否成功
     */
    public boolean setInfoList(List<LotteryInfoTable> lotteryInfoBundles) {
        if (lotteryInfoBundles == null) {
            return false;
        }
        // Null items are skipped, so [a, null, b] becomes two value sets. An empty input still
        // reaches deleteAndInsert, with an empty batch.
        ArrayList<ContentValues> parameters = new ArrayList<>(10);
        for (LotteryInfoTable item : lotteryInfoBundles) {
            if (item == null) {
                continue;
            }
            ContentValues args = getContentValues(item);
            parameters.add(args);
        }
        // Only a result of exactly -1L counts as failure; any other value, 0 included, returns
        // true.
        return AppContextHelper.databaseOperator.deleteAndInsert(DATABASE_TABLE, parameters, null, null) != -1L;
    }
}
