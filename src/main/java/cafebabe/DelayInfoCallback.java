package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.sonoff.DeviceSonoffDelayConfigActivity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;

/**
 * Answer of the Sonoff delay page's first delay query (no delay passed in): a parsed delay is
 * shown on the page, as DelayDialogResultHandler does for the delay dialog; the loading dialog
 * closes and the pending action is cleared whether the query succeeded or not.
 */
public class DelayInfoCallback extends ActivityCallbackBase {
    public DelayInfoCallback(DeviceSonoffDelayConfigActivity activity) {
        super(activity);
    }

    @Override
    public void handleResult(Object owner, int errorCode, String msg, Object data) {
        final DeviceSonoffDelayConfigActivity activity = (DeviceSonoffDelayConfigActivity) owner;
        if (activity == null) {
            return;
        }
        final BaseServiceTypeEntity parsed = errorCode == 0 && data instanceof String
            ? new DelayEntity().parseJsonData((String) data) : null;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (parsed instanceof DelayEntity) {
                    activity.delayEntity = (DelayEntity) parsed;
                    activity.initData();
                }
                activity.operationType = 0;
                DeviceSonoffDelayConfigActivity.refreshOnUiThread(activity);
            }
        });
    }
}
