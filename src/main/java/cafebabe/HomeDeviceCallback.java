package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.VoiceActivity;
import com.huawei.smarthome.common.entity.device.Recorder;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.util.List;

/**
 * The device query of the voice message page answered: the page's recordings kept for the device
 * (saved by saveRecorders under deviceId + "voice") are read back, the loading dialog closes and
 * the list or the empty view shows.
 */
public class HomeDeviceCallback implements BaseResultCallback {
    private final VoiceActivity activity;

    public HomeDeviceCallback(VoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, VoiceActivity.TAG, "query device info result: ", Integer.valueOf(errorCode));
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            if (!TextUtils.isEmpty(activity.deviceId)) {
                String saved = PreferenceUtil.getString(activity, activity.deviceId + "voice", "");
                List<Recorder> list = TextUtils.isEmpty(saved) ? null : JsonUtil3.parseArray(saved, Recorder.class);
                activity.recorders.clear();
                if (list != null) {
                    activity.recorders.addAll(list);
                }
            }
            BaseActivity.showOrHideLoadingDialog(activity.loadingDialog, false);
            activity.refreshList();
        });
    }
}
