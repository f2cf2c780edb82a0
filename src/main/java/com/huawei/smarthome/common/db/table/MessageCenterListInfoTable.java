/*
 * Holds one message-center list row, including a category name, a summary, an unread value and
 * extension data, as public mutable fields with matching getters and setters. Nothing is validated
 * or derived: each setter stores its argument as is, and each getter returns the field. toString
 * lists every field in a fixed order for logging.
 */
package com.huawei.smarthome.common.db.table;

public class MessageCenterListInfoTable {
    public static final String TO_STRING_BODY = ", mBody=";

    public static final String TO_STRING_END = "}";

    public static final String TO_STRING_EXT_DATA = ", mExtData=";

    public static final String TO_STRING_ID = "mId=";

    public static final String TO_STRING_MSG_ID = ", mMsgId='";

    public static final String TO_STRING_NAME = ", mName='";

    public static final String TO_STRING_QUOTATION = "'";

    public static final String TO_STRING_SUB_ID = ", mSubId='";

    public static final String TO_STRING_SUMMARY = ", mSummary='";

    public static final String TO_STRING_TABLE = "MessageCenterListInfoTable{";

    public static final String TO_STRING_TIMESTAMP = ", mTimestamp='";

    public static final String TO_STRING_TITLE = ", mTitle='";

    public static final String TO_STRING_TYPE = ", mType='";

    public static final String TO_STRING_UNREAD = ", mUnread=";

    /**
     * mId is an int key separate from the long mMsgId, and every int and long field stays 0 until
     * set.
     */
    public int mId;

    /**
     * 分类名称。
     */
    public String mName;

    /**
     * 消息类型。
     */
    public String mType;

    /**
     * 消息id。
     */
    public long mMsgId;

    /**
     * 消息时间戳。
     */
    public long mTimestamp;

    /**
     * 消息标题。
     */
    public String mTitle;

    /**
     * 消息摘要。
     */
    public String mSummary;

    /**
     * 子类型。
     */
    public String mSubId;

    /**
     * 是否未读。
     */
    public int mUnread;

    /**
     * 扩展字段。
     */
    public String mExtData;

    /**
     * 消息内容体。
     */
    public String mBody;

    public String getBody() {
        return mBody;
    }

    public String getExtData() {
        return mExtData;
    }

    public int getId() {
        return this.mId;
    }

    public long getMsgId() {
        return mMsgId;
    }

    public String getName() {
        return mName;
    }

    public String getSubId() {
        return mSubId;
    }

    public String getSummary() {
        return mSummary;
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

    /**
     * Returns the stored int unchanged; nothing in this class maps particular values to read or
     * unread.
     */
    public int getUnread() {
        return mUnread;
    }

    public void setBody(String body) {
        this.mBody = body;
    }

    public void setExtData(String extData) {
        this.mExtData = extData;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setMsgId(long msgId) {
        this.mMsgId = msgId;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setSubId(String subId) {
        this.mSubId = subId;
    }

    public void setSummary(String summary) {
        this.mSummary = summary;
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

    public void setUnread(int unread) {
        this.mUnread = unread;
    }

    @Override
    public String toString() {
        // Appends all eleven fields in the order id, name, type, message id, timestamp, title,
        // summary, sub id, unread, extension data, body.
        StringBuilder sb = new StringBuilder(10);
        sb.append(TO_STRING_TABLE);
        sb.append("mId=");
        sb.append(this.mId);
        sb.append(TO_STRING_NAME);
        sb.append(this.mName);
        sb.append("'");
        sb.append(TO_STRING_TYPE);
        sb.append(this.mType);
        sb.append("'");
        // mMsgId and mTimestamp are longs, but they are wrapped in quotes just like the string
        // fields.
        sb.append(TO_STRING_MSG_ID);
        sb.append(this.mMsgId);
        sb.append("'");
        sb.append(TO_STRING_TIMESTAMP);
        sb.append(this.mTimestamp);
        sb.append("'");
        sb.append(TO_STRING_TITLE);
        sb.append(this.mTitle);
        sb.append("'");
        sb.append(TO_STRING_SUMMARY);
        sb.append(this.mSummary);
        sb.append("'");
        sb.append(TO_STRING_SUB_ID);
        sb.append(this.mSubId);
        sb.append("'");
        // Tracing the tail with mUnread 1, mExtData "e" and mBody "b" gives , mUnread=1,
        // mExtData=e', mBody=b'} because these three prefixes open no quote before their values.
        sb.append(TO_STRING_UNREAD);
        sb.append(this.mUnread);
        sb.append(TO_STRING_EXT_DATA);
        sb.append(this.mExtData);
        sb.append("'");
        sb.append(TO_STRING_BODY);
        sb.append(this.mBody);
        sb.append("'");
        sb.append("}");
        return sb.toString();
    }
}
