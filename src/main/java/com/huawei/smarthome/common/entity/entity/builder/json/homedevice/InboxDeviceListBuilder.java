/*
 * Reads the device list from "/api/system/hilinknew" and sends an empty request body. The reply is
 * sorted by a plain substring test. If it contains "errcode", it is read as an error object.
 * Otherwise it is parsed as a JSON array of DevicesInfo entries, which is stored on a fresh
 * InboxDeviceListEntityModel.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import cafebabe.JsonUtil3;
import cafebabe.StringUtils2;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.InboxDeviceListEntityModel;

import java.util.List;

/**
 * 发现设备
 */
public class InboxDeviceListBuilder extends BaseBuilder {
    public static final long serialVersionUID = -665689858854708583L;

    public InboxDeviceListBuilder() {
        this.mUri = "/api/system/hilinknew";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String responseBody) {
        InboxDeviceListEntityModel entity = new InboxDeviceListEntityModel();
        // An empty or null reply returns the new model untouched: no list is set and errorCode
        // keeps its initial value.
        if (!StringUtils2.isEmptyString(responseBody)) {
            if (responseBody.contains("errcode")) {
                JSONObject jsonBody = JsonUtil3.parseJsonObject(responseBody);
                // The model's current errorCode is the fallback when "errcode" is missing or can't
                // be read as an int.
                entity.errorCode = JsonUtil3.getInt(jsonBody, "errcode", entity.errorCode);
            } else {
                List<InboxDeviceListEntityModel.DevicesInfo> deviceInfoList =
                        JsonUtil3.parseArray(responseBody, InboxDeviceListEntityModel.DevicesInfo.class);
                entity.setDeviceList(deviceInfoList);
            }
        }
        return entity;
    }

    @Override
    public String makeRequestStream() {
        return "";
    }
}
