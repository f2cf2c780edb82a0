/*
 * Handles the result of one card's device-capability inquiry and carries everything needed to
 * finish that card once the request returns. On every outcome it marks the card's device filtering
 * finished. On a successful response it narrows the card's device list to devices matching the
 * returned capabilities, stores the raw response JSON and then runs
 * DeviceBackfillHelper.backfillDeviceInfo. After that, or after a failure, it posts the message
 * prepared by the caller to the handler.
 */
package com.huawei.hiscenario;

import android.os.Handler;
import android.os.Message;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.params.BackfillParams;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.dialog.smarthome.bean.DeviceCapabilityData;
import com.huawei.wisescenario.dialog.smarthome.bean.DeviceCapabilityInfo;

import java.util.List;

public final class DeviceInquiryCallback implements ResultCallback<String> {
    public final ShowData data;

    public final List filterDeviceInfos;

    public final ScenarioDetail detail;

    public final List showDataList;

    public final List actionPositions;

    public final BackfillParams params;

    public final Handler handler;

    public final Message message;

    public DeviceInquiryCallback(ShowData data,
        List filterDeviceInfos,
        ScenarioDetail detail,
        List showDataList,
        List actionPositions,
        BackfillParams params,
        Handler handler,
        Message message) {
        this.data = data;
        this.filterDeviceInfos = filterDeviceInfos;
        this.detail = detail;
        this.showDataList = showDataList;
        this.actionPositions = actionPositions;
        this.params = params;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // The card still counts as finished, so the later finish check is not held back by a
        // failed request.
        data.setFinishFilterDevice(true);
        handler.sendMessage(message);
        DeviceBackfillHelper.LOG.error("Inquiry device capabilities failed detailShowFragment.");
    }

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            DeviceBackfillHelper.LOG.info("inquiry device capabilities detailShowFragment success.");
            // The card is marked finished before the body is checked. A null body stops here, and
            // no message is sent to the handler.
            data.setFinishFilterDevice(true);
            if (response.getBody() == null) {
                return;
            }
            // 根据返回的能力，获取到该卡片上对应的设备，进行过滤
            List<DeviceInfo> filterDevices = null;
            JsonObject inQueryResponseBody = null;
            // The body is parsed twice, once into the capability list used to filter devices by
            // product and once into a raw JsonObject kept for later parameter updates. If parsing
            // throws ScenarioException, the card keeps its previous device list, and the backfill
            // below still runs with that list.
            try {
                DeviceCapabilityData capabilityData =
                    GsonUtils.fromJson(response.getBody(), DeviceCapabilityData.class);
                List<DeviceCapabilityInfo> deviceCapabilityInfos = capabilityData.getList();
                filterDevices = BubbleDialogController.filterDevicesByProdId(filterDeviceInfos, deviceCapabilityInfos);
                inQueryResponseBody = GsonUtils.fromJson(response.getBody(), JsonObject.class);
            } catch (ScenarioException e) {
                DeviceBackfillHelper.LOG.error("parse cloud data failed");
            }
            if (filterDevices != null) {
                data.setFilterDeviceInfoList(filterDevices);
            }
            if (inQueryResponseBody != null) {
                data.setInQueryResponseBody(inQueryResponseBody);
            }
            // 回填设备气泡信息
            DeviceBackfillHelper.backfillDeviceInfo(detail, showDataList, actionPositions, params);
            handler.sendMessage(message);
        } else {
            // A non-OK response is logged with its code and treated like a failure: the card is
            // marked finished and the message is posted.
            DeviceBackfillHelper.LOG.error("inquiry device detailShowFragment is not OK, responseCode = " + response.getCode());
            data.setFinishFilterDevice(true);
            handler.sendMessage(message);
        }
    }
}
