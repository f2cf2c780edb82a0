/*
 * Holds two settings for one STS exchange: whether this side acts as the client, and the key
 * length of the StsResponse message. The constructor sets both, and the setters can change them
 * later.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs;

/**
 * StsParams
 *
 */
public class StsParams {
    /**
     * is this device is client
     */
    public boolean mIsClient;

    /**
     * key length of StsResponse message
     */
    public int mKeyLength;

    public StsParams(boolean isClient, int keyLength) {
        this.mIsClient = isClient;
        this.mKeyLength = keyLength;
    }

    public int getKeyLength() {
        return this.mKeyLength;
    }

    public boolean isClient() {
        return this.mIsClient;
    }

    public void setClient(boolean isClient) {
        this.mIsClient = isClient;
    }

    public void setKeyLength(int keyLength) {
        this.mKeyLength = keyLength;
    }
}
