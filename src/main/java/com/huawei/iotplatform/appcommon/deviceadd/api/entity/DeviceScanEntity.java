/*
 * Describes one device scan request as a fastjson bean: the transports to scan, the count,
 * interval and duration of scanning, the session id, what started the scan and a timeout. Every
 * field is public and is also exposed through a getter and setter with the same JSON key, and no
 * setter checks its argument.
 */
package com.huawei.iotplatform.appcommon.deviceadd.api.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceScanEntity {
    /**
     * SCAN_ALL sets all eight low bits, so it covers every single-transport flag below: 1 | 2 | 4
     * | 8 = 15, and 15 & 255 = 15.
     */
    public static final int SCAN_ALL = 255;
    public static final int SCAN_BLUETOOTH = 2;
    public static final int SCAN_COAP = 4;
    public static final int SCAN_NAN = 8;
    /**
     * The single-transport flags are distinct powers of two, so they combine with bitwise OR; for
     * example SCAN_WIFI | SCAN_BLUETOOTH = 1 | 2 = 3 in mScanType.
     */
    public static final int SCAN_WIFI = 1;
    /**
     * The source types are plain alternatives (0 or 1), not bit flags, so they are not combined.
     */
    public static final int SOURCE_TYPE_FA = 0;
    public static final int SOURCE_TYPE_NFC = 1;
    @JSONField(name = "scanCount")
    public int mScanCount;
    @JSONField(name = "scanInterval")
    public int mScanInterval;
    @JSONField(name = "scanTime")
    public int mScanTime;
    /**
     * Zero until set, which matches none of the SCAN_ flags.
     */
    @JSONField(name = "scanType")
    public int mScanType;
    @JSONField(name = "sessionId")
    public String mSessionId;
    @JSONField(name = "sourceType")
    public int mSourceType;
    /**
     * Starts at 90 for a new instance, and input JSON without a "timeout" key leaves it at 90. An
     * explicit value, including 0 or a negative one, replaces it.
     */
    @JSONField(name = "timeout")
    public int mTimeout = 90;

    /**
     * getScanCount
     *
     * @return int
     */
    @JSONField(name = "scanCount")
    public int getScanCount() {
        return mScanCount;
    }

    /**
     * getScanInterval
     *
     * @return int
     */
    @JSONField(name = "scanInterval")
    public int getScanInterval() {
        return mScanInterval;
    }

    /**
     * getScanTime
     *
     * @return int
     */
    @JSONField(name = "scanTime")
    public int getScanTime() {
        return mScanTime;
    }

    /**
     * getScanType
     *
     * @return int
     */
    @JSONField(name = "scanType")
    public int getScanType() {
        return mScanType;
    }

    /**
     * getSessionId
     *
     * @return String
     */
    @JSONField(name = "sessionId")
    public String getSessionId() {
        return mSessionId;
    }

    /**
     * getSourceType
     *
     * @return int
     */
    @JSONField(name = "sourceType")
    public int getSourceType() {
        return mSourceType;
    }

    /**
     * getTimeout
     *
     * @return int
     */
    @JSONField(name = "timeout")
    public int getTimeout() {
        return mTimeout;
    }

    /**
     * setScanCount
     *
     * @param scanCount int
     */
    @JSONField(name = "scanCount")
    public void setScanCount(int scanCount) {
        mScanCount = scanCount;
    }

    /**
     * setScanInterval
     *
     * @param scanInterval int
     */
    @JSONField(name = "scanInterval")
    public void setScanInterval(int scanInterval) {
        mScanInterval = scanInterval;
    }

    /**
     * setScanTime
     *
     * @param scanTime int
     */
    @JSONField(name = "scanTime")
    public void setScanTime(int scanTime) {
        mScanTime = scanTime;
    }

    /**
     * setScanType
     *
     * @param scanType int
     */
    @JSONField(name = "scanType")
    public void setScanType(int scanType) {
        mScanType = scanType;
    }

    /**
     * setSessionId
     *
     * @param sessionId String
     */
    @JSONField(name = "sessionId")
    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    /**
     * setSourceType
     *
     * @param sourceType int
     */
    @JSONField(name = "sourceType")
    public void setSourceType(int sourceType) {
        mSourceType = sourceType;
    }

    /**
     * setTimeout
     *
     * @param timeout int
     */
    @JSONField(name = "timeout")
    public void setTimeout(int timeout) {
        mTimeout = timeout;
    }
}
