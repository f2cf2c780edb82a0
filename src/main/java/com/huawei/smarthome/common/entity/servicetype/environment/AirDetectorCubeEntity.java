/*
 * Stores the device ID read from the "devID" key of a JSON object and exposes it as the cube
 * device Sn through a getter, a setter and toString. Parsing overwrites the value only when the
 * key is present.
 */
package com.huawei.smarthome.common.entity.servicetype.environment;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 关联智能魔方的信息
 *
 */
public class AirDetectorCubeEntity extends BaseServiceTypeEntity {
    public static final String DEVICE_ID = "devID";

    public static final long serialVersionUID = 4860874096967303860L;
    public String mCubeDeviceSn;

    /**
     * 获取智能魔方的设备Sn
     *
     * @return 智能魔方的设备Sn
     */
    public String getCubeDeviceSn() {
        return mCubeDeviceSn;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        if (jsonObject != null) {
            // optString falls back to the current mCubeDeviceSn when "devID" is missing, and turns
            // a numeric value such as 123 into the text "123".
            mCubeDeviceSn = jsonObject.optString(DEVICE_ID, mCubeDeviceSn);
        }
        return this;
    }

    /**
     * 设置智能魔方的设备Sn
     *
     * @param cubeDeviceSn 智能魔方的设备Sn
     */
    public void setCubeDeviceSn(String cubeDeviceSn) {
        mCubeDeviceSn = cubeDeviceSn;
    }

    @Override
    public String toString() {
        return "AirDetectorCubeEntity{" + "cubeDevSn=" + mCubeDeviceSn + '\'' + '}';
    }
}
