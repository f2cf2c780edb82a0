// Stand-in for the HMS account-kit SignInQrInfo (not served as a jar): only what this app calls.
package com.huawei.hms.support.hwid.result;

/**
 * The QR code to show for signing in on another device, and how long it is valid.
 */
public class SignInQrInfo {
    private final String mQrCode;

    private final long mExpireTime;

    public SignInQrInfo(String qrCode, long expireTime) {
        mQrCode = qrCode;
        mExpireTime = expireTime;
    }

    public String getQrCode() {
        return mQrCode;
    }

    public long getExpireTime() {
        return mExpireTime;
    }
}
