package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixVersionManagerActivity;

/**
 * Result of a "speakerUpdate" property write of an X003 speaker's version page (the auto-upgrade
 * switch, the upgrade start): the pending switch change gets it as the BLE path's reply does
 * (mSwitchCallback), and a failure closes the page's waiting dialogs at once, as the sibling
 * speaker pages do.
 */
public class SpeakerUpdateHelper implements BaseResultCallback {
    private final PhoenixVersionManagerActivity activity;

    public SpeakerUpdateHelper(PhoenixVersionManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        AppLogger.info(true, PhoenixVersionManagerActivity.TAG, "speakerUpdate errCode = ", errorCode);
        PhoenixVersionManagerActivity.SwitchResultCallback switchCallback = activity.mSwitchCallback;
        if (switchCallback != null) {
            switchCallback.onResult(errorCode, msg, data);
        }
        if (errorCode != 0) {
            activity.runOnUiThread(activity::dismissDialogs);
        }
    }
}
