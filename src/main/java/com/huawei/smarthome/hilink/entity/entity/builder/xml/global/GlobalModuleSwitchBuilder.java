/*
 * Reads the global module switches with an empty request body. The XML reply is parsed into a map,
 * and that map, with its error code, fills a GlobalModuleSwitchEntityModel.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.xml.global;

import android.text.TextUtils;

import cafebabe.EntityFiller;
import cafebabe.XmlUtils;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchEntityModel;

import java.util.Map;

public class GlobalModuleSwitchBuilder extends BaseBuilder {
    public static final long serialVersionUID = -7984692939591095092L;

    public GlobalModuleSwitchBuilder() {
        mUri = "/api/global/module-switch";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String strResponse) {
        GlobalModuleSwitchEntityModel globalModuleInfoEntityModel = new GlobalModuleSwitchEntityModel();

        // Null or empty replies skip parsing and return the model as constructed, so the caller
        // always gets an entity.
        if (!TextUtils.isEmpty(strResponse)) {
            Map<String, Object> map = XmlUtils.parseResponse(strResponse);
            EntityFiller.fillEntityWithErrorCode(map, globalModuleInfoEntityModel);

        }

        return globalModuleInfoEntityModel;
    }

    @Override
    public String makeRequestStream() {
        return "";
    }
}
