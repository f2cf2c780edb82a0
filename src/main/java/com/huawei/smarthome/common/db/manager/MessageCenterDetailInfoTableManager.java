/*
 * Stores message center records in MessageCenterDetailInfoTable, grouped by type and an optional
 * subId, through the shared database operator. Bulk refreshes and reads choose their scope from
 * subId: when it is empty they cover the whole type, otherwise only that type and subId pair.
 * getMessageCenterInfoTable turns queried row maps into MessageCenterDetailInfoTable objects, and
 * getContentValues turns objects back into rows. Single-row insert, update by msgId and several
 * delete scopes act on the same table.
 */
package com.huawei.smarthome.common.db.manager;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.DatabaseOperator;
import cafebabe.AppContextHelper;
import cafebabe.JsonUtils;
import cafebabe.ListUtils;
import cafebabe.LogUtil;

import com.huawei.smarthome.common.db.table.MessageCenterDetailInfoTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 消息中心详细记录
 *
 */
public class MessageCenterDetailInfoTableManager {
    public static final String TAG = MessageCenterDetailInfoTableManager.class.getSimpleName();

    public static final String DATABASE_TABLE = "MessageCenterDetailInfoTable";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_SUB_ID = "subId";
    public static final String COLUMN_MSG_ID = "msgId";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_BODY = "body";

    /**
     * Projection used by both obtain methods; getMessageCenterInfoTable reads these same names
     * from each row map.
     */
    public static final String[] COLUMNS = new String[]{
        COLUMN_ID, COLUMN_TYPE, COLUMN_SUB_ID, COLUMN_MSG_ID, COLUMN_TIMESTAMP,
        COLUMN_TITLE, COLUMN_BODY
    };

    /**
     * MessageCenterInfo表的创建语句
     */
    public static final String CREATE_TABLE_SQL = "create table if not exists " + DATABASE_TABLE + "("
        + COLUMN_ID + " integer primary key autoincrement,"
        + COLUMN_TYPE + " nvarchar(64) not null,"
        + COLUMN_SUB_ID + " nvarchar(128) not null,"
        + COLUMN_MSG_ID + " long not null,"
        + COLUMN_TIMESTAMP + " long,"
        + COLUMN_TITLE + " nvarchar(1024),"
        + COLUMN_BODY + " text"
        + ")";

    /**
     * Returns a new list even for null input; null row maps are skipped, so the result can be
     * shorter than the input.
     */
    public static ArrayList<MessageCenterDetailInfoTable> convertToMessageCenterInfoTable(List<Map<String, Object>> maps) {
        ArrayList<MessageCenterDetailInfoTable> messageCenterDetailInfosList = ListUtils.newArrayList();
        if (maps == null) {
            return messageCenterDetailInfosList;
        }

        for (Map<String, Object> map : maps) {
            if (map == null) {
                continue;
            }
            messageCenterDetailInfosList.add(getMessageCenterInfoTable(map));
        }
        return messageCenterDetailInfosList;
    }

    /**
     * 刷新列表数据
     *
     * @param messageCenterDetailInfoTables list
     * @param type 类型
     * @param subId 子类型
     * @return true 成功  false 失败
     */
    public boolean refresh(List<MessageCenterDetailInfoTable> messageCenterDetailInfoTables,
        String type, String subId) {
        // An empty or null subId widens the refresh so that its delete step is scoped by type
        // alone, not by any subId.
        if (TextUtils.isEmpty(subId)) {
            return deleteAndInsert(messageCenterDetailInfoTables, type);
        } else {
            return deleteAndInsert(messageCenterDetailInfoTables, type, subId);
        }
    }

    /**
     * 添加数据并且删除原先的
     *
     * @param messageCenterDetailInfoTables 列表
     * @param type 类型
     * @return 是否添加
     */
    private boolean deleteAndInsert(List<MessageCenterDetailInfoTable> messageCenterDetailInfoTables,
        String type) {
        // A null list is refused, but an empty list is not: it still reaches deleteAndInsert with
        // no values to insert.
        if (messageCenterDetailInfoTables == null) {
            return false;
        }
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        ArrayList<ContentValues> values = new ArrayList<>(10);
        for (MessageCenterDetailInfoTable table : messageCenterDetailInfoTables) {
            if (table == null) {
                continue;
            }
            values.add(getContentValues(table));
        }
        // Only -1 from the operator counts as failure; any other value counts as success.
        long point = AppContextHelper.databaseOperator.deleteAndInsert(DATABASE_TABLE, values, COLUMN_TYPE + " = ? ", new String[] {type});
        return point != -1;
    }

