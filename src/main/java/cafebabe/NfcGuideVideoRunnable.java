package cafebabe;

import com.huawei.smarthome.deviceadd.ui.activity.NfcDeviceRegisterActivity;

/**
 * Follows the guide video on a background thread and starts it again each time it ends, until
 * playback is stopped (the user starts registering, or the page pauses).
 */
public class NfcGuideVideoRunnable implements Runnable {
    private static final long POLL_INTERVAL = 200L;

    public final NfcDeviceRegisterActivity activity;

    public NfcGuideVideoRunnable(NfcDeviceRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (!activity.mIsPlaybackStop) {
            if (!activity.mVideoView.isPlaying()) {
                activity.mVideoView.post(() -> {
                    if (!activity.mIsPlaybackStop) {
                        activity.mVideoView.start();
                    }
                });
            }
            try {
                Thread.sleep(POLL_INTERVAL);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
