/*
 * Holds one message-center detail entry as public mutable fields with plain getters and setters
 * and no validation, so any value, null included, is stored as given. toString renders every field
 * in a fixed order for logging.
 */
package com.huawei.smarthome.common.db.table;

public class MessageCenterDetailInfoTable {
    public static final String TO_STRING_BODY = ", mBody='";

    public static final String TO_STRING_END = "}";

    public static final String TO_STRING_ID = "mId=";

    public static final String TO_STRING_MSG_ID = ", mMsgId='";

    public static final String TO_STRING_QUOTATION = "'";

    public static final String TO_STRING_SUB_ID = ", mSubId='";

    public static final String TO_STRING_TABLE = "MessageCenterDetailInfoTable{";

    public static final String TO_STRING_TIMESTAMP = ", mTimestamp='";

    public static final String TO_STRING_TITLE = ", mTitle='";

    public static final String TO_STRING_TYPE = ", mType='";

    /**
     * mId is an int kept apart from the long mMsgId; no setter ties the two together, and both
     * stay 0 until set.
     */
    public int mId;

    /**
     * 消息类型。
     */
    public String mType;

    /**
     * 消息id。
     */
    public long mMsgId;

    /**
     * 子消息类型。
     */
    public String mSubId;

    /**
     * 消息时间戳。
     */
    public long mTimestamp;

    /**
     * 消息标题。
     */
    public String mTitle;

    /**
     * 消息主体内容。
     */
    public String mBody;

    public String getBody() {
        return mBody;
    }

    public int getId() {
        return this.mId;
    }

    public long getMsgId() {
        return mMsgId;
    }

    public String getSubId() {
        return mSubId;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

    public void setBody(String body) {
        this.mBody = body;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setMsgId(long msgId) {
        this.mMsgId = msgId;
    }

    public void setSubId(String subId) {
        this.mSubId = subId;
    }

    public void setTimestamp(long timestamp) {
        this.mTimestamp = timestamp;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setType(String type) {
        this.mType = type;
    }

    @Override
    public String toString() {
        // Appends all seven fields in the order id, type, message id, sub id, timestamp, title,
        // body. The numeric fields other than mId are wrapped in quotes like the strings, and null
        // strings print as null.
        StringBuilder sb = new StringBuilder(10);
        sb.append(TO_STRING_TABLE);
        // For example, mId 3, mType "t" and mTimestamp 100 with the other fields unset give
        // MessageCenterDetailInfoTable{mId=3, mType='t', mMsgId='0', mSubId='null',
        // mTimestamp='100', mTitle='null', mBody='null'}.
        sb.append("mId=");
        sb.append(this.mId);
        sb.append(TO_STRING_TYPE);
        sb.append(this.mType);
        sb.append("'");
        sb.append(TO_STRING_MSG_ID);
        sb.append(this.mMsgId);
        sb.append("'");
        sb.append(TO_STRING_SUB_ID);
        sb.append(this.mSubId);
        sb.append("'");
        sb.append(TO_STRING_TIMESTAMP);
        sb.append(this.mTimestamp);
        sb.append("'");
        sb.append(TO_STRING_TITLE);
        sb.append(this.mTitle);
        sb.append("'");
        sb.append(TO_STRING_BODY);
        sb.append(this.mBody);
        sb.append("'");
        sb.append("}");
        return sb.toString();
    }
}