    /**
     * 删除所有数据
     *
     * @return int 删除成功的条目
     */
    public int delete() {
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 根据类型删除数据
     *
     * @param type 数据类别
     * @return int 删除成功的条目
     */
    public int delete(String type) {
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, COLUMN_TYPE + " = ? ", new String[] {type});
    }

    /**
     * 根据类型和子类别删除数据
     *
     * @param type 数据类别
     * @param subId 子类别
     * @return int 删除成功的条目
     */
    public int delete(String type, String subId) {
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE,
                COLUMN_TYPE + " = ? and " + COLUMN_SUB_ID + " = ? ", new String[] {type, subId});
    }

    /**
     * 删除指定集合
     *
     * @param type 数据类别
     * @param subId 子类别
     * @param msgIdList list集合
     * @return 0 已执行删除，-1 集合为空
     */
    public int delete(String type, String subId, List<String> msgIdList) {
        // Returns -1 only for a null list. An empty list, or one holding only empty ids, returns 0
        // without deleting anything. The per-id delete results are ignored, so 0 does not mean
        // that any row was removed.
        if (msgIdList == null) {
            LogUtil.log(true, TAG, "delete, msgIdList == null");
            return -1;
        }
        DatabaseOperator database = AppContextHelper.databaseOperator;
        for (String msgId : msgIdList) {
            if (TextUtils.isEmpty(msgId)) {
                continue;
            }
            // Each id gets its own delete call, scoped to the given type and subId.
            database.delete(DATABASE_TABLE, COLUMN_TYPE + " = ? and "
                    + COLUMN_SUB_ID + " = ? and " + COLUMN_MSG_ID + " = ? ", new String[] {type, subId, msgId});
        }
        return 0;
    }

    public ArrayList<MessageCenterDetailInfoTable> get(String type, String subId) {
        // Uses the same scoping rule as refresh: an empty subId reads every row of the type.
        if (TextUtils.isEmpty(subId)) {
            return obtain(type);
        } else {
            return obtain(type, subId);
        }
    }

    /**
     * 根据类型获取消息中心数据
     *
     * @param type 数据类别
     * @return List 消息数据
     */
    private ArrayList<MessageCenterDetailInfoTable> obtain(String type) {
        // An empty type returns an empty list without querying.
        if (TextUtils.isEmpty(type)) {
            return new ArrayList<>(0);
        }
        List<Map<String, Object>> result = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS,
                COLUMN_TYPE + " = ? ", new String[] {type});
        return convertToMessageCenterInfoTable(result);
    }

    /**
     * 根据类型和子类别获取消息中心数据
     *
     * @param type 数据类别
     * @param subId 子类别
     * @return List 消息数据
     */
    private ArrayList<MessageCenterDetailInfoTable> obtain(String type, String subId) {
        // Both type and subId must be non-empty, or an empty list is returned without querying.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(subId)) {
            return new ArrayList<>(0);
        }
        List<Map<String, Object>> result = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS,
                COLUMN_TYPE + " = ? and " + COLUMN_SUB_ID + " = ? ", new String[] {type, subId});
        return convertToMessageCenterInfoTable(result);
    }

    public static MessageCenterDetailInfoTable getMessageCenterInfoTable(Map<String, Object> messageCenterDetailInfo) {
        MessageCenterDetailInfoTable messageCenterDetailInfoTable = new MessageCenterDetailInfoTable();
        // Each field is copied only when the row value has the expected class. instanceof is false
        // for null, so a missing column or a value of another type, such as an Integer msgId,
        // leaves the field at its default.
        if (messageCenterDetailInfo.get(COLUMN_TYPE) instanceof String) {
            messageCenterDetailInfoTable.setType(JsonUtils.asString(messageCenterDetailInfo.get(COLUMN_TYPE)));
        }
        if (messageCenterDetailInfo.get(COLUMN_SUB_ID) instanceof String) {
            messageCenterDetailInfoTable.setSubId(JsonUtils.asString(messageCenterDetailInfo.get(COLUMN_SUB_ID)));
        }
        if (messageCenterDetailInfo.get(COLUMN_MSG_ID) instanceof Long) {
            messageCenterDetailInfoTable.setMsgId(ObjectConvertUtil.convertToGenerics(messageCenterDetailInfo.get(COLUMN_MSG_ID), Long.class));
        }
        if (messageCenterDetailInfo.get(COLUMN_TIMESTAMP) instanceof Long) {
            messageCenterDetailInfoTable.setTimestamp(ObjectConvertUtil.convertToGenerics(messageCenterDetailInfo.get(COLUMN_TIMESTAMP), Long.class));
        }
        if (messageCenterDetailInfo.get(COLUMN_TITLE) instanceof String) {
            messageCenterDetailInfoTable.setTitle(JsonUtils.asString(messageCenterDetailInfo.get(COLUMN_TITLE)));
        }
        if (messageCenterDetailInfo.get(COLUMN_BODY) instanceof String) {
            messageCenterDetailInfoTable.setBody(JsonUtils.asString(messageCenterDetailInfo.get(COLUMN_BODY)));
        }
        return messageCenterDetailInfoTable;
    }

    /**
     * 插入数据
     *
     * @param registeredInfoTables 表对象
     * @return 结果
     */
    public long insert(MessageCenterDetailInfoTable registeredInfoTables) {
        // Null input returns 0, unlike update, which returns -1; otherwise the operator's insert
        // result is returned.
        if (registeredInfoTables == null) {
            return 0;
        }
        return AppContextHelper.databaseOperator.insert(DATABASE_TABLE, null, getContentValues(registeredInfoTables));
    }

    /**
     * 根据msgId更新数据
     *
     * @param registeredInfoTables 表对象
     * @return 结果
     */
    public long update(MessageCenterDetailInfoTable registeredInfoTables) {
        if (registeredInfoTables == null) {
            return -1;
        }
        // Rows are matched by msgId alone, whatever their type or subId, so every row with that
        // msgId gets the same values; msgId 42 is bound as the string "42". Columns that
        // getContentValues leaves out keep their stored values.
        return AppContextHelper.databaseOperator.update(DATABASE_TABLE, getContentValues(registeredInfoTables),
                COLUMN_MSG_ID + " = ? ", new String[] {Long.toString(registeredInfoTables.getMsgId())});
    }

    public static ContentValues getContentValues(MessageCenterDetailInfoTable messageCenterDetailInfoTable) {
        // Null or empty strings are left out, while msgId and timestamp are always put. Because
        // type and subId are declared not null, an insert built from an object with an empty type
        // or subId would fail that constraint.
        ContentValues contentValues = new ContentValues();
        if (!TextUtils.isEmpty(messageCenterDetailInfoTable.getType())) {
            contentValues.put(COLUMN_TYPE, messageCenterDetailInfoTable.getType());
        }
        if (!TextUtils.isEmpty(messageCenterDetailInfoTable.getSubId())) {
            contentValues.put(COLUMN_SUB_ID, messageCenterDetailInfoTable.getSubId());
        }
        contentValues.put(COLUMN_MSG_ID, messageCenterDetailInfoTable.getMsgId());
        contentValues.put(COLUMN_TIMESTAMP, messageCenterDetailInfoTable.getTimestamp());
        if (!TextUtils.isEmpty(messageCenterDetailInfoTable.getTitle())) {
            contentValues.put(COLUMN_TITLE, messageCenterDetailInfoTable.getTitle());
        }
        if (!TextUtils.isEmpty(messageCenterDetailInfoTable.getBody())) {
            contentValues.put(COLUMN_BODY, messageCenterDetailInfoTable.getBody());
        }

        return contentValues;
    }

    private boolean deleteAndInsert(List<MessageCenterDetailInfoTable> messageCenterDetailInfoTables,
        String type, String subId) {
        if (messageCenterDetailInfoTables == null) {
            return false;
        }
        // Both type and subId must be non-empty; the where clause limits the delete step to this
        // type and subId pair, so other subIds of the same type are not affected.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(subId)) {
            return false;
        }
        ArrayList<ContentValues> values = ListUtils.newArrayList();
        for (MessageCenterDetailInfoTable table : messageCenterDetailInfoTables) {
            if (table == null) {
                continue;
            }
            values.add(getContentValues(table));
        }
        long point = AppContextHelper.databaseOperator.deleteAndInsert(DATABASE_TABLE, values,
                COLUMN_TYPE + " = ? and " + COLUMN_SUB_ID + " = ? ", new String[] {type, subId});
        // Only -1 from the operator counts as failure; any other value counts as success.
        return point != -1;
    }
}
