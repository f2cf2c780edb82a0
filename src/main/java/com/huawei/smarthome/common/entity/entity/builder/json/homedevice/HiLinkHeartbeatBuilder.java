/*
 * Queries "/api/system/heartbeat" with an empty body and maps the reply into a
 * HiLinkHeartbeatEntityModel. Branching is on an empty reply, text containing "errcode", or
 * otherwise binding the whole object.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import cafebabe.JsonUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.HiLinkHeartbeatEntityModel;
import cafebabe.StringUtils2;

/**
 * 心跳Builder
 *
 */
public class HiLinkHeartbeatBuilder extends BaseBuilder {
    public static final long serialVersionUID = -292377187054852068L;

    public HiLinkHeartbeatBuilder() {
        mUri = "/api/system/heartbeat";
    }

    @Override
    public String makeRequestStream() {
        return "";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String response) {
        BaseEntityModel baseEntityModel;
        // An empty reply gives a fresh model with its default fields rather than null.
        if (StringUtils2.isEmpty(response)) {
            baseEntityModel = new HiLinkHeartbeatEntityModel();
        } else if (response.contains("errcode")) {
            baseEntityModel = new HiLinkHeartbeatEntityModel();
            JSONObject jsonObject = JsonUtils.parseJsonObject(response);
            baseEntityModel.errorCode =
                    JsonUtils.getInt(jsonObject, "errcode", baseEntityModel.errorCode);
        } else {
            // 查询成功
            baseEntityModel = JsonUtils.parseObject(response, HiLinkHeartbeatEntityModel.class);
        }
        return baseEntityModel;
    }
}
