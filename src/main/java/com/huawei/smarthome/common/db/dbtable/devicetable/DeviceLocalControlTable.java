/*
 * Holds one device's local control state: the auth code and its id, the device IP, app and device
 * request numbers, handshake and auth code flags, and the session parts sn1, sn2 and session id.
 * mSessionInfo and the three session parts are kept in step through AesCryptUtils. setSessionInfo
 * decrypts the value and splits it on "|" into the parts. getSessionInfo joins the parts and
 * encrypts them again when all three are non-empty. The auth code is kept in plain form in memory;
 * getEncryptAuthCode and setEncryptAuthCode convert it to and from the encrypted form.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.utils.AesCryptUtils;

/**
 * 设备本地控制表
 *
 */
public class DeviceLocalControlTable {
    /**
     * 握手结果字段更新值：未握手或握手超时 都是没有握手
     */
    public static final int HAND_SHAKE_UNDO = 1;

    /**
     * 握手结果字段更新值：握手成功
     */
    public static final int HAND_SHAKE_COMPLETE = 2;

    /**
     * 握手结果字段更新值：请求授权码
     */
    public static final int AUTHCODE_REQUEST = 1;

    /**
     * 授权码
     */
    public static final int AUTHCODE_COMPLETE = 2;

    /**
     * Used both to join and to split the session parts; split takes a regex, so decryptSessionInfo
     * prefixes a backslash to make "|" a literal character rather than alternation.
     */
    public static final String SEPARATOR_VERTICAL_LINE = "|";

    /**
     * A decrypted session value must split into exactly three parts, read at the three index
     * constants below.
     */
    public static final int ARRAY_LENGTH = 3;

    public static final int ARRAY_INDEX_ZERO = 0;

    public static final int ARRAY_INDEX_ONE = 1;

    public static final int ARRAY_INDEX_TWO = 2;
    /**
     * String fields start as "" and ints as 0, so getters return non-null values until something
     * assigns null.
     */
    public String mDeviceId = "";

    public String mAuthCodeId = "";

    // 数据库存储是加密的
    public String mAuthCode = "";

    /**
     * Only read through getMobileAccountId here; being public, it can be assigned directly.
     */
    public String mMobileAccountId = "";

    public String mDeviceIp = "";

    public String mSessionInfo = "";

    /**
     * A value of 0 is read by the table manager as not set, and such a value is left out of
     * writes.
     */
    public int mSessionAppReqNo = 0;

    public int mSessionDeviceReqNo = 0;

    /**
     * The default 0 is distinct from HAND_SHAKE_UNDO (1) and HAND_SHAKE_COMPLETE (2).
     */
    public int mHandShakeFlag = 0;

    public int mAuthCodeFlag = 0;

    /**
     * mSn1, mSn2 and mSessionId are filled from a decrypted mSessionInfo and joined back into it
     * by encryptSessionInfo.
     */
    public String mSn1 = "";

    public String mSn2 = "";

    public String mSessionId = "";

    public String getAuthCodeId() {
        return mAuthCodeId;
    }

    public void setAuthCodeId(String authCodeId) {
        mAuthCodeId = authCodeId;
    }

    public String getAuthCode() {
        return mAuthCode;
    }

    public void setAuthCode(String authCode) {
        this.mAuthCode = authCode;
    }

