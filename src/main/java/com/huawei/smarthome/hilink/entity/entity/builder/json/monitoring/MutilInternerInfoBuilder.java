/*
 * Reads the multi-internet diagnosis reply, a JSON list, into a
 * MonitoringStatusOutputEntityListModel. The last list element is parsed as the error code. Each
 * element that is a Map becomes a MonitoringStatusEntityModel, filled from that map and then given
 * a connectionStatus by updateMBBData.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.json.monitoring;

import cafebabe.EntityFiller;
import cafebabe.ListUtils;
import cafebabe.StringUtils2;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.lib.json.JsonParser;
import com.huawei.smarthome.hilink.entity.entity.model.MonitoringStatusEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.MonitoringStatusOutputEntityListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class MutilInternerInfoBuilder extends BaseBuilder {
    /**
     * Tag of connected status
     */
    public static final String TAG_CONNECTED_STATUS = "Connected";
    public static final String CONNECTED = "901";
    public static final String DISCONNECTED = "902";

    /**
     * SerialVersionId
     */
    public static final long serialVersionUID = -5045908116723581490L;

    public MutilInternerInfoBuilder() {
        this.mUri = "/api/system/diagmultiinternet";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String httpStream) {
        MonitoringStatusOutputEntityListModel outputEntityListModel = new MonitoringStatusOutputEntityListModel();
        // For a null or empty body, or an empty parsed list, the output is returned without its
        // list being set.
        if (null != httpStream && 0 < httpStream.length()) {
            ArrayList<MonitoringStatusEntityModel> entityModelArrayList = new ArrayList<MonitoringStatusEntityModel>();
            List<Object> onlineDirList = JsonParser.toListWithErrorCode(httpStream);
            if (onlineDirList.isEmpty()) {
                return outputEntityListModel;
            }

            // The element at offset -1 is read as the error code, and its text is parsed with -1
            // as the fallback. A last element 0 gives code 0, and non-numeric text gives -1. A
            // null element leaves errorCode unchanged.
            Object lastObj = StringUtils2.getFromListOffset(onlineDirList, -1);
            if (null != lastObj) {
                outputEntityListModel.errorCode = ListUtils.parseIntOrDefault(lastObj.toString(), -1);
            }
            for (int index = 0; index < onlineDirList.size(); index++) {
                Object reponseObject = onlineDirList.get(index);
                // Elements that are not maps, such as a numeric trailing code, are skipped and add
                // no entry.
                if (reponseObject instanceof Map) {
                    MonitoringStatusEntityModel entityModel = new MonitoringStatusEntityModel();
                    Map<String, Object> jsonMapTemp = ObjectConvertUtil.convertToMapObject(reponseObject);
                    if (jsonMapTemp != null) {
                        EntityFiller.fillEntityFromMap(jsonMapTemp, entityModel);
                    }
                    // updateMBBData runs even when the conversion yielded null, so an unfilled
                    // model still receives a connectionStatus.
                    updateMBBData(entityModel);
                    entityModelArrayList.add(entityModel);
                }
            }
            // The list is set even when no element was a map, so it may be empty.
            outputEntityListModel.setList(entityModelArrayList);
        }
        return outputEntityListModel;
    }

    @Override
    public void updateMBBData(BaseEntityModel baseEntityModel) {
        if (baseEntityModel instanceof MonitoringStatusEntityModel) {
            MonitoringStatusEntityModel monitoringStatusEntityModel = (MonitoringStatusEntityModel) baseEntityModel;
            // Only the exact, case-sensitive "Connected" gives CONNECTED; every other status,
            // including null, gives DISCONNECTED.
            if (TAG_CONNECTED_STATUS.equals(monitoringStatusEntityModel.status)) {
                monitoringStatusEntityModel.connectionStatus = CONNECTED;
            } else {
                monitoringStatusEntityModel.connectionStatus = DISCONNECTED;
            }
        }
    }

    @Override
    public String makeRequestStream() {
        return "";
    }
}
