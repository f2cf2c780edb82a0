package com.huawei.iotplatform.appcommon.homebase.db.table;

import android.text.TextUtils;

import cafebabe.StringUtils2;

import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;

/**
 * Local-control state for one device. Sessions use two formats: at version 3 or above a bare
 * session id, below it "sn1|sn2|sessionId".
 */
public class DeviceLocalControlTable {
    public static final int AUTHCODE_COMPLETE = 2;

    public static final int AUTHCODE_FAILED = -1;

    public static final int AUTHCODE_INIT = 0;

    public static final int AUTHCODE_REQUEST = 1;

    public static final int HAND_SHAKE_COMPLETE = 1;

    public static final int HAND_SHAKE_FAILED = -1;

    public static final int HAND_SHAKE_UNDO = 0;

    public static final int HICHAIN_WIFI_DEVICE_VERSION = 3;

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
     * Returns "" when there is no stored info, the key is empty, or the JSON does not parse. A key
     * missing from the JSON yields null from getString.
     */
    public String getCustomInfo(String str) {
        if (TextUtils.isEmpty(this.mLocalCustomInfo) || TextUtils.isEmpty(str)) {
            return "";
        }
        JSONObject parseObject = JsonUtil.parseObject(this.mLocalCustomInfo);
        if (parseObject == null) {
            return "";
        }
        return parseObject.getString(str);
    }

    public String getDeviceId() {
        return this.mDeviceId;
    }

    public String getDeviceIp() {
        return this.mDeviceIp;
    }

    /**
     * Returns 0 when the timestamp is empty or not a number. For example, "1700" gives 1700, and
     * "abc" logs an error and gives 0.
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
     * Version 3 or above returns the session id alone. Below that, the three parts are joined,
     * e.g. "a", "b", "c" gives "a|b|c", and null is returned if any part is empty. The join is
     * also cached in mSessionInfo.
     */
    public String getSessionInfo() {
        // The 3 matches HICHAIN_WIFI_DEVICE_VERSION.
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

    public void setAuthCode(String str) {
        this.mAuthCode = str;
    }

    public void setAuthCodeFlag(int i) {
        this.mAuthCodeFlag = i;
    }

    public void setAuthCodeId(String str) {
        this.mAuthCodeId = str;
    }

    public void setDeviceId(String str) {
        this.mDeviceId = str;
    }

    public void setDeviceIp(String str) {
        this.mDeviceIp = str;
    }

    public void setFormatSessionTimestamp(long j) {
        this.mSessionfoTimeStamp = String.valueOf(j);
    }

    public void setHandShakeFlag(int i) {
        this.mHandShakeFlag = i;
    }

    public void setHichainSecret(String str) {
        this.mHichainSecret = str;
    }

    public void setHichainVersion(int i) {
        this.mHichainVersion = i;
    }

    public void setLocalCustomInfo(String str) {
        this.mLocalCustomInfo = str;
    }

    public void setMobileAccountId(String str) {
        this.mMobileAccountId = str;
    }

    public void setSalt(String str) {
        this.mSalt = str;
    }

    public void setSessionAppReqNo(int i) {
        this.mSessionAppReqNo = i;
    }

    public void setSessionDeviceReqNo(int i) {
        this.mSessionDeviceReqNo = i;
    }

    public void setSessionId(String str) {
        this.mSessionId = str;
    }

    /**
     * Inverse of getSessionInfo. At version 3 or above the whole string becomes the session id.
     * Below it, the raw string is kept, and the parts are set only when it splits into exactly
     * three.
     */
    public void setSessionInfo(String str) {
        if (this.mHichainVersion >= 3) {
            this.mSessionId = str;
            return;
        }
        this.mSessionInfo = str;
        if (str == null) {
            return;
        }
        // The pipe is escaped because split takes a regex. "a|b|" splits into 2 parts, since
        // trailing empty strings are dropped, so the parts stay unchanged.
        String[] split = str.split("\\|");
        if (split.length != 3) {
            return;
        }
        this.mSn1 = split[0];
        this.mSn2 = split[1];
        this.mSessionId = split[2];
    }

    public void setSessionTimestamp(String str) {
        this.mSessionfoTimeStamp = str;
    }

    public void setSn1(String str) {
        this.mSn1 = str;
    }

    public void setSn2(String str) {
        this.mSn2 = str;
    }

    @Override
    public String toString() {
        // Only sn2 passes through Log.fuzzy; every other field is written as it stands.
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
     * Returns false for an empty key. An empty value is stored as "". If the existing info does
     * not parse, it is replaced by a new object holding only this key.
     */
    public boolean updateCustomInfo(String str, String str2) {
        JSONObject jSONObject;
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (TextUtils.isEmpty(str2)) {
            str2 = "";
        }
        JSONObject parseObject = JsonUtil.parseObject(this.mLocalCustomInfo);
        if (parseObject == null) {
            jSONObject = StringUtils2.createJsonObject(str, str2);
        } else {
            parseObject.put(str, str2);
            jSONObject = parseObject;
        }
        this.mLocalCustomInfo = jSONObject.toJSONString();
        return true;
    }
}
