/*
 * Fetches one rule by id from "/api/shp/rules/<id>" with an empty request body. An error reply,
 * detected by the text "errcode", only sets the code. Any other non-empty reply is kept as a raw
 * string through setRule, and this builder does no parsing of the rule itself.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import android.text.TextUtils;

import cafebabe.JsonUtil3;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.HiLinkRuleEntityModel;

/**
 * 获取单条规则
 */
public class SingleRuleBuilder extends BaseBuilder {
    public static final long serialVersionUID = -6286407778381394851L;

    public SingleRuleBuilder(String id) {
        this.mUri = "/api/shp/rules/" + id;
    }

    @Override
    public BaseEntityModel makeResponseEntity(String responseBody) {
        HiLinkRuleEntityModel entity = new HiLinkRuleEntityModel();
        // An empty or null reply returns the model with no rule and its initial errorCode.
        if (!TextUtils.isEmpty(responseBody)) {
            if (responseBody.contains("errcode")) {
                JSONObject jsonObject = JsonUtil3.parseJsonObject(responseBody);
                entity.errorCode = JsonUtil3.getInt(jsonObject, "errcode", entity.errorCode);
            } else {
                entity.setRule(responseBody);
            }
        }
        return entity;
    }

    @Override
    public String makeRequestStream() {
        return "";
    }
}
