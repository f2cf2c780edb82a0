/*
 * Holds the id, type, public key and acceptance flag of one entry to be added. Byte arrays are
 * copied on the way in and on the way out, so callers going through the accessors do not share the
 * stored arrays, and unset arrays read back as empty.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs;

import androidx.annotation.NonNull;

public class AddInfo {
    public byte[] mAddId;

    public int mAddType;

    public byte[] mAddPublicKey;

    /**
     * Starts false until setAccepted(true) is called.
     */
    public boolean mIsAccepted = false;

    public byte[] getAddId() {
        if (null == mAddId) {
            return new byte[0];
        } else {
            return mAddId.clone();
        }
    }

    /**
     * A null value is ignored, leaving any earlier id in place.
     */
    public void setAddId(@NonNull byte[] value) {
        if (null != value) {
            this.mAddId = value.clone();
        }
    }

    public int getAddType() {
        return mAddType;
    }

    public void setAddType(int value) {
        this.mAddType = value;
    }

    public byte[] getAddPublicKey() {
        if (null == mAddPublicKey) {
            return new byte[0];
        } else {
            return mAddPublicKey.clone();
        }
    }

    public void setAddPublicKey(@NonNull byte[] value) {
        if (null != value) {
            this.mAddPublicKey = value.clone();
        }
    }

    public boolean isAccepted() {
        return this.mIsAccepted;
    }

    public void setAccepted(boolean value) {
        this.mIsAccepted = value;
    }
}
