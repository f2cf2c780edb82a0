package com.huawei.smarthome.deviceadd.subdevice.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * A sub-device found by a mesh gateway's scan: the MAC address in the scan service's data.
 */
public class DeviceMacEntity {
    private String mScanDeviceMac;

    /**
     * Reads the MAC address ("mac") from the service data; it stays null when there is none.
     *
     * @param data the service data, a JSON object
     */
    public void parseJsonData(String data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject object = JSON.parseObject(data);
            mScanDeviceMac = object == null ? null : object.getString("mac");
        } catch (JSONException e) {
            mScanDeviceMac = null;
        }
    }

    public String getScanDeviceMac() {
        return mScanDeviceMac;
    }
}
