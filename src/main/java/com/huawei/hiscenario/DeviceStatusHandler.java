/*
 * Reacts to scenario detail event codes: hides manual trigger icons (1001), asks the network
 * service once for the device status of the first flow (1002), and reports the outcome of a save
 * (1003) or a result (1004).
 */
package com.huawei.hiscenario;

import android.text.TextUtils;

import cafebabe.NetworkServiceProvider;

import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioInfo;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.util.List;

public class DeviceStatusHandler extends BaseHandler {

    @Override
    public void handleEvent(int what, ScenarioDetailModel model, ScenarioDetailModel.Callback callback) {
        switch (what) {
            case 1001:
                if (!ScenarioUtils.isEmpty(model.getDataList())) {
                    for (ShowData data : model.getDataList()) {
                        if (data.getTriggerItem() != null) {
                            data.getTriggerItem().setShowManualIcon(false);
                        }
                    }
                }
                return;
            case 1002:
                if (model.scenarioDetail == null
                    || CollectionUtil.isEmpty(model.scenarioDetail.getFlow())) {
                    return;
                }
                // Only the first flow's actions are searched for a device.
                ScenarioInfo data = model.scenarioDetail.getFlow().get(0);
                List<ScenarioAction> actions = data.getActions();
                // The requested flag makes the status query run at most once per model; a null
                // callback also skips it.
                if (model.deviceStatusRequested || CollectionUtil.isEmpty(actions) || callback == null) {
                    return;
                }
                // Set before the id check and the request, so an empty id or a failed request is
                // not retried by a later 1002.
                model.deviceStatusRequested = true;
                String action = DeviceInfoUtils.findDeviceInfoInParams(DialogParams.builder().actions(actions).build()).getDeviceId();
                if (TextUtils.isEmpty(action)) {
                    LOG.info("dev id is empty");
                    callback.updateSaveState(2);
                    return;
                }
                // The query runs asynchronously, and its reply goes to a DeviceStatusCallback
                // wrapping callback.
                NetworkServiceProvider.createNetworkService().queryDeviceNowStatus(action).enqueue(
                    new ScenarioDetailModel.DeviceStatusCallback(callback));
                return;
            case 1003:
                // 1003 and 1004 use callback without a null check, so callers must supply one;
                // launch mode 2 reports result 3 instead of showing the toast.
                if (model.launchMode == 2) {
                    callback.onResult(3);
                    return;
                } else {
                    ToastUtils.showResToast(R.string.hiscenario_detail_save_success_toast_change);
                    return;
                }
            case 1004:
                callback.onResult(1);
                return;
            default:
        }
    }
}
