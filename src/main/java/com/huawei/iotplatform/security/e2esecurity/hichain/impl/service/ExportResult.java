package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service;

/**
 * ExportResult
 *
 */
public class ExportResult {
    public byte[] mAuthInfoBlob;

    public int mResult;

    /**
     * Constructor function
     *
     */
    public ExportResult() {

        // A new result starts as 1 (not success) with an empty blob rather than null.
        this.mResult = 1;
        this.mAuthInfoBlob = new byte[0];
    }

    /**
     * exported part of AuthInfoBlob
     *
     * @return mAuthInfoBlob
     */
    public byte[] getAuthInfoBlob() {
        // The field is public and can be set to null directly; the getter then still returns an
        // empty array, and otherwise a copy, so callers cannot change the stored bytes.
        if (mAuthInfoBlob == null) {
            return new byte[0];
        }
        return mAuthInfoBlob.clone();
    }

    /**
     * get mResult
     *
     * @return mResult
     */
    public int getResult() {
        return mResult;
    }

    /**
     * set exported part of AuthInfoBlob
     *
     * @param authInfoBlob authInfoBlob
     */
    public void setAuthInfoBlob(byte[] authInfoBlob) {
        if (authInfoBlob != null) {
            this.mAuthInfoBlob = authInfoBlob.clone();
        } else {
            this.mAuthInfoBlob = new byte[0];
        }
    }

    /**
     * set mResult
     *
     * @param result result
     */
    public void setResult(int result) {
        this.mResult = result;
    }

    /**
     * Constructor function
     *
     * @param result result
     * @param authInfoBlob authInfoBlob
     */
    public ExportResult(int result, byte[] authInfoBlob) {
        // this() runs first so that a null blob argument keeps the empty default.
        this();
        this.mResult = result;
        if (authInfoBlob != null) {
            this.mAuthInfoBlob = authInfoBlob.clone();
        }
    }
}
