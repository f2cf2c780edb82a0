/*
 * Holds the state and running totals of a sweeping robot. The values are read from a service JSON
 * object whose keys are the public string constants. parseJsonData copies each of the seven int
 * keys into its field and returns this instance. mCommand is written by the parse but has no
 * getter, so callers read it through the public field.
 */
package com.huawei.smarthome.common.entity.servicetype.clean;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 扫地机状态实体类
 *
 */
public class SweepRobotEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 9077568145096595499L;

    /**
     * These key constants are shared between parsing and any caller that builds or inspects the
     * same JSON. Changing one changes the key that parseJsonData reads.
     */
    public static final String STATUS = "status";

    public static final String COMMAND = "command";

    public static final String MODE = "mode";

    public static final String BATTERY = "battery";

    public static final String TOTAL_AREA = "totalArea";

    /**
     * 清扫时间
     */
    public static final String TOTAL_TIME = "totalTime";

    /**
     * 清扫次数
     */
    public static final String TOTAL_NUMBER = "totalNumber";

    /**
     * 扫地机状态
     */
    public int mStatus;

    /**
     * 扫地机命令
     */
    public int mCommand;

    /**
     * 扫地机工作模式
     */
    public int mMode;

    /**
     * 扫地机电量
     */
    public int mBattery;

    /**
     * 清扫面积
     */
    public int mTotalArea;

    /**
     * 清扫时间
     */
    public int mTotalTime;

    /**
     * 清扫次数
     */
    public int mTotalNumber;

    public int getStatus() {
        return mStatus;
    }

    public int getMode() {
        return mMode;
    }

    public int getBattery() {
        return mBattery;
    }

    public int getTotalArea() {
        return mTotalArea;
    }

    public int getTotalTime() {
        return mTotalTime;
    }

    public int getTotalNumber() {
        return mTotalNumber;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonData) {
        if (jsonData != null) {
            // Every optInt falls back to the field's current value, so a report carrying only some
            // keys updates just those. For example, {"battery":80} sets mBattery to 80 and leaves
            // status, mode and the totals unchanged. A key holding a non-numeric value also keeps
            // the old value.
            mStatus = jsonData.optInt(STATUS, mStatus);
            mCommand = jsonData.optInt(COMMAND, mCommand);
            mMode = jsonData.optInt(MODE, mMode);
            mBattery = jsonData.optInt(BATTERY, mBattery);
            mTotalArea = jsonData.optInt(TOTAL_AREA, mTotalArea);
            mTotalTime = jsonData.optInt(TOTAL_TIME, mTotalTime);
            mTotalNumber = jsonData.optInt(TOTAL_NUMBER, mTotalNumber);
        }
        return this;
    }

}
