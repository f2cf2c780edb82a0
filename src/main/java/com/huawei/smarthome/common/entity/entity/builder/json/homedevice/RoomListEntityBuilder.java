/*
 * Fetches the room list from "/api/shp/rooms" with an empty request body and maps the reply onto a
 * RoomListEntityModel. A reply containing the text "errcode" is read as an error object, and only
 * its code is kept. Any other non-empty reply is parsed as a JSON array of RoomCloudEntity and
 * stored as the room list.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import cafebabe.JsonUtil3;
import cafebabe.StringUtils2;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.RoomListEntityModel;
import com.huawei.smarthome.common.entity.entity.model.room.RoomCloudEntity;

import java.util.List;

/**
 * 获取房间数据
 */
public class RoomListEntityBuilder extends BaseBuilder {
    public static final long serialVersionUID = 6154893495919708316L;

    public RoomListEntityBuilder() {
        this.mUri = "/api/shp/rooms";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String responseBody) {
        RoomListEntityModel entity = new RoomListEntityModel(); // 保存房间云数据
        // An empty or null reply returns the model with no room list set and its initial
        // errorCode.
        if (!StringUtils2.isEmptyString(responseBody)) {
            if (responseBody.contains("errcode")) {
                JSONObject jsonBody = JsonUtil3.parseJsonObject(responseBody);
                // The model's own errorCode is the fallback when the key is missing or not an int.
                entity.errorCode = JsonUtil3.getInt(jsonBody, "errcode", entity.errorCode);
            } else {
                List<RoomCloudEntity> roomCloudModelList = JsonUtil3.parseArray(responseBody, RoomCloudEntity.class);
                entity.setRoomEntityList(roomCloudModelList);
            }
        }
        return entity;
    }

    @Override
    public String makeRequestStream() {
        return "";
    }
}
