/*
 * Queries "/api/ntwk/wan?type=active" and returns a HiLinkDownBandModel. It is empty for an empty
 * reply, holds only errorCode when the reply contains "errcode", and is otherwise bound from the
 * whole JSON text.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import cafebabe.JsonUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.HiLinkDownBandModel;
import cafebabe.StringUtils2;

/**
 * 网络
 *
 */
public class HilinkDownBandBuilder extends BaseBuilder {

    public static final long serialVersionUID = 8237815346884195128L;

    public HilinkDownBandBuilder() {
        // The query parameter is carried inside mUri itself, and the request body stays empty.
        mUri = "/api/ntwk/wan?type=active";
    }

    @Override
    public String makeRequestStream() {
        return "";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String response) {
        BaseEntityModel baseEntityModel;
        if (StringUtils2.isEmpty(response)) {
            baseEntityModel = new HiLinkDownBandModel();
        } else {
            if (response.contains("errcode")) {
                baseEntityModel = new HiLinkDownBandModel();
                JSONObject jsonObject = JsonUtils.parseJsonObject(response);
                baseEntityModel.errorCode =
                        JsonUtils.getInt(jsonObject, "errcode", baseEntityModel.errorCode);
            } else {
                baseEntityModel = JsonUtils.parseObject(response, HiLinkDownBandModel.class);
            }
        }
        return baseEntityModel;
    }
}
