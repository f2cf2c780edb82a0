/*
 * Polls monitoring status with an empty request body, using the short HTTP timeout in place of the
 * default one. It fills a MonitoringStatusEntityModel from the XML reply and its error code.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.xml.monitoring;

import android.text.TextUtils;

import cafebabe.EntityFiller;
import cafebabe.XmlUtils;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.MonitoringStatusEntityModel;

import java.util.Map;

public class MonitoringStatusBuilder extends BaseBuilder {

    public static final long serialVersionUID = 2686354448652969577L;


    public MonitoringStatusBuilder() {
        mUri = "/api/monitoring/status";

        // Makes requests from this builder use the inherited short timeout instead of the
        // inherited default one.
        mDefaultHttpTimeout = mShortHttpTimeout;
    }


    @Override
    public BaseEntityModel makeResponseEntity(String strResponse) {
        MonitoringStatusEntityModel monitoringStatusEntity = new MonitoringStatusEntityModel();

        // An empty or null reply returns the model unfilled.
        if (!TextUtils.isEmpty(strResponse)) {
            Map<String, Object> map = XmlUtils.parseResponse(strResponse);
            EntityFiller.fillEntityWithErrorCode(map, monitoringStatusEntity);
        }
        return monitoringStatusEntity;
    }

    @Override
    public String makeRequestStream() {
        return "";
    }
}
