/*
 * Handles a network request's outcome for SettingsActivity using the enabled flag given at
 * construction. On success it stores that flag as "true" or "false" under
 * NEW_CLICK_SPEAKER_CONTROL. On failure it sends the activity's handler message 98 carrying the
 * inverse of the flag.
 */
package cafebabe;

import android.os.Message;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.mine.SettingsActivity;

public class SpeakerAuthCallback implements NetworkRequestCallback {
    public final SettingsActivity activity;
    public final boolean enabled;

    public SpeakerAuthCallback(SettingsActivity settingsActivity, boolean isEnabled) {
        this.activity = settingsActivity;
        this.enabled = isEnabled;
    }

    @Override
    public void onRequestFailure(int errCode, Object obj) {
        AppLogger.info(true, SettingsActivity.TAG, new Object[]{"auth fail"});
        Message obtain = Message.obtain();
        obtain.what = 98;
        // enabled ^ true is the negation, so a failed request made with enabled true posts false.
        obtain.obj = Boolean.valueOf(this.enabled ^ true);
        this.activity.mHandler.sendMessage(obtain);
    }

    @Override
    public void onRequestSuccess(int oldValue, Object newValue) {
        AppLogger.info(true, SettingsActivity.TAG, new Object[]{"auth success"});
        DataBaseApi.setInternalStorage("NEW_CLICK_SPEAKER_CONTROL", this.enabled ? "true" : "false");
    }
}
