package com.huawei.smarthome.common.db.dbtable.othertable;

import cafebabe.LogMasker;

/**
 * TomatoWorkTable 数据库表结构
 *
 */
public class TomatoWorkTable {

    /**
     * 单引号转义符
     */
    public static final String ESCAPE_CHARACTER = "'";
    /**
     * Holds the row id; only rows read from the database set it.
     */
    public int mId;

    public String mDeviceId;

    /**
     * Holds decrypted log text; TomatoWorkManager encrypts it only when writing to the database.
     */
    public String mLog;

    public String mTimeStamp;

    /**
     * TomatoWorkTable
     */
    public TomatoWorkTable() {
        // All string fields start null and the id starts at 0.
        this(null, null, null);
    }

    /**
     * TomatoWorkTable
     *
     * @param deviceId  deviceId
     * @param log       log
     * @param timeStamp timeStamp
     */
    public TomatoWorkTable(String deviceId, String log, String timeStamp) {
        mDeviceId = deviceId;
        mLog = log;
        mTimeStamp = timeStamp;
    }

    /**
     * getDeviceId
     *
     * @return getDeviceId
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * getId
     *
     * @return getId
     */
    public int getId() {
        return mId;
    }

    /**
     * getLog
     *
     * @return getLog
     */
    public String getLog() {
        return mLog;
    }

    /**
     * getTimestamp
     *
     * @return getTimestamp
     */
    public String getTimestamp() {
        return mTimeStamp;
    }

    /**
     * setDeviceId
     *
     * @param deviceId deviceId
     */
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    /**
     * setId
     *
     * @param id id
     */
    public void setId(int id) {
        mId = id;
    }

    /**
     * setLog
     *
     * @param log log
     */
    public void setLog(String log) {
        mLog = log;
    }

    /**
     * setTimestamp
     *
     * @param timeStamp timeStamp
     */
    public void setTimestamp(String timeStamp) {
        mTimeStamp = timeStamp;
    }

    /**
     * toString
     *
     * @return tostring
     */
    @Override
    public String toString() {
        // Only the device id is masked; the log and timestamp are printed as they are. Take care
        // before logging this string.
        return "TomatoWorkTable{" +
                "id=" + mId +
                ", deviceId='" + LogMasker.maskSensitive(mDeviceId) + '\'' +
                ", jsonStr=" + mLog +
                ", timeStamp='" + mTimeStamp + '\'' +
                '}';
    }
}
