/*
 * Queries the devices of one room at "/api/shp/rooms/{position}/devices" and parses the reply into
 * a HilinkDeviceListEntityModel. An empty reply is logged and gives an empty model, and a reply
 * containing "errcode" sets only errorCode. Otherwise each element of the JSON array is bound to
 * an AiLifeDeviceEntity, and only entries with a non-empty device id are kept.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import android.text.TextUtils;

import cafebabe.JsonUtils;
import cafebabe.ListUtils;
import cafebabe.Logger2;
import cafebabe.StringUtils2;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.home.HilinkDeviceListEntityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询房间设备列表解析类
 *
 */
public class DeviceListByRoomIdBuilder extends BaseBuilder {
    public static final long serialVersionUID = 3914746714083298737L;

    public static final String TAG = DeviceListByRoomIdBuilder.class.getSimpleName();

    /**
     * With a null or empty position, this constructor does not assign mUri.
     */
    public DeviceListByRoomIdBuilder(String position) {
        if (!TextUtils.isEmpty(position)) {
            mUri = StringUtils2.join("/api/shp/rooms/", position, "/devices");
        }
    }

    @Override
    public String makeRequestStream() {
        return "";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String response) {
        AiLifeDeviceEntity aiLifeDeviceEntity;
        HilinkDeviceListEntityModel baseEntityModel = new HilinkDeviceListEntityModel();
        if (StringUtils2.isEmpty(response)) {
            Logger2.warn(true, TAG, "makeResponseEntity stream is empty");
        } else if (response.contains("errcode")) {
            JSONObject jsonObject = JsonUtils.parseJsonObject(response);
            baseEntityModel.errorCode =
                    JsonUtils.getInt(jsonObject, "errcode", baseEntityModel.errorCode);
        } else {
            // Each array element is taken as a string and parsed again on its own. A null result
            // becomes an empty list, so the model still receives a list.
            List<String> stringList = JsonUtils.parseArray(response, String.class);
            if (stringList == null) {
                stringList = ListUtils.newArrayList();
            }

            List<AiLifeDeviceEntity> hilinkDeviceEntityList = new ArrayList<>(stringList.size());
            for (String object : stringList) {
                aiLifeDeviceEntity = JsonUtils.parseObject(object, AiLifeDeviceEntity.class);
                // Elements that fail to parse or lack a device id are dropped. For example, an
                // array of three objects where one has no deviceId gives a list of two.
                if (aiLifeDeviceEntity != null && !TextUtils.isEmpty(aiLifeDeviceEntity.getDeviceId())) {
                    hilinkDeviceEntityList.add(aiLifeDeviceEntity);
                }
            }
            baseEntityModel.setHilinkDeviceEntitys(hilinkDeviceEntityList);
        }
        return baseEntityModel;
    }
}
