/*
 * Queries WAN detection state from "/api/ntwk/wandetect" with an empty request body. Each branch
 * builds its result differently. An empty reply gives a fresh WanDetectInfoEntityModel. An error
 * reply gives a fresh model carrying only errcode. Any other reply is converted whole by fastjson.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import cafebabe.JsonUtil3;
import cafebabe.StringUtils2;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.WanDetectInfoEntityModel;

/**
 * 查询设备插入状态
 */
public class WandetectInfoBuilder extends BaseBuilder {
    public static final long serialVersionUID = -6842517840381284824L;

    public WandetectInfoBuilder() {
        this.mUri = "/api/ntwk/wandetect";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String responseBody) {
        BaseEntityModel entity;
        if (!StringUtils2.isEmptyString(responseBody)) {
            if (responseBody.contains("errcode")) {
                entity = new WanDetectInfoEntityModel();
                JSONObject jsonObjectBody = JsonUtil3.parseJsonObject(responseBody);
                // The new model's initial errorCode is the fallback when the key can't be read as
                // an int.
                entity.errorCode = JsonUtil3.getInt(jsonObjectBody, "errcode", entity.errorCode);
            } else {
                WanDetectInfoEntityModel entityModel =
                        JsonUtil3.parseObject(responseBody, WanDetectInfoEntityModel.class);
                entity = entityModel;
            }
        } else {
            entity = new WanDetectInfoEntityModel();
        }
        return entity;
    }

    @Override
    public String makeRequestStream() {
        return "";
    }
}
