/*
 * Holds the id and integer type of an entry to be removed; the id is copied in and out and reads
 * back empty when unset.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs;

import androidx.annotation.NonNull;

public class RemoveInfo {
    public byte[] mRemoveId;

    public int mRemoveType;

    public byte[] getRemoveId() {
        if (null == mRemoveId) {
            return new byte[0];
        } else {
            return mRemoveId.clone();
        }
    }

    /**
     * Null is ignored, keeping the earlier id.
     */
    public void setRemoveId(@NonNull byte[] value) {
        if (null != value) {
            this.mRemoveId = value.clone();
        }
    }

    public int getRemoveType() {
        return mRemoveType;
    }

    public void setRemoveType(int value) {
        this.mRemoveType = value;
    }
}
