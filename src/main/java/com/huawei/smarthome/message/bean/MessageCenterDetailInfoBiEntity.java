/*
 * Plain holder of four strings, each null until set. The create time is a string here, unlike the
 * long timestamps of the other message beans.
 */
package com.huawei.smarthome.message.bean;

/**
 * A message as reported to the analytics when it is opened or deleted (sent as JSON).
 */
public class MessageCenterDetailInfoBiEntity {
    private String mCreateTime;
    private String mTitle;
    private String mDescription;
    private String mType;

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }
}
