package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity;

import java.util.Arrays;

/**
 * 会话数据
 */
public class Session {
    /**
     * 2^32 - 1, the largest unsigned 32-bit value.
     */
    public static final long MAX_SEQUENCE_NUMBER = 4294967295L;

    // 会话ID
    public String mSessionId;

    // 认证ID
    public String mAuthId;

    // 设备UUID
    public String mUuid;

    // 会话创建时间
    public long mCreateTime;

    // 密钥
    public byte[] mShareKey = new byte[] {};

    // 契约ID
    public String mContactId;

    /**
     * The accessors lock on this Session, so increments and reads of both counters do not
     * interleave.
     */
    public long mSendSequenceNumber = 0;

    public long mReceiveSequenceNumber = 0;

    /**
     * clear information of session
     */
    public void clear() {
        if (mShareKey != null) {
            Arrays.fill(mShareKey, (byte) 0);
        }
    }

    /**
     * 获取认证ID
     *
     * @return 认证ID
     */
    public String getAuthId() {
        return mAuthId;
    }

    /**
     * 获取契约ID
     *
     * @return 契约ID
     */
    public String getContactId() {
        return mContactId;
    }

    /**
     * 获取会话创建时间
     *
     * @return 会话创建时间
     */
    public long getCreateTime() {
        return mCreateTime;
    }

    /**
     * Get next send sequence number.
     *
     * @return send sequence number
     */
    public synchronized long getNextSendSequenceNumber() {
        // Increments before returning, so from 0 the first number is 1. After MAX_SEQUENCE_NUMBER
        // it wraps to 0, then goes on to 1.
        if (mSendSequenceNumber >= MAX_SEQUENCE_NUMBER) {
            mSendSequenceNumber = 0;
        } else {
            mSendSequenceNumber++;
        }
        return mSendSequenceNumber;
    }

    /**
     * Get the receive sequence number.
     *
     * @return is receive sequence number.
     */
    public synchronized long getReceiveSequenceNumber() {
        return mReceiveSequenceNumber;
    }

    /**
     * Get the send sequence number.
     *
     * @return is send sequence number.
     */
    public synchronized long getSendSequenceNumber() {
        return this.mSendSequenceNumber;
    }

    /**
     * 获取会话ID
     *
     * @return 会话ID
     */
    public String getSessionId() {
        return mSessionId;
    }

    /**
     * 获取会话密钥协商业务密钥
     *
     * @return 会话密钥
     */
    public byte[] getShareKey() {
        // Returns a copy, so callers cannot change the stored key or be affected by clear().
        return mShareKey.clone();
    }

    /**
     * 获取身份信息（UUID）
     *
     * @return 设备UUID
     */
    public String getUuid() {
        return mUuid;
    }

    /**
     * 设置认证ID
     *
     * @param authId 认证ID
     */
    public void setAuthId(String authId) {
        mAuthId = authId;
    }

    /**
     * 设置契约ID
     *
     * @param contactId 契约ID
     */
    public void setContactId(String contactId) {
        mContactId = contactId;
    }

    /**
     * 设置会话创建时间
     *
     * @param createTime 会话创建时间
     */
    public void setCreateTime(long createTime) {
        mCreateTime = createTime;
    }

    /**
     * Set receive sequence number.
     *
     * @param receiveSequenceNumber receive sequence number.
     */
    public synchronized void setReceiveSequenceNumber(long receiveSequenceNumber) {
        this.mReceiveSequenceNumber = receiveSequenceNumber;
    }

    /**
     * Set send sequence number.
     *
     * @param sendSequenceNumber send sequence number.
     */
    public synchronized void setSendSequenceNumber(long sendSequenceNumber) {
        this.mSendSequenceNumber = sendSequenceNumber;
    }

    /**
     * 设置会话ID
     *
     * @param sessionId 会话ID
     */
    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    /**
     * 设置会话密钥协商业务密钥
     *
     * @param shareKey 会话密钥
     */
    public void setShareKey(byte[] shareKey) {
        // Null is ignored and the previous key is kept. Otherwise a copy is stored.
        if (shareKey != null) {
            mShareKey = shareKey.clone();
        }
    }

    /**
     * 设置身份信息（UUID）
     *
     * @param uuid 设备UUID
     */
    public void setUuid(String uuid) {
        mUuid = uuid;
    }
}
