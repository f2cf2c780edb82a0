/*
 * Reads the online update configuration with an empty request body. The XML reply is parsed into a
 * map, and that map, with its error code, fills an OnlineUpdateConfigurationModel.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.xml.onlineupdate;

import android.text.TextUtils;

import cafebabe.EntityFiller;
import cafebabe.XmlUtils;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.OnlineUpdateConfigurationModel;

import java.util.Map;

public class OnlineUpdateConfigurationBuilder extends BaseBuilder {
    public static final long serialVersionUID = -2505032026339527173L;

    public OnlineUpdateConfigurationBuilder() {
        mUri = "/api/online-update/configuration";
    }

    @Override
    public String makeRequestStream() {
        return "";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String strResponse) {
        OnlineUpdateConfigurationModel configuration = new OnlineUpdateConfigurationModel();

        // When the reply is null or empty nothing is parsed, and the model is returned as it was
        // constructed.
        if (!TextUtils.isEmpty(strResponse)) {
            Map<String, Object> map = XmlUtils.parseResponse(strResponse);
            EntityFiller.fillEntityWithErrorCode(map, configuration);
        }

        return configuration;
    }
}
