package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.sonoff.DeviceSonoffDelayConfigActivity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;

import android.os.Message;

/**
 * Answer of the Sonoff delay page's re-query after a create or modify succeeded (the twin of the
 * delay dialog's DelayResultCallback): the fresh delay goes to the page's handler as message 10102,
 * which hands it back and closes the page; a failure closes the loading dialog with the pending
 * action's toast.
 */
public class DelayRefreshCallback extends ActivityCallbackBase {
    public DelayRefreshCallback(DeviceSonoffDelayConfigActivity activity) {
        super(activity);
    }

    @Override
    public void handleResult(Object owner, int errorCode, String msg, Object data) {
        final DeviceSonoffDelayConfigActivity activity = (DeviceSonoffDelayConfigActivity) owner;
        if (activity == null) {
            return;
        }
        if (errorCode == 0 && data instanceof String) {
            BaseServiceTypeEntity parsed = new DelayEntity().parseJsonData((String) data);
            if (parsed instanceof DelayEntity) {
                Message message = activity.handler.obtainMessage(10102);
                message.obj = parsed;
                message.sendToTarget();
            }
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeviceSonoffDelayConfigActivity.resetAndDismissDialog(activity);
                if (activity.operationType == 1) {
                    ToastUtil.showToast(activity, R.string.create_fail);
                } else if (activity.operationType == 2) {
                    ToastUtil.showToast(activity, R.string.hw_otherdevices_setting_modify_name_fail);
                }
                activity.operationType = 0;
            }
        });
    }
}
