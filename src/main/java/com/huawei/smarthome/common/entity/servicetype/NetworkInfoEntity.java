/*
 * Holds Wi-Fi link details (signal intensity, RSSI, BSSID, IP and SSID) parsed from the JSON keys
 * named by the constants. It offers read-only getters and a toString that passes IP and SSID
 * through SecurityHelper.mask.
 */
package com.huawei.smarthome.common.entity.servicetype;

import cafebabe.SecurityHelper;

import org.json.JSONObject;

/**
 * 获取wifi信号强度Entity
 */
public class NetworkInfoEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = -1020939224555603556L;

    public static final String INTENSITY = "intensity";

    public static final String RSSI = "RSSI";

    public static final String BSSID = "BSSID";

    public static final String IP = "IP";

    public static final String SSID = "SSID";

    public int mIntensity;

    public int mRssi;

    public String mBssid;

    public String mIp;

    public String mSsid;

    public int getIntensity() {
        return mIntensity;
    }

    public int getRssi() {
        return mRssi;
    }

    public String getBssid() {
        return mBssid;
    }

    public String getIp() {
        return mIp;
    }

    public String getSsid() {
        return mSsid;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject properties) {
        if (properties == null) {
            return this;
        }
        // Intensity and RSSI are read as ints, so a fractional value is cut toward zero; for
        // example, -61.5 becomes -61.
        mIntensity = properties.optInt(INTENSITY, this.mIntensity);

        mRssi = properties.optInt(RSSI, this.mRssi);

        // optString returns a non-string value such as a number in its text form. A missing key
        // keeps the previous string, which is null until first set.
        mBssid = properties.optString(BSSID, this.mBssid);

        mIp = properties.optString(IP, this.mIp);

        mSsid = properties.optString(SSID, this.mSsid);
        return this;
    }

    /**
     * BSSID, intensity and RSSI are printed as stored, without the mask call.
     */
    @Override
    public String toString() {
        return "BaseServiceTypeEntity{"
                + "intensity=" + mIntensity
                + ", RSSI=" + mRssi
                + ", BSSID='" + mBssid
                + ", IP=" + SecurityHelper.mask(mIp)
                + ", SSID=" + SecurityHelper.mask(mSsid)
                + '}';
    }
}
