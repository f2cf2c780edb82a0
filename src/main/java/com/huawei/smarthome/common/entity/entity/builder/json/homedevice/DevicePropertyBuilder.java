/*
 * Reads the properties of one service on one device from
 * "/api/shp/devices/{deviceId}/services/{serviceId}". A successful reply is kept as raw text in a
 * DevicePropertyModel rather than bound field by field.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import android.text.TextUtils;

import cafebabe.JsonUtils;
import cafebabe.StringUtils2;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.DevicePropertyModel;

/**
 * 查询设备服务属性的builder
 *
 */
public class DevicePropertyBuilder extends BaseBuilder {
    public static final long serialVersionUID = 8311851430064076767L;

    /**
     * url中，请求deviceId和serviceId设备属性
     *
     * @param deviceId 设备的ID
     * @param serviceId 服务ID
     */
    public DevicePropertyBuilder(String deviceId, String serviceId) {
        // Both ids must be non-empty; if either is null or empty, this constructor does not set
        // mUri.
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(serviceId)) {
            mUri = StringUtils2.concat("/api/shp/devices/", deviceId, "/services/", serviceId);
        }
    }

    @Override
    public String makeRequestStream() {
        return "";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String response) {
        // An empty reply returns this model with neither data nor an error code set. The cast
        // below holds because the variable is always created as a DevicePropertyModel.
        BaseEntityModel baseEntityModel = new DevicePropertyModel();
        if (!StringUtils2.isEmpty(response)) {
            if (response.contains("errcode")) {
                JSONObject jsonObject = JsonUtils.parseJsonObject(response);
                baseEntityModel.errorCode =
                        JsonUtils.getInt(jsonObject, "errcode", baseEntityModel.errorCode);
            } else {
                // 查询成功
                ((DevicePropertyModel) baseEntityModel).setData(response);
            }
        }
        return baseEntityModel;
    }
}
