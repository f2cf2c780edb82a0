/*
 * Lists all devices from "/api/shp/devices" with an empty body and fills a
 * HilinkDeviceListEntityModel. An empty reply returns the model at once, and a reply containing
 * "errcode" sets only errorCode. Otherwise the JSON array is split into element strings, each
 * bound to an AiLifeDeviceEntity.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import android.text.TextUtils;

import cafebabe.JsonUtils;
import cafebabe.ListUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.home.HilinkDeviceListEntityModel;

import java.util.ArrayList;
import java.util.List;
import cafebabe.StringUtils2;

/**
 * 查询设备列表解析类
 *
 */
public class HilinkDeviceListEntityBuilder extends BaseBuilder {
    /**
     * 唯一串号，必须存在
     */
    public static final long serialVersionUID = -6508104849672400786L;

    public HilinkDeviceListEntityBuilder() {
        mUri = "/api/shp/devices";
    }

    @Override
    public String makeRequestStream() {
        return "";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String response) {
        // The model is created up front so every path, including the empty one, returns a non-null
        // result.
        HilinkDeviceListEntityModel baseEntityModel = new HilinkDeviceListEntityModel();
        if (StringUtils2.isEmpty(response)) {
            return baseEntityModel;
        }

        // 查询成功与否
        if (response.contains("errcode")) {
            JSONObject jsonObject = JsonUtils.parseJsonObject(response);
            baseEntityModel.errorCode =
                    JsonUtils.getInt(jsonObject, "errcode", baseEntityModel.errorCode);
        } else {
            // A null result from parseArray becomes an empty list, so the model is still given an
            // empty device list rather than none.
            List<String> stringList = JsonUtils.parseArray(response, String.class);
            if (stringList == null) {
                stringList = ListUtils.newArrayList();
            }

            List<AiLifeDeviceEntity> hilinkDeviceEntityList = new ArrayList<>(stringList.size());
            for (String object : stringList) {
                AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtils.parseObject(object, AiLifeDeviceEntity.class);
                // Entries that fail to parse or have an empty device id are skipped. For example,
                // two valid devices plus one without a deviceId give a list of two.
                if (aiLifeDeviceEntity != null && !TextUtils.isEmpty(aiLifeDeviceEntity.getDeviceId())) {
                    hilinkDeviceEntityList.add(aiLifeDeviceEntity);
                }
            }
            baseEntityModel.setHilinkDeviceEntitys(hilinkDeviceEntityList);
        }
        return baseEntityModel;
    }
}
