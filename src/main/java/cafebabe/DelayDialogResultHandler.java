/*
 * Handles the asynchronous result of a delay query for the delay dialog activity, doing all of its
 * work inside a Runnable posted through runOnUiThread because it changes activity fields and UI
 * state. On success (code 0 with a String payload) the JSON is parsed into a DelayEntity, stored
 * on the activity, and the dialog data is reinitialized. In every case it then dismisses the
 * loading indicator and resets pendingAction to 0.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.activity.time.DeviceDelayDialogActivity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;

public class DelayDialogResultHandler implements BaseResultCallback {
    public final DeviceDelayDialogActivity activity;

    public DelayDialogResultHandler(DeviceDelayDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String resultCode, @Nullable Object result) {
        final int finalCode = code;
        final Object finalResult = result;

        Runnable updateTask = new Runnable() {
            @Override
            public void run() {
                if (finalCode == 0 && finalResult instanceof String) {
                    String resultStr = (String) finalResult;
                    BaseServiceTypeEntity parsedEntity = new DelayEntity().parseJsonData(resultStr);
                    // If parsing yields something other than a DelayEntity, the previous
                    // delayEntity is kept, but runInitData still runs.
                    if (parsedEntity instanceof DelayEntity) {
                        activity.delayEntity = (DelayEntity) parsedEntity;
                    }
                    DeviceDelayDialogActivity.runInitData(activity);
                }
                DeviceDelayDialogActivity.runDismissLoading(activity);
                activity.pendingAction = 0;
            }
        };
        activity.runOnUiThread(updateTask);
    }
}
