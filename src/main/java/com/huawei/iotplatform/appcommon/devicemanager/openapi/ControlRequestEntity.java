/*
 * Bundles one control request: the target device id, the service id, a string-keyed map of
 * characteristic values and the callback to notify. The constructor sets all four, and each can
 * later be replaced through its public field or setter.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;

import java.util.Map;

public class ControlRequestEntity {
    public BaseCallback<Object> callback;

    /**
     * The wildcard value type accepts maps such as Map<String, Integer> or Map<String, String>.
     * Through this type, entries can be read but not put.
     */
    public Map<String, ? extends Object> characteristicMap;

    public String deviceId;

    public String serviceId;

    /**
     * Stores the arguments as given, with no null checks or copying. Later changes to the passed
     * map are therefore visible through this entity.
     */
    public ControlRequestEntity(String deviceId, String serviceId,
            Map<String, ? extends Object> characteristicMap, BaseCallback<Object> callback) {
        this.deviceId = deviceId;
        this.serviceId = serviceId;
        this.characteristicMap = characteristicMap;
        this.callback = callback;
    }

    public BaseCallback<Object> getCallback() {
        return this.callback;
    }

    public Map<String, ? extends Object> getCharacteristicMap() {
        return this.characteristicMap;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getServiceId() {
        return this.serviceId;
    }

    public void setCallback(BaseCallback<Object> callback) {
        this.callback = callback;
    }

    public void setCharacteristicMap(Map<String, ? extends Object> characteristicMap) {
        this.characteristicMap = characteristicMap;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

}
