/*
 * Identifies the caller of a key manager operation by service id bytes and package name; every
 * KeyManager method except init takes one.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs;

import androidx.annotation.NonNull;

public class CallerInfo {
    public byte[] mServiceId;

    public String mPackageName;

    /**
     * A null serviceId leaves the field null, so getServiceId then returns an empty array; the
     * package name is stored as given, null included.
     */
    public CallerInfo(@NonNull byte[] serviceId, String pkgName) {
        if (null != serviceId) {
            this.mServiceId = serviceId.clone();
        }
        this.mPackageName = pkgName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public byte[] getServiceId() {
        if (null == mServiceId) {
            return new byte[0];
        } else {
            return mServiceId.clone();
        }
    }

    public void setPackageName(String value) {
        this.mPackageName = value;
    }

    public void setServiceId(@NonNull byte[] value) {
        if (null != value) {
            this.mServiceId = value.clone();
        }
    }
}
