/*
 * Reads and clears the message center list table through the shared database operator on
 * AppContextHelper, and declares that table's columns and create statement. get queries all rows
 * or those of one type, receives each row as a map from column name to value and turns it into a
 * MessageCenterListInfoTable; the counting methods build on get, counting its rows or adding up
 * their unread values. No method here inserts or updates rows.
 */
package com.huawei.smarthome.common.db.manager;

import android.text.TextUtils;

import cafebabe.AppContextHelper;

import com.huawei.smarthome.common.db.table.MessageCenterListInfoTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息中心列表记录: one row per message kind (type and subId) with its latest message and the
 * number of its unread messages.
 */
public class MessageCenterListInfoTableManager {
    public static final String TAG = MessageCenterListInfoTableManager.class.getSimpleName();

    public static final String DATABASE_TABLE = "MessageCenterListInfoTable";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_MSG_ID = "msgId";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_SUMMARY = "summary";
    public static final String COLUMN_SUB_ID = "subId";
    public static final String COLUMN_UNREAD = "unread";
    public static final String COLUMN_EXT_DATA = "extData";
    public static final String COLUMN_BODY = "body";

    /**
     * get requests these columns, and toTable reads each of them back by the same names.
     */
    public static final String[] COLUMNS = new String[]{
        COLUMN_ID, COLUMN_NAME, COLUMN_TYPE, COLUMN_MSG_ID, COLUMN_TIMESTAMP, COLUMN_TITLE, COLUMN_SUMMARY,
        COLUMN_SUB_ID, COLUMN_UNREAD, COLUMN_EXT_DATA, COLUMN_BODY
    };

    /**
     * MessageCenterListInfo表的创建语句. summary and body are also added by the upgrades to
     * versions 54 and later; those ALTER statements fail harmlessly on a table made here.
     */
    public static final String CREATE_TABLE_SQL = "create table if not exists " + DATABASE_TABLE + "("
        + COLUMN_ID + " integer primary key autoincrement,"
        + COLUMN_NAME + " nvarchar(256),"
        + COLUMN_TYPE + " nvarchar(64) not null,"
        + COLUMN_MSG_ID + " long,"
        + COLUMN_TIMESTAMP + " long,"
        + COLUMN_TITLE + " nvarchar(1024),"
        + COLUMN_SUMMARY + " nvarchar(1024),"
        + COLUMN_SUB_ID + " nvarchar(128),"
        + COLUMN_UNREAD + " integer default 0,"
        + COLUMN_EXT_DATA + " text,"
        + COLUMN_BODY + " text"
        + ")";

    /**
     * 删除所有数据
     *
     * @return int 删除成功的条目
     */
    public int delete() {
        // Null where clause and arguments delete every row.
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * Rows of one message type; an empty type gives every row.
     *
     * @param type 数据类别
     * @return the rows
     */
    public List<MessageCenterListInfoTable> get(String type) {
        // A null or empty type queries without a where clause; otherwise rows are matched on type
        // through a bound argument, so the type string needs no escaping.
        List<Map<String, Object>> result = TextUtils.isEmpty(type)
            ? AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS, null, null)
            : AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS, COLUMN_TYPE + " = ? ",
                new String[] {type});
        ArrayList<MessageCenterListInfoTable> tables = new ArrayList<>(10);
        // A null result from the operator gives an empty list, never null, so callers can iterate
        // it directly.
        if (result == null) {
            return tables;
        }
        for (Map<String, Object> map : result) {
            // Null rows are skipped rather than turned into empty tables.
            if (map != null) {
                tables.add(toTable(map));
            }
        }
        return tables;
    }

    /**
     * 消息种类的条数
     *
     * @return the number of rows
     */
    public int getMessageNum() {
        // Counts rows, one per message kind, not the messages themselves.
        return get(null).size();
    }

    /**
     * 所有未读消息数
     *
     * @return the unread messages of every kind
     */
    public int getUnreadNum() {
        return sumUnread(get(null));
    }

    /**
     * 某类型的未读消息数
     *
     * @param type 数据类别
     * @return the unread messages of that type
     */
    public int getUnreadNumByType(String type) {
        // Unlike get, an empty or null type gives 0 here rather than the total for all kinds.
        return TextUtils.isEmpty(type) ? 0 : sumUnread(get(type));
    }

    private static int sumUnread(List<MessageCenterListInfoTable> tables) {
        int sum = 0;
        for (MessageCenterListInfoTable table : tables) {
            // A negative unread value counts as 0: rows with 3, -1 and 2 unread give 5.
            sum += Math.max(table.getUnread(), 0);
        }
        return sum;
    }

    /**
     * Number values are read through intValue or longValue, so whichever numeric type the operator
     * returns for a column is accepted; id and unread are narrowed to int, msgId and timestamp
     * kept as long.
     */
    private static MessageCenterListInfoTable toTable(Map<String, Object> map) {
        MessageCenterListInfoTable table = new MessageCenterListInfoTable();
        // Values of another type than the column's are left unset.
        if (map.get(COLUMN_ID) instanceof Number) {
            table.setId(((Number) map.get(COLUMN_ID)).intValue());
        }
        if (map.get(COLUMN_NAME) instanceof String) {
            table.setName((String) map.get(COLUMN_NAME));
        }
        if (map.get(COLUMN_TYPE) instanceof String) {
            table.setType((String) map.get(COLUMN_TYPE));
        }
        if (map.get(COLUMN_MSG_ID) instanceof Number) {
            table.setMsgId(((Number) map.get(COLUMN_MSG_ID)).longValue());
        }
        if (map.get(COLUMN_TIMESTAMP) instanceof Number) {
            table.setTimestamp(((Number) map.get(COLUMN_TIMESTAMP)).longValue());
        }
        if (map.get(COLUMN_TITLE) instanceof String) {
            table.setTitle((String) map.get(COLUMN_TITLE));
        }
        if (map.get(COLUMN_SUMMARY) instanceof String) {
            table.setSummary((String) map.get(COLUMN_SUMMARY));
        }
        if (map.get(COLUMN_SUB_ID) instanceof String) {
            table.setSubId((String) map.get(COLUMN_SUB_ID));
        }
        if (map.get(COLUMN_UNREAD) instanceof Number) {
            table.setUnread(((Number) map.get(COLUMN_UNREAD)).intValue());
        }
        if (map.get(COLUMN_EXT_DATA) instanceof String) {
            table.setExtData((String) map.get(COLUMN_EXT_DATA));
        }
        if (map.get(COLUMN_BODY) instanceof String) {
            table.setBody((String) map.get(COLUMN_BODY));
        }
        return table;
    }
}
