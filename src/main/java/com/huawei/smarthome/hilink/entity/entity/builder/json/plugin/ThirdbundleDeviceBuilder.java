/*
 * Describes a request to the bundle endpoint and turns its JSON reply into a single
 * DevicePluginInfoForInitiative. The request body is always empty. makeResponseEntity parses the
 * reply as a list and keeps only its first element, so a caller always gets an entity, left blank
 * when there is nothing to read.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.json.plugin;

import cafebabe.JsonUtil3;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.DevicePluginInfoForInitiative;

import java.util.List;

public class ThirdbundleDeviceBuilder extends BaseBuilder {
    public static final long serialVersionUID = 6880938083445120696L;

    public ThirdbundleDeviceBuilder() {
        mUri = "/api/system/bundlenew";
    }

    /**
     * Overrides the endpoint the constructor sets, so this builder can target another path.
     */
    public void setUri(String url) {
        mUri = url;
    }

    @Override
    public BaseEntityModel makeResponseEntity(String json) {
        DevicePluginInfoForInitiative devicePluginInfo = new DevicePluginInfoForInitiative();
        if (!json.isEmpty()) {
            List<DevicePluginInfoForInitiative> devicePluginInfoList = JsonUtil3
                    .fromJsonList(json, DevicePluginInfoForInitiative.class);
            // A null or empty list leaves the default entity in place; when there are several
            // items, every one after index 0 is dropped.
            if (devicePluginInfoList != null && !devicePluginInfoList.isEmpty()) {
                devicePluginInfo = devicePluginInfoList.get(0);
            }
        }
        return devicePluginInfo;
    }

    @Override
    public String makeRequestStream() {
        return "";
    }
}
