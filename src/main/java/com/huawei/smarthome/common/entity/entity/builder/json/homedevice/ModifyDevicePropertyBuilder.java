/*
 * Sends an "update" for one service of one device. The path is built from both ids, and the body
 * joins the caller's data map with the CSRF parameter and token. makeRequestStream fills a
 * ModifyDeviceParamModel and lets fastjson serialise it, and makeResponseEntity reads back only
 * "errcode". The CSRF values are read on each makeRequestStream call, not in the constructor, so
 * the token held in CsrfHolder at that moment is the one sent.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import android.text.TextUtils;

import cafebabe.CsrfHolder;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.CsrfModel;
import com.huawei.smarthome.common.lib.json.JsonParser;

import java.util.Map;

/**
 * 修改设备配置
 */
public class ModifyDevicePropertyBuilder extends BaseBuilder {
    public static final long serialVersionUID = 435580211617179621L;

    public static final String TAG = ModifyDevicePropertyBuilder.class.getSimpleName();

    public Map<String, ?> mMap;

    /**
     * 构造函数
     *
     * @param devId      设备ID
     * @param servicesId 设备ServicesId
     * @param data       设备data CmdId
     */
    public ModifyDevicePropertyBuilder(String devId, String servicesId, Map<String, ?> data) {
        // Ids are joined without encoding. For example, devId "d1" and servicesId "switch" give
        // "/api/shp/devices/d1/services/switch", and a null id becomes the text "null".
        this.mUri = "/api/shp/devices/" + devId + "/services/" + servicesId;
        this.mMap = data;
    }

    private CsrfModel generateCsrfValue() {
        CsrfModel csrf = new CsrfModel();
        csrf.setCsrfParam(JsonParser.getCsrfParam());
        csrf.setCsrfToken(CsrfHolder.csrfToken);
        return csrf;
    }

    @Override
    public String makeRequestStream() {
        ModifyDeviceParamModel entityModel = new ModifyDeviceParamModel();
        entityModel.setData(mMap);
        entityModel.setCsrf(generateCsrfValue());
        entityModel.setAction("update");
        try {
            return JSON.toJSONString(entityModel);
        } catch (JSONException e) {
            AppLogger.error(true, TAG, "makeRequestStream_JSONException");
            return "";
        }
    }

    @Override
    public BaseEntityModel makeResponseEntity(String responseBody) {
        BaseEntityModel entity = new BaseEntityModel();
        if (!TextUtils.isEmpty(responseBody)) {
            JSONObject object = JsonUtil3.parseJsonObject(responseBody);
            // If "errcode" is absent or unreadable, the fallback keeps the default errorCode of
            // the new BaseEntityModel.
            entity.errorCode = JsonUtil3.getInt(object, "errcode", entity.errorCode);
        }
        return entity;
    }
}
