/*
 * Reads the online update status as XML with an empty request body. It fills an
 * OnlineUpdateStatusOutputEntityModel from the parsed reply and its error code, the same model
 * type that the JSON builder for /api/system/onlinestate fills.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.xml.onlineupdate;

import android.text.TextUtils;

import cafebabe.EntityFiller;
import cafebabe.XmlUtils;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.OnlineUpdateStatusOutputEntityModel;

import java.util.Map;

public class OnlineUpdateStatusBuilder extends BaseBuilder {
    public static final long serialVersionUID = -6749833322332696252L;

    public OnlineUpdateStatusBuilder() {
        mUri = "/api/online-update/status";
    }

    @Override
    public String makeRequestStream() {
        return "";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String strResponse) {
        OnlineUpdateStatusOutputEntityModel statusOutput = new OnlineUpdateStatusOutputEntityModel();

        // Null or empty replies skip parsing and return the model unfilled.
        if (!TextUtils.isEmpty(strResponse)) {
            Map<String, Object> map = XmlUtils.parseResponse(strResponse);
            EntityFiller.fillEntityWithErrorCode(map, statusOutput);
        }

        return statusOutput;
    }
}
