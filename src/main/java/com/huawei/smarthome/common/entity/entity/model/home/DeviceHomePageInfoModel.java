package com.huawei.smarthome.common.entity.entity.model.home;

import java.util.HashMap;

/**
 * 设备首页信息转换, 主要用于设备的展示
 *
 */
public class DeviceHomePageInfoModel {
    /**
     * 初始化温度值
     */
    public static final int DEFAULT_INIT_TEMPERATURE = -400;
    /**
     * -1 marks no PM2.5 or humidity reading yet.
     */
    public int mAirQualityPm25 = -1;

    /**
     * -400 marks no temperature reading, a value real indoor readings cannot reach, so display
     * code can test for it.
     */
    public int mTemperature = DEFAULT_INIT_TEMPERATURE;

    public int mHumidity = -1;

    public String mRoomName;

    /**
     * These maps are returned by reference from the getters, so callers mutate the model's own
     * maps.
     */
    public HashMap<String, Integer> mAirQualityMap = new HashMap<>();

    public HashMap<String, Integer> mTemperatureMap = new HashMap<>();

    public HashMap<String, Integer> mHumidityMap = new HashMap<>();

    /**
     * Four counters, all starting at 0; the array length is not enforced by the setter.
     */
    public int[] mDeviceNumberData = new int[]{0, 0, 0, 0};

    /**
     * 获取pm25值
     *
     * @return 空气质量pm25值
     */
    public int getAirQualityPm25() {
        return mAirQualityPm25;
    }

    /**
     * 设置 pm25值
     *
     * @param airQualityPm25 pm25
     */
    public void setAirQualityPm25(int airQualityPm25) {
        this.mAirQualityPm25 = airQualityPm25;
    }

    /**
     * 获取温度
     *
     * @return 室内温度；若没有温度显示 -400
     */
    public int getTemperature() {
        return mTemperature;
    }

    /**
     * 设置温度
     *
     * @param temperature 温度
     */
    public void setTemperature(int temperature) {
        this.mTemperature = temperature;
    }

    /**
     * 获取湿度
     *
     * @return 室内湿度
     */
    public int getHumidity() {
        return mHumidity;
    }

    /**
     * 设置湿度
     *
     * @param humidity 湿度
     */
    public void setHumidity(int humidity) {
        this.mHumidity = humidity;
    }

    /**
     * 获取房间名称
     *
     * @return 房间名称
     */
    public String getRoomName() {
        return mRoomName;
    }

    /**
     * 设置房间名字
     *
     * @param roomName 房间名称
     */
    public void setRoomName(String roomName) {
        this.mRoomName = roomName;
    }

    /**
     * 获取空气质量map
     *
     * @return 空气质量map
     */
    public HashMap<String, Integer> getAirQualityMap() {
        return mAirQualityMap;
    }

    /**
     * 获取温度图表
     *
     * @return 温度map
     */
    public HashMap<String, Integer> getTemperatureMap() {
        return mTemperatureMap;
    }

    /**
     * 获取湿度图表
     *
     * @return 湿度map
     */
    public HashMap<String, Integer> getHumidityMap() {
        return mHumidityMap;
    }

    /**
     * 获取设备数量数据
     *
     * @return 设备数量数据的副本
     */
    public int[] getDeviceNumberData() {
        // A clone is returned so callers cannot change the stored counts; for example, editing the
        // returned array's first element leaves mDeviceNumberData unchanged.
        return mDeviceNumberData.clone();
    }

    /**
     * 设置设备数量数据, 为空时不做修改
     *
     * @param data 设备数量数据
     */
    public void setDeviceNumberData(int[] data) {
        // Null is ignored and the previous counts stay in place.
        if (data == null) {
            return;
        }
        // The input is copied so later changes to the caller's array do not reach this model.
        mDeviceNumberData = data.clone();
    }
}
