/*
 * When playback completes, logs it and calls start on the activity's video view again, so the clip
 * plays once more after each completion.
 */
package cafebabe;

import android.media.MediaPlayer;

import com.huawei.smarthome.deviceadd.ui.activity.NfcDeviceRegisterActivity;

/**
 * Nfc listener
 *
 */
public class NfcDoneVideoListener implements MediaPlayer.OnCompletionListener {
    public final NfcDeviceRegisterActivity activity;

    public NfcDoneVideoListener(NfcDeviceRegisterActivity nfcDeviceRegisterActivity) {
        this.activity = nfcDeviceRegisterActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Logger2.info(true, NfcDeviceRegisterActivity.TAG, new Object[] {"AllDoneVideo Done"});
        activity.mVideoView.start();
    }
}
