package cafebabe;

import android.text.TextUtils;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixVersionManagerActivity;

/**
 * The "speakerUpdate" service data of an X003 speaker (version, introduction, auto-upgrade state,
 * upgrade progress): it carries what the BLE "ota" reply carries, so the version page handles it
 * the same way, on the main thread.
 */
public class SpeakerUpdateCallback implements BleCommandCallback {
    private final PhoenixVersionManagerActivity activity;

    public SpeakerUpdateCallback(PhoenixVersionManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, String service, final String data) {
        if (resultCode != 0 || TextUtils.isEmpty(data)) {
            AppLogger.warn(true, PhoenixVersionManagerActivity.TAG, "speakerUpdate data failed ", resultCode);
            return;
        }
        activity.runOnUiThread(() -> PhoenixVersionManagerActivity.handleDeviceReply(activity, "ota", data));
    }
}
