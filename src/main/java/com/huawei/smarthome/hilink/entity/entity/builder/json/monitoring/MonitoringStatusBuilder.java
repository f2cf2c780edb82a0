/*
 * Queries the internet diagnosis endpoint and fills a MonitoringStatusEntityModel from the reply.
 * updateMBBData then derives its connectionStatus code from the status text.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.json.monitoring;

import cafebabe.EntityFiller;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.lib.json.JsonParser;
import com.huawei.smarthome.hilink.entity.entity.model.MonitoringStatusEntityModel;

public class MonitoringStatusBuilder extends BaseBuilder {
    public static final String CONNECTED = "901";

    public static final String DISCONNECTED = "902";

    public static final long serialVersionUID = -5045908116723581490L;

    public static final String TAG_CONNECTED_STATUS = "Connected";

    public MonitoringStatusBuilder() {
        this.mUri = "/api/system/diagnose_internet";
    }

    @Override
    public String makeRequestStream() {
        return "";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String httpStream) {
        BaseEntityModel baseEntityModel = new MonitoringStatusEntityModel();
        // For a null or empty body nothing is filled and updateMBBData is not called.
        if (httpStream != null && httpStream.length() > 0) {
            EntityFiller.fillEntity(JsonParser.toMapWithErrorCode(httpStream), baseEntityModel);
            updateMBBData(baseEntityModel);
        }
        return baseEntityModel;
    }

    @Override
    public void updateMBBData(BaseEntityModel baseEntityModel) {
        // Models of any other type are left unchanged.
        if (!(baseEntityModel instanceof MonitoringStatusEntityModel)) {
            return;
        }

        MonitoringStatusEntityModel monitoringStatusEntityModel = (MonitoringStatusEntityModel) baseEntityModel;
        // The match is exact and case-sensitive: "Connected" gives CONNECTED (901), while
        // "connected", any other text or a null status gives DISCONNECTED (902).
        if (TAG_CONNECTED_STATUS.equals(monitoringStatusEntityModel.status)) {
            monitoringStatusEntityModel.connectionStatus = CONNECTED;
        } else {
            monitoringStatusEntityModel.connectionStatus = DISCONNECTED;
        }
    }
}
