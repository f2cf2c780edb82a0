package com.huawei.iotplatform.appcommon.homebase.coap.builder;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSessionInterfaceEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSessionResponseEntityModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the session key negotiation request (/.sys/sessMngr) and parses the device's reply.
 */
public class CoapSessionInterfaceBuilder extends CoapBaseBuilder {
    public static final long serialVersionUID = -7090714098572124615L;

    public static final String SESSION_URL = "/.sys/sessMngr";

    public static final long SESSION_TIMEOUT = 30000L;

    public CoapSessionInterfaceEntityModel mEntityModel;

    public CoapSessionInterfaceBuilder(CoapSessionInterfaceEntityModel entityModel) {
        uri = SESSION_URL;
        defaultTimeout = SESSION_TIMEOUT;
        mEntityModel = entityModel;
    }

    /**
     * type, modeSupport, sn1 (as a string) and seq; destIp only when set, which the broadcast
     * request uses to name the device meant to answer.
     */
    @Override
    public String makeRequestStream() {
        if (mEntityModel == null) {
            return "";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", mEntityModel.getType());
        map.put("modeSupport", mEntityModel.getModeSupport());
        map.put("sn1", String.valueOf(mEntityModel.getSerialNumber1()));
        map.put("seq", mEntityModel.getSeq());
        if (!TextUtils.isEmpty(mEntityModel.getDestIp())) {
            map.put("destIp", mEntityModel.getDestIp());
        }
        return JsonUtil.getJsonString(map);
    }

    /**
     * Null for an empty reply; blanks are stripped before parsing.
     */
    @Override
    public BaseEntityModel makeResponseEntity(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return JsonUtil.parseObject(replaceBlank(data), CoapSessionResponseEntityModel.class);
    }
}