    public String getDeviceId() {
        return this.mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public String getMobileAccountId() {
        return this.mMobileAccountId;
    }

    public String getDeviceIp() {
        return mDeviceIp;
    }

    public void setDeviceIp(String DeviceIp) {
        this.mDeviceIp = DeviceIp;
    }

    public String getSessionInfo() {
        // Builds the encrypted value from sn1, sn2 and session id when all three are set, so
        // reading it has a side effect on this object.
        encryptSessionInfo();
        return this.mSessionInfo;
    }

    public void setSessionInfo(String sessionInfo) {
        this.mSessionInfo = sessionInfo;
        // Decrypts right after the assignment; if decryption gives null or not three parts, the
        // earlier sn1, sn2 and session id are kept.
        decryptSessionInfo();
    }

    public int getSessionAppReqNo() {
        return mSessionAppReqNo;
    }

    public void setSessionAppReqNo(int sessionAppReqNo) {
        mSessionAppReqNo = sessionAppReqNo;
    }

    public int getSessionDeviceReqNo() {
        return mSessionDeviceReqNo;
    }

    public void setSessionDeviceReqNo(int sessionDeviceReqNo) {
        mSessionDeviceReqNo = sessionDeviceReqNo;
    }

    public int getHandShakeFlag() {
        return this.mHandShakeFlag;
    }

    public void setHandShakeFlag(int handShakeFlag) {
        this.mHandShakeFlag = handShakeFlag;
    }

    public int getAuthCodeFlag() {
        return this.mAuthCodeFlag;
    }

    public void setAuthCodeFlag(int authCodeFlag) {
        this.mAuthCodeFlag = authCodeFlag;
    }

    /**
     * 解密sessionInfo字段，保存单独可见字段（sn1, sn2,sessionId）到对象
     */
    private void decryptSessionInfo() {
        // A null result from aesDecrypt is taken as failure and changes nothing.
        String decryptSessionInfo = AesCryptUtils.aesDecrypt(mSessionInfo);
        if (decryptSessionInfo == null) {
            return;
        }
        // Example: "s1|s2|id" gives ["s1", "s2", "id"]. Java's split drops trailing empty strings,
        // so "s1|s2|" gives two parts and is rejected, and a part that itself contains "|" gives
        // more than three and is rejected too.
        String[] array = decryptSessionInfo.split("\\" + SEPARATOR_VERTICAL_LINE);
        if (array.length != ARRAY_LENGTH) {
            return;
        }
        mSn1 = array[ARRAY_INDEX_ZERO];
        mSn2 = array[ARRAY_INDEX_ONE];
        mSessionId = array[ARRAY_INDEX_TWO];
    }

    /**
     * 加密sessionInfo字段
     */
    private void encryptSessionInfo() {
        // Builds a new value whenever all three parts are set, so later changes to sn1, sn2 or
        // session id are reflected; otherwise the existing value is kept.
        if (!TextUtils.isEmpty(mSn1) && !TextUtils.isEmpty(mSn2) && !TextUtils.isEmpty(mSessionId)) {
            // 16 is only a starting capacity; the builder grows to fit the joined text.
            StringBuilder sb = new StringBuilder(16);
            // The order sn1|sn2|sessionId matches the indexes read back in decryptSessionInfo, so
            // a value written here splits back into the same parts.
            sb.append(mSn1).append(SEPARATOR_VERTICAL_LINE).append(mSn2).append(SEPARATOR_VERTICAL_LINE).append(mSessionId);
            mSessionInfo = AesCryptUtils.aesEncrypt(sb.toString());
        }
    }

    /**
     * get 加密后的AuthCode
     *
     * @return String
     */
    public String getEncryptAuthCode() {
        // Encrypts on each call; the stored field stays in plain form.
        return AesCryptUtils.aesEncrypt(mAuthCode);
    }

    /**
     * set 加密后的AuthCode
     *
     * @param authCode String
     */
    public void setEncryptAuthCode(String authCode) {
        // Stores the decrypted form, so the in-memory field is plain; the table manager writes it
        // back through getEncryptAuthCode.
        mAuthCode = AesCryptUtils.aesDecrypt(authCode);
    }

    public String getSn1() {
        return mSn1;
    }

    public void setSn1(String sn1) {
        this.mSn1 = sn1;
    }

    public String getSn2() {
        return mSn2;
    }

    public void setSn2(String sn2) {
        this.mSn2 = sn2;
    }

    public String getSessionId() {
        return this.mSessionId;
    }

    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeviceLocalControlTable{");
        sb.append("  deviceId='").append(this.mDeviceId).append('\'');
        sb.append(", authCodeId='").append(this.mAuthCodeId).append('\'');
        // The auth code and session id are masked.
        sb.append(", authCode=").append(this.mAuthCode == null ? "null" : "'***'");
        sb.append(", mobileAccountId='").append(this.mMobileAccountId).append('\'');
        sb.append(", deviceIP='").append(this.mDeviceIp).append('\'');
        // Prints mSessionInfo as currently stored without calling getSessionInfo, so toString does
        // not rebuild or encrypt it.
        sb.append(", sessionInfo='").append(this.mSessionInfo).append('\'');
        sb.append(", AppReqNo='").append(this.mSessionAppReqNo).append('\'');
        sb.append(", DeviceReqNo='").append(this.mSessionDeviceReqNo).append('\'');
        sb.append(", handshakeFlag='").append(this.mHandShakeFlag).append('\'');
        sb.append(", authCodeFlag='").append(this.mAuthCodeFlag).append('\'');
        sb.append(", sessionID=").append(this.mSessionId == null ? "null" : "'***'");
        // sn1 and sn2 are printed as they are.
        sb.append(", sn1='").append(this.mSn1).append('\'');
        sb.append(", sn2='").append(this.mSn2).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
