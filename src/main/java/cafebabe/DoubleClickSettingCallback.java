package cafebabe;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.eyewear.activity.DeviceSettingActivity;

/**
 * Result of setting one side's double-click function (clickType 1 left, else right): once the
 * glasses accept, that side shows the new function; a failure shows the try-again toast.
 */
public class DoubleClickSettingCallback implements RequestCallback2 {
    public final DeviceSettingActivity activity;
    public final int function;
    public final int clickType;

    public DoubleClickSettingCallback(DeviceSettingActivity activity, int function, int clickType) {
        this.activity = activity;
        this.function = function;
        this.clickType = clickType;
    }

    @Override
    public void onSuccess(Object result) {
        activity.runOnUiThread(() -> DoubleClickCallback.showAction(activity,
            clickType == 1 ? activity.doubleClickLeftContent : activity.doubleClickRightContent, function));
    }

    @Override
    public void onFailure(int errorCode) {
        Logger.info("DeviceSettingActivity", "setDoubleClickAction failed " + errorCode);
        activity.runOnUiThread(() -> ToastUtils.showToast(R.string.bluetooth_disconnected_try_again));
    }
}
