/*
 * Starts the device setting guide activity's add-device flow when a callback reports result code
 * 0. Any other code is ignored, as are the message and data.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivity;

/**
 * DeviceSettingGuide回调
 *
 */
public class DeviceSettingGuideCallback implements BaseCallback {
    public final DeviceSettingGuideActivity mActivity;

    /**
     * The activity reference is held for the callback's life; the callback does not check whether
     * the activity is finishing.
     */
    public DeviceSettingGuideCallback(DeviceSettingGuideActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onResult(int resultCode, String message, Object data) {
        if (resultCode == 0) {
            this.mActivity.startAddFlow();
        }
    }
}
