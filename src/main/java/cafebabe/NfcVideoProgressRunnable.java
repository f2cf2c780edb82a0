/*
 * Polls the registration activity's video while it plays and playback is not stopped, replaying
 * the stretch from 2200 to 6500 ms. Each time the position reaches 6500 it counts a pass. It then
 * posts message 12 once registration succeeded and a video is ready, posts message 1 after more
 * than three passes, or seeks back to 2200.
 */
package cafebabe;

import com.huawei.smarthome.deviceadd.ui.activity.NfcDeviceRegisterActivity;

public class NfcVideoProgressRunnable implements Runnable {
    public final NfcDeviceRegisterActivity activity;

    public NfcVideoProgressRunnable(NfcDeviceRegisterActivity nfcDeviceRegisterActivity) {
        this.activity = nfcDeviceRegisterActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        while (this.activity.mVideoView.isPlaying() && !this.activity.mIsPlaybackStop) {
            if (this.activity.mVideoView.getCurrentPosition() >= 6500) {
                NfcDeviceRegisterActivity nfcDeviceRegisterActivity = this.activity;
                nfcDeviceRegisterActivity.playCount++;
                if (nfcDeviceRegisterActivity.mIsRegisterSuccess && (this.activity.mIsVideoReady || this.activity.mIsVideoDownloaded[2])) {
                    this.activity.mHandler.sendEmptyMessage(12);
                    return;
                } else if (this.activity.playCount > 3) {
                    this.activity.mHandler.sendEmptyMessage(1);
                    return;
                } else {
                    this.activity.mVideoView.seekTo(2200);
                    // Waits until the seek has taken effect before counting another pass.
                    while (this.activity.mVideoView.isPlaying() && !this.activity.mIsPlaybackStop
                            && this.activity.mVideoView.getCurrentPosition() >= 6500) {
                        Thread.yield();
                    }
                }
            }
        }
    }
}
