/*
 * Holds scan settings as a fastjson bean: scan type, count, interval, time and timeout ints, a
 * source type and a session id string, plus constants for the type fields. mTimeout starts at 90,
 * so it keeps that value when the JSON has no timeout key, while the other ints start at 0.
 */
package com.huawei.hilink.framework.kit.entity.deviceadd;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceScanEntity {
    /**
     * The four single scan constants are distinct bits, 1, 2, 4 and 8, so they can be combined
     * with | and tested with &. For example, SCAN_WIFI | SCAN_BLUETOOTH is 3. SCAN_ALL is 255,
     * which sets all eight low bits, so 255 & SCAN_NAN gives 8, and the result is non-zero for
     * each of the four constants.
     */
    public static final int SCAN_ALL = 255;
    public static final int SCAN_BLUETOOTH = 2;
    public static final int SCAN_COAP = 4;
    public static final int SCAN_NAN = 8;
    public static final int SCAN_WIFI = 1;
    /**
     * SOURCE_TYPE_FA is 0, the same as an unset mSourceType, so an entity built without a
     * sourceType reads as that type.
     */
    public static final int SOURCE_TYPE_FA = 0;
    public static final int SOURCE_TYPE_NFC = 1;
    @JSONField(name = "scanCount")
    public int mScanCount;
    @JSONField(name = "scanInterval")
    public int mScanInterval;
    @JSONField(name = "scanTime")
    public int mScanTime;
    @JSONField(name = "scanType")
    public int mScanType;
    @JSONField(name = "sessionId")
    public String mSessionId;
    @JSONField(name = "sourceType")
    public int mSourceType;
    /**
     * mTimeout is the only field with an initializer. A JSON timeout of 0 replaces the 90, so a
     * missing key and an explicit 0 give different values.
     */
    @JSONField(name = "timeout")
    public int mTimeout = 90;

    @JSONField(name = "scanCount")
    public int getScanCount() {
        return this.mScanCount;
    }

    @JSONField(name = "scanCount")
    public void setScanCount(int scanCount) {
        this.mScanCount = scanCount;
    }

    @JSONField(name = "scanInterval")
    public int getScanInterval() {
        return this.mScanInterval;
    }

    @JSONField(name = "scanInterval")
    public void setScanInterval(int scanInterval) {
        this.mScanInterval = scanInterval;
    }

    @JSONField(name = "scanTime")
    public int getScanTime() {
        return this.mScanTime;
    }

    @JSONField(name = "scanTime")
    public void setScanTime(int scanTime) {
        this.mScanTime = scanTime;
    }

    @JSONField(name = "scanType")
    public int getScanType() {
        return this.mScanType;
    }

    @JSONField(name = "scanType")
    public void setScanType(int scanType) {
        this.mScanType = scanType;
    }

    @JSONField(name = "sessionId")
    public String getSessionId() {
        return this.mSessionId;
    }

    @JSONField(name = "sessionId")
    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    @JSONField(name = "sourceType")
    public int getSourceType() {
        return this.mSourceType;
    }

    @JSONField(name = "sourceType")
    public void setSourceType(int sourceType) {
        this.mSourceType = sourceType;
    }

    @JSONField(name = "timeout")
    public int getTimeout() {
        return this.mTimeout;
    }

    @JSONField(name = "timeout")
    public void setTimeout(int timeout) {
        this.mTimeout = timeout;
    }
}
