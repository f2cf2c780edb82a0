/*
 * Plain holder for one message's peer ID, session ID, type, content, IV string and integer message
 * ID. Unlike the annotated entities beside it, it has no JSONField names, and every setter stores
 * its argument unchecked.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

public class UltraShortDistanceMessageInfo {
    public String mPeerId;

    public String mSessionId;

    public String mMessageType;

    public String mContent;

    public String mIvString;

    /**
     * Stays 0 until setMessageId is called.
     */
    public int mMsgId;

    public String getPeerId() {
        return mPeerId;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getMessageType() {
        return mMessageType;
    }

    public String getContent() {
        return mContent;
    }

    public String getIvString() {
        return mIvString;
    }

    public int getMessageId() {
        return mMsgId;
    }

    public void setIvString(String ivString) {
        mIvString = ivString;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setMessageType(String messageType) {
        mMessageType = messageType;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public void setPeerId(String peerId) {
        mPeerId = peerId;
    }

    public void setMessageId(int messageId) {
        mMsgId = messageId;
    }
}
