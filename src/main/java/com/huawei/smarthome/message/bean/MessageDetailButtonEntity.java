package com.huawei.smarthome.message.bean;

/**
 * Button of a rich message: its text and the link it opens.
 */
public class MessageDetailButtonEntity {
    private String mText;
    private String mUrl;

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public String toString() {
        return "MessageDetailButtonEntity{mText='" + mText + "', mUrl='" + mUrl + "'}";
    }
}
