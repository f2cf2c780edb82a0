/*
 * Queries "/api/system/devcapacity" and returns a GlobalModuleSwitchResponseEntityModel. The model
 * is empty for an empty reply, holds only errorCode when the reply mentions "errcode", and is
 * otherwise bound directly from the JSON text.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import cafebabe.JsonUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.GlobalModuleSwitchResponseEntityModel;
import cafebabe.StringUtils2;

/**
 * 查询全局模块开关的builder
 *
 */
public class GlobalModuleSwitchBuilder extends BaseBuilder {
    public static final long serialVersionUID = 8648345224978430788L;

    public GlobalModuleSwitchBuilder() {
        mUri = "/api/system/devcapacity";
    }

    @Override
    public String makeRequestStream() {
        return "";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String response) {
        BaseEntityModel baseEntityModel;
        if (StringUtils2.isEmpty(response)) {
            baseEntityModel = new GlobalModuleSwitchResponseEntityModel();
        } else {
            // 查询判断是否成功
            if (response.contains("errcode")) {
                baseEntityModel = new GlobalModuleSwitchResponseEntityModel();
                JSONObject jsonObject = JsonUtils.parseJsonObject(response);
                baseEntityModel.errorCode =
                        JsonUtils.getInt(jsonObject, "errcode", baseEntityModel.errorCode);
            } else {
                // The parseObject result is returned as it is. The empty and error branches always
                // create a fresh model, but this one makes no null check.
                baseEntityModel = JsonUtils.parseObject(response, GlobalModuleSwitchResponseEntityModel.class);
            }
        }
        return baseEntityModel;
    }
}
