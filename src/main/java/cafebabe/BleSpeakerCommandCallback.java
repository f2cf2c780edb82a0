package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * Result of the command that ends a speaker's add state when the user leaves the add page; the
 * page is already leaving, so the result is only logged.
 */
public class BleSpeakerCommandCallback implements BaseCallback<String> {
    public final HandDeviceAddActivity activity;

    public BleSpeakerCommandCallback(HandDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String errorMessage, String data) {
        AppLogger.info(true, HandDeviceAddActivity.TAG, "speaker command result: ", errorCode);
    }
}
