/*
 * Turns the "devList" array of a bridge service into a list of DeviceDiscoveryEntity objects.
 * parseJsonData reads the array, builds one entity for each object element, and lets that entity
 * parse its own sn, productId and errCode. The list lives in a public field and is also exposed
 * through the getter and setter, so callers share the same list instance.
 */
package com.huawei.smarthome.common.entity.servicetype.bridge;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网桥添加设备实体类
 *
 */
public class DeviceDiscoveryListEntity extends BaseServiceTypeEntity {
    /**
     * 添加子设备的服务ID
     */
    public static final String SERVICE_ID_BRIDGE_ADD_DEVICE = "addDevice";

    public static final long serialVersionUID = 6327713592636978904L;

    /**
     * 获取子设备列表，使用该ID查找子设备
     */
    public static final String SERVICE_ID_BRIDGE_DEVICE_LIST = "devList";

    /**
     * devList，子设备列表
     */
    public static final String CHARACTERISTIC_NAME_BRIDGE_DEVICE_LIST = "devList";

    public List<DeviceDiscoveryEntity> mDeviceList;

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonData) {
        if (jsonData != null) {
            // A missing "devList" key, or one whose value is not an array, returns this unchanged
            // and leaves mDeviceList as it was, possibly null.
            JSONArray jsonArray = jsonData.optJSONArray(CHARACTERISTIC_NAME_BRIDGE_DEVICE_LIST);
            if (jsonArray == null) {
                return this;
            }
            int length = jsonArray.length();
            // The list is created only on the first parse and reused afterwards. Later calls
            // append to it rather than replace it. Two parses of a two-element array leave four
            // entries, the last two repeating the first.
            if (mDeviceList == null) {
                mDeviceList = new ArrayList<>();
            }
            // 遍历查询到的所有子设备
            for (int i = 0; i < length; i++) {
                Object object = jsonArray.opt(i);
                // Elements that are not JSON objects, such as strings, numbers or null, are
                // skipped without being counted. An array [{...}, 5, {...}] yields two entities.
                if (object instanceof JSONObject) {
                    // A fresh entity for each element keeps one device's fields from filling in
                    // for keys missing from the next.
                    DeviceDiscoveryEntity entity = new DeviceDiscoveryEntity();
                    entity.parseJsonData((JSONObject) object);
                    mDeviceList.add(entity);
                }
            }
        }
        return this;
    }

    /**
     * getDeviceList
     *
     * @return mDeviceList
     */
    public List<DeviceDiscoveryEntity> getDeviceList() {
        return this.mDeviceList;
    }

    /**
     * setDeviceList
     *
     * @param deviceList List
     */
    public void setDeviceList(List<DeviceDiscoveryEntity> deviceList) {
        this.mDeviceList = deviceList;
    }

    @Override
    public String toString() {
        // Printing the list calls each DeviceDiscoveryEntity.toString, so serial numbers appear
        // masked.
        return "DeviceAddListEntity{" + ",devList=" + mDeviceList + '}';
    }
}
