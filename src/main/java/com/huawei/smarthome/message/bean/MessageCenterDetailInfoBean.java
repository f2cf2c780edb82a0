/*
 * Plain holder with getters and setters and no logic. The message id and timestamp are longs, the
 * other fields strings; every field is null or 0 until it is set.
 */
package com.huawei.smarthome.message.bean;

/**
 * One message of a message centre kind, as the cloud returns it.
 */
public class MessageCenterDetailInfoBean {
    private long mMsgId;
    private String mSubId;
    private long mTimestamp;
    private String mTitle;
    private String mBody;

    public long getMsgId() {
        return mMsgId;
    }

    public void setMsgId(long msgId) {
        mMsgId = msgId;
    }

    public String getSubId() {
        return mSubId;
    }

    public void setSubId(String subId) {
        mSubId = subId;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }
}
