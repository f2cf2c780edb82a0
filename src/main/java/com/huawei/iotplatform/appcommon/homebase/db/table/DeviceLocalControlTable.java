/*
 * Holds the local-control state of one device: ids, address, auth-code and handshake progress
 * flags, session pieces, secrets, and a JSON text of custom key/value pairs. When mHichainVersion
 * is 3 or more the session is a single session id. Below that it is three parts joined as
 * "sn1|sn2|sessionId", and getSessionInfo and setSessionInfo convert between the joined text and
 * the separate fields. Both methods branch on the version, so setHichainVersion has to run before
 * setSessionInfo for the parts to be split. Custom info is parsed from its JSON text on every read
 * and serialized again on every update.
 */
package com.huawei.iotplatform.appcommon.homebase.db.table;

import android.text.TextUtils;

import cafebabe.StringUtils2;

import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;

public class DeviceLocalControlTable {
    /**
     * Progress values for mAuthCodeFlag: -1 failed, 0 initial, 1 requested, 2 complete. New
     * objects start at 0.
     */
    public static final int AUTHCODE_COMPLETE = 2;

    public static final int AUTHCODE_FAILED = -1;

    public static final int AUTHCODE_INIT = 0;

    public static final int AUTHCODE_REQUEST = 1;

    /**
     * Values for mHandShakeFlag: -1 failed, 0 not done, 1 complete. New objects start at 0.
     */
    public static final int HAND_SHAKE_COMPLETE = 1;

    public static final int HAND_SHAKE_FAILED = -1;

    public static final int HAND_SHAKE_UNDO = 0;

    /**
     * Same value as the literal 3 that getSessionInfo and setSessionInfo compare mHichainVersion
     * against. mHichainVersion starts at 0, so the joined three-part form applies until it is set.
     */
    public static final int HICHAIN_WIFI_DEVICE_VERSION = 3;

    /**
     * Part count and indexes of the joined session text. setSessionInfo uses the same values as
     * literals, with sn1 at 0, sn2 at 1 and the session id at 2.
     */
    public static final int SESSION_DATA_NUMBRE = 3;

    public static final int SESSION_ID_INDEX = 2;

    public static final int SESSION_SN1_INDEX = 0;

    public static final int SESSION_SN2_INDEX = 1;

    public static final String TAG = DeviceLocalControlTable.class.getSimpleName();

    public int mHichainVersion;

    public int mSessionAppReqNo;

    public int mSessionDeviceReqNo;

    public String mDeviceId = "";

    public String mAuthCodeId = "";

    public String mAuthCode = "";

    public String mMobileAccountId = "";

    public String mDeviceIp = "";

    /**
     * Holds the last joined or raw session text. Only getSessionInfo and setSessionInfo update it,
     * so toString can show a stale value after the parts change through their own setters.
     */
    public String mSessionInfo = "";

    public int mHandShakeFlag = 0;

    public int mAuthCodeFlag = 0;

    public String mSessionfoTimeStamp = "";

    public String mSn1 = "";

    public String mSn2 = "";

    public String mSessionId = "";

    public String mLocalCustomInfo = "";

    public String mHichainSecret = "";

    public String mSalt = "";

    public String getAuthCode() {
        return this.mAuthCode;
    }

    public int getAuthCodeFlag() {
        return this.mAuthCodeFlag;
    }

    public String getAuthCodeId() {
        return this.mAuthCodeId;
    }

    /**
     * Returns "" when the stored info or the key is empty, or when the info does not parse.
     * Otherwise returns JSONObject.getString for the key.
     */
    public String getCustomInfo(String key) {
        if (TextUtils.isEmpty(this.mLocalCustomInfo) || TextUtils.isEmpty(key)) {
            return "";
        }
        JSONObject customInfo = JsonUtil.parseObject(this.mLocalCustomInfo);
        if (customInfo == null) {
            return "";
        }
        return customInfo.getString(key);
    }

    public String getDeviceId() {
        return this.mDeviceId;
    }

    public String getDeviceIp() {
        return this.mDeviceIp;
    }

    /**
     * Returns 0 for empty or non-numeric text and logs only the parse failure. For example,
     * "12345" gives 12345 and "12a" gives 0.
     */
    public long getFormatSessionTimestamp() {
        try {
            if (!TextUtils.isEmpty(this.mSessionfoTimeStamp)) {
                return Long.parseLong(this.mSessionfoTimeStamp);
            }
            return 0;
        } catch (NumberFormatException e) {
            Log.error(true, TAG, "NumberFormatException");
            return 0;
        }
    }

    public int getHandShakeFlag() {
        return this.mHandShakeFlag;
    }

    public String getHichainSecret() {
        return this.mHichainSecret;
    }

    public int getHichainVersion() {
        return this.mHichainVersion;
    }

    public String getLocalCustomInfo() {
        return this.mLocalCustomInfo;
    }

    public String getMobileAccountId() {
        return this.mMobileAccountId;
    }

    public String getSalt() {
        return this.mSalt;
    }

    public int getSessionAppReqNo() {
        return this.mSessionAppReqNo;
    }

    public int getSessionDeviceReqNo() {
        return this.mSessionDeviceReqNo;
    }

    public String getSessionId() {
        return this.mSessionId;
    }

    /**
     * With version 3 or more, returns the session id alone. Otherwise returns null unless sn1, sn2
     * and the session id are all non-empty; for "a", "b" and "c" it caches and returns "a|b|c".
     */
    public String getSessionInfo() {
        if (this.mHichainVersion >= 3) {
            return this.mSessionId;
        }
        if (TextUtils.isEmpty(this.mSn1) || TextUtils.isEmpty(this.mSn2) || TextUtils.isEmpty(this.mSessionId)) {
            return null;
        }
        this.mSessionInfo = this.mSn1 + "|" + this.mSn2 + "|" + this.mSessionId;
        return this.mSessionInfo;
    }

