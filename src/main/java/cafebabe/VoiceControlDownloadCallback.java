package cafebabe;

import android.os.Message;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.activity.devices.DeviceVoiceControlActivity;

/**
 * Result of the voice control file download: hands the downloaded JSON (null on failure) to the
 * page's handler as message 1.
 */
public class VoiceControlDownloadCallback implements BaseResultCallback {
    public final DeviceVoiceControlActivity activity;

    public VoiceControlDownloadCallback(DeviceVoiceControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = errorCode == 0 ? data : null;
        activity.messageHandler.sendMessage(message);
    }
}
