// Stand-in for the device-auth ExportResult (not served as a jar): only what this app calls.
package com.huawei.security.deviceauth;

/**
 * The result code of an export (0 is success) and the exported data.
 */
public class ExportResult {
    private final int mResult;

    private final byte[] mAuthInfoBlob;

    public ExportResult(int result, byte[] authInfoBlob) {
        mResult = result;
        mAuthInfoBlob = authInfoBlob;
    }

    public int getResult() {
        return mResult;
    }

    public byte[] getAuthInfoBlob() {
        return mAuthInfoBlob;
    }
}
