package cafebabe;

import android.app.Activity;
import android.os.Handler;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrolh5.R;

/**
 * Answer of a device delete. Built with the no-router manager it retries the delete; built with
 * the settings page's handler (a device shared to this user removed from it) a success goes to the
 * page as message 11 (toast and back to the main page), a failure shows the delete-failed toast.
 */
public class DeleteDeviceResultCallback implements BaseCallback<Object>, BaseResultCallback<Object> {
    public final DeviceNoRouterManager owner;
    public final int retryCount;
    public final Handler handler;
    public final Activity activity;

    public DeleteDeviceResultCallback(DeviceNoRouterManager dnrm, int retryCount) {
        this.owner = dnrm;
        this.retryCount = retryCount;
        this.handler = null;
        this.activity = null;
    }

    /**
     * The device itself is not needed for the answer.
     */
    public DeleteDeviceResultCallback(AiLifeDeviceEntity deviceEntity, Handler handler, Activity activity) {
        this.owner = null;
        this.retryCount = 0;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (this.owner == null) {
            Log.info(true, "m", "delete share device errCode ", errorCode);
            if (errorCode == 0) {
                this.handler.sendEmptyMessage(11);
            } else {
                this.activity.runOnUiThread(() -> ToastUtil.showToast(this.activity, R.string.smarthome_family_delete_fail));
            }
            return;
        }
        // Error code 0 means success; any other code schedules a retry.
        Log.info(true, "m", "handleDeleteDevice errCode ", errorCode);
        if (errorCode == 0) {
            this.owner.removeAllMessages();
            this.owner.sendMessageWithArg(12, 1000);
            return;
        }
        // Retries with message 11 after 1000 ms and one fewer attempt; for example, 3 becomes 2.
        this.owner.sendMessageDelayed(11, 1000L, this.retryCount - 1);
    }
}
