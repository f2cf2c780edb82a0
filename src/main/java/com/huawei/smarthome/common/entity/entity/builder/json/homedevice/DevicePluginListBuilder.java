/*
 * Fetches the plugin list from "/api/system/bundlenew" with an empty request body and parses the
 * reply into a DevicePluginListEntityModel. An empty reply returns the empty model, and a reply
 * containing "errcode" fills only errorCode. Otherwise each element of the JSON array is parsed
 * again as a DevicePluginEntityModel and collected.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import cafebabe.JsonUtils;
import cafebabe.ListUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.DevicePluginEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.DevicePluginListEntityModel;

import java.util.ArrayList;
import java.util.List;
import cafebabe.StringUtils2;

/**
 * 查询设备插件列表的builder
 *
 */
public class DevicePluginListBuilder extends BaseBuilder {
    /**
     * 唯一串号，必须存在
     */
    public static final long serialVersionUID = -7084025189151920886L;

    public DevicePluginListBuilder() {
        mUri = "/api/system/bundlenew";
    }

    @Override
    public String makeRequestStream() {
        return "";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String response) {
        DevicePluginListEntityModel listEntityModel = new DevicePluginListEntityModel();
        if (StringUtils2.isEmpty(response)) {
            return listEntityModel;
        }

        // 查询失败，解析错误码
        if (response.contains("errcode")) {
            // The current errorCode is passed as the fallback value for the "errcode" lookup.
            JSONObject jsonObject = JsonUtils.parseJsonObject(response);
            listEntityModel.errorCode =
                    JsonUtils.getInt(jsonObject, "errcode", listEntityModel.errorCode);
        } else {
            // 解析出来的第一级数据
            List<String> stringList = JsonUtils.parseArray(response, String.class);
            if (stringList == null) {
                stringList = ListUtils.newArrayList();
            }

            // Unlike the device-list builders, this loop checks no id. Every element that parses
            // to a non-null model is kept, so five elements that all parse give a list of five.
            List<DevicePluginEntityModel> deviceList = new ArrayList<>(stringList.size());
            for (String object : stringList) {
                DevicePluginEntityModel aiLifeDeviceEntity = JsonUtils
                        .parseObject(object, DevicePluginEntityModel.class);
                if (aiLifeDeviceEntity != null) {
                    deviceList.add(aiLifeDeviceEntity);
                }
            }
            listEntityModel.setPluginList(deviceList);
        }
        return listEntityModel;
    }
}
