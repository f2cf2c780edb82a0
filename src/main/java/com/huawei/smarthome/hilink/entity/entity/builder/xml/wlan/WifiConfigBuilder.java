/*
 * Parses an XML reply into a WifiInfoEntityModel through XmlUtils and EntityFiller. It has no
 * constructor, so mUri and mDefaultHttpTimeout stay at whatever BaseBuilder gives them.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.xml.wlan;

import android.text.TextUtils;

import cafebabe.EntityFiller;
import cafebabe.XmlUtils;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.WifiInfoEntityModel;

/**
 * 读取热点配置Builder
 *
 */
public class WifiConfigBuilder extends BaseBuilder {
    /**
     * Version
     */
    public static final long serialVersionUID = -5799549232206458771L;

    @Override
    public BaseEntityModel makeResponseEntity(String response) {
        WifiInfoEntityModel wifiInfoModel = new WifiInfoEntityModel();
        // TextUtils.isEmpty treats null and "" alike, so both return the model with only its
        // initial values.
        if (!TextUtils.isEmpty(response)) {
            EntityFiller.fillEntityWithErrorCode(XmlUtils.parseResponse(response), wifiInfoModel);
        }
        return wifiInfoModel;
    }

    @Override
    public String makeRequestStream() {
        return "";
    }
}