    public String getSessionTimestamp() {
        return this.mSessionfoTimeStamp;
    }

    public String getSn1() {
        return this.mSn1;
    }

    public String getSn2() {
        return this.mSn2;
    }

    public void setAuthCode(String authCode) {
        this.mAuthCode = authCode;
    }

    public void setAuthCodeFlag(int authCodeFlag) {
        this.mAuthCodeFlag = authCodeFlag;
    }

    public void setAuthCodeId(String authCodeId) {
        this.mAuthCodeId = authCodeId;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public void setDeviceIp(String deviceIp) {
        this.mDeviceIp = deviceIp;
    }

    public void setFormatSessionTimestamp(long timestamp) {
        this.mSessionfoTimeStamp = String.valueOf(timestamp);
    }

    public void setHandShakeFlag(int handShakeFlag) {
        this.mHandShakeFlag = handShakeFlag;
    }

    public void setHichainSecret(String hichainSecret) {
        this.mHichainSecret = hichainSecret;
    }

    public void setHichainVersion(int hichainVersion) {
        this.mHichainVersion = hichainVersion;
    }

    public void setLocalCustomInfo(String localCustomInfo) {
        this.mLocalCustomInfo = localCustomInfo;
    }

    public void setMobileAccountId(String mobileAccountId) {
        this.mMobileAccountId = mobileAccountId;
    }

    public void setSalt(String salt) {
        this.mSalt = salt;
    }

    public void setSessionAppReqNo(int sessionAppReqNo) {
        this.mSessionAppReqNo = sessionAppReqNo;
    }

    public void setSessionDeviceReqNo(int sessionDeviceReqNo) {
        this.mSessionDeviceReqNo = sessionDeviceReqNo;
    }

    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    /**
     * With version 3 or more, the whole text becomes the session id and mSessionInfo is left
     * unchanged. Otherwise the raw text is stored, and the parts are overwritten only when it
     * splits into exactly three pieces.
     */
    public void setSessionInfo(String sessionInfo) {
        if (this.mHichainVersion >= 3) {
            this.mSessionId = sessionInfo;
            return;
        }
        this.mSessionInfo = sessionInfo;
        if (sessionInfo == null) {
            return;
        }
        // The pipe is escaped because split takes a regex. split drops trailing empty pieces, so
        // "a|b|" gives two pieces and leaves the parts unchanged, while "|b|c" gives three pieces
        // and sets sn1 to "".
        String[] split = sessionInfo.split("\\|");
        if (split.length != 3) {
            return;
        }
        this.mSn1 = split[0];
        this.mSn2 = split[1];
        this.mSessionId = split[2];
    }

    public void setSessionTimestamp(String sessionTimestamp) {
        this.mSessionfoTimeStamp = sessionTimestamp;
    }

    public void setSn1(String sn1) {
        this.mSn1 = sn1;
    }

    public void setSn2(String sn2) {
        this.mSn2 = sn2;
    }

    /**
     * Only sn2 goes through Log.fuzzy; the other printed fields, auth code and device ip included,
     * appear as stored. The hichain secret, salt, version, timestamp and custom info are left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeviceLocalControlTable{");
        sb.append("  deviceId='");
        sb.append(this.mDeviceId);
        sb.append('\'');
        sb.append(", authCodeId='");
        sb.append(this.mAuthCodeId);
        sb.append('\'');
        sb.append(", authCode='");
        sb.append(this.mAuthCode);
        sb.append('\'');
        sb.append(", mobileAccountId='");
        sb.append(this.mMobileAccountId);
        sb.append('\'');
        sb.append(", deviceIp='");
        sb.append(this.mDeviceIp);
        sb.append('\'');
        sb.append(", sessionInfo='");
        sb.append(this.mSessionInfo);
        sb.append('\'');
        sb.append(", AppReqNo='");
        sb.append(this.mSessionAppReqNo);
        sb.append('\'');
        sb.append(", DeviceReqNo='");
        sb.append(this.mSessionDeviceReqNo);
        sb.append('\'');
        sb.append(", handshakeflag='");
        sb.append(this.mHandShakeFlag);
        sb.append('\'');
        sb.append(", authcodeflag='");
        sb.append(this.mAuthCodeFlag);
        sb.append('\'');
        sb.append(", sessionId='");
        sb.append(this.mSessionId);
        sb.append('\'');
        sb.append(", sn1='");
        sb.append(this.mSn1);
        sb.append('\'');
        sb.append(", sn2='");
        sb.append(Log.fuzzy(this.mSn2));
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Returns false only for an empty key, and stores an empty or null value as "". If the stored
     * text parses to null, a new object holding only this pair from StringUtils2.createJsonObject
     * replaces it and the old text is lost. Otherwise the pair goes into the parsed object and
     * replaces any entry with the same key. Example: {"a":"1"} with ("b", null) becomes an object
     * with a = "1" and b = "".
     */
    public boolean updateCustomInfo(String key, String value) {
        JSONObject updatedInfo;
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        JSONObject customInfo = JsonUtil.parseObject(this.mLocalCustomInfo);
        if (customInfo == null) {
            updatedInfo = StringUtils2.createJsonObject(key, value);
        } else {
            customInfo.put(key, value);
            updatedInfo = customInfo;
        }
        this.mLocalCustomInfo = updatedInfo.toJSONString();
        return true;
    }
}
