/*
 * Records the session id, self and peer ids with their types, the caller's service id and the
 * caller package name for one session. It has only the default constructor, so every field starts
 * null or 0 and is filled through setters. Byte array getters return copies and give an empty
 * array for any field never set.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs;

import androidx.annotation.NonNull;

public class ProcessedSessionInfo {
    public String mSessionId;

    public byte[] mSelfId;

    public int mSelfType;

    public byte[] mPeerId;

    public int mPeerType;

    public byte[] mServiceId;

    public String mCallerPkgName;

    public String getCallerPkgName() {
        return mCallerPkgName;
    }

    public byte[] getPeerId() {
        if (null == mPeerId) {
            return new byte[0];
        } else {
            return mPeerId.clone();
        }
    }

    public int getPeerType() {
        return mPeerType;
    }

    public byte[] getSelfId() {
        if (null == mSelfId) {
            return new byte[0];
        } else {
            return mSelfId.clone();
        }
    }

    public int getSelfType() {
        return mSelfType;
    }

    public byte[] getServiceId() {
        if (null == mServiceId) {
            return new byte[0];
        } else {
            return mServiceId.clone();
        }
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setCallerPkgName(String value) {
        this.mCallerPkgName = value;
    }

    /**
     * A null value is ignored and the earlier peer id stays in place; otherwise a copy is stored,
     * so later changes to the caller's array do not reach it.
     */
    public void setPeerId(@NonNull byte[] value) {
        if (null != value) {
            this.mPeerId = value.clone();
        }
    }

    public void setPeerType(int value) {
        this.mPeerType = value;
    }

    public void setSelfId(@NonNull byte[] value) {
        if (null != value) {
            this.mSelfId = value.clone();
        }
    }

    public void setSelfType(int value) {
        this.mSelfType = value;
    }

    public void setServiceId(@NonNull byte[] value) {
        if (null != value) {
            this.mServiceId = value.clone();
        }
    }

    public void setSessionId(String value) {
        this.mSessionId = value;
    }
}
