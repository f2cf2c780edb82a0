package cafebabe;

import android.media.MediaPlayer;
import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.NfcDeviceRegisterActivity;

/**
 * Info of the all-done video: once it shows, the placeholder background gives way to the video
 * (the done texts and button are already shown).
 */
public class NfcDoneVideoInfoListener implements MediaPlayer.OnInfoListener {
    public final NfcDeviceRegisterActivity activity;

    public NfcDoneVideoInfoListener(NfcDeviceRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            activity.mGuideBackground.setVisibility(View.GONE);
        }
        return true;
    }
}
