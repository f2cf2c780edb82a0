package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceH5CommonActivity;

/**
 * Result of binding the device for multi-device voice control: on success the H5 page enters
 * multi-device mode, so events of other devices are published with their device id.
 */
public class VoiceControlCallback implements BaseResultCallback {
    private static final String TAG = "VoiceControlCallback";

    public final DeviceH5CommonActivity activity;

    public final String deviceId;

    public VoiceControlCallback(DeviceH5CommonActivity activity, String deviceId) {
        this.activity = activity;
        this.deviceId = deviceId;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        Logger2.info(true, TAG, "voice control bind result ", errorCode);
        if (errorCode == 0) {
            activity.isMultiDeviceMode = true;
        }
    }
}
