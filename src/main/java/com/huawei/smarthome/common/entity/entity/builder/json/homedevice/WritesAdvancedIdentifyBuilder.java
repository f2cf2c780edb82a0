/*
 * Requests an advanced verification code by posting to "/api/shp/verifycode". The body is a map of
 * up to five fields taken from the caller's model, wrapped with the "update" action. The model is
 * read only when makeRequestStream runs, and the reply is handed whole to the inherited
 * getBaseEntityModel.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import cafebabe.ListUtils;

import org.json.JSONObject;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.WritesAdvancedIdentifyModel;
import com.huawei.smarthome.common.lib.json.JsonParser;

import java.util.HashMap;

/**
 * 请求高级验证码builder
 */
public class WritesAdvancedIdentifyBuilder extends BaseBuilder {
    public static final long serialVersionUID = 5886439826585476980L;

    public WritesAdvancedIdentifyModel mModel;

    public WritesAdvancedIdentifyBuilder(WritesAdvancedIdentifyModel model) {
        this.mUri = "/api/shp/verifycode";
        this.mModel = model;
    }

    @Override
    public String makeRequestStream() {
        HashMap<String, Object> params = ListUtils.newHashMap();
        // Only non-null values are sent, so a field left null is left out rather than sent as
        // null. With a null model, the empty map is still passed on with the action.
        if (this.mModel != null) {
            if (mModel.getDeviceId() != null) {
                // getDeviceId is sent under the key "devId"; the other four keys match their
                // getter names.
                params.put("devId", mModel.getDeviceId());
            }
            if (mModel.getPsk() != null) {
                params.put("psk", mModel.getPsk());
            }
            if (mModel.getCode() != null) {
                params.put("code", mModel.getCode());
            }
            if (mModel.getCloudUrl() != null) {
                params.put("cloudUrl", mModel.getCloudUrl());
            }
            if (mModel.getHwAccount() != null) {
                params.put("hwAccount", mModel.getHwAccount());
            }
        }
        JSONObject jsonObject = JsonParser.toJsonWithAction(params, "update");
        return jsonObject.toString();
    }

    @Override
    public BaseEntityModel makeResponseEntity(String responseBody) {
        return getBaseEntityModel(responseBody);
    }
}
