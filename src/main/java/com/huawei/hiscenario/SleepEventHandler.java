package com.huawei.hiscenario;

import android.text.TextUtils;

import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;

/**
 * Event handling of a scene opened from a device whose scene follows the device's own state (the
 * sleep device): once the rows are ready, the status of the scene's device is read and handed to
 * the page; a scene without a device tells the page there is none.
 */
public class SleepEventHandler extends DefaultEventHandler {
    @Override
    public void handleEvent(int event, DeviceSceneState model, DeviceSceneState.EventCallback callback) {
        super.handleEvent(event, model, callback);
        if (event != EVENT_ROWS_READY) {
            return;
        }
        String deviceId = findDeviceId(model);
        if (TextUtils.isEmpty(deviceId)) {
            callback.onTypeNoResult();
            return;
        }
        SceneBubbleUtils.queryDeviceStatus(deviceId, callback::onTypeForResult);
    }

    private static String findDeviceId(DeviceSceneState model) {
        if (model.showDataList != null) {
            for (ShowData showData : model.showDataList) {
                String deviceId = ScenarioHelper.getDeviceIdFromData(showData);
                if (!TextUtils.isEmpty(deviceId)) {
                    return deviceId;
                }
            }
        }
        return "";
    }
}
