/*
 * Plain holder with no logic. The list adapter reads title, body and timeStamp but not type.
 */
package com.huawei.smarthome.message.bean;

/**
 * One entry of the message centre list: the latest message of one kind.
 */
public class MessageCenterListInfoBean {
    private String mType;
    private String mTitle;
    private String mBody;
    private long mTimeStamp;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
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

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        mTimeStamp = timeStamp;
    }
}
