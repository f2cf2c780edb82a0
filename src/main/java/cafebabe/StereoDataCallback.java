/*
 * Receives the stereo-pair answer for one getStereoData attempt and carries that attempt's start
 * time, remaining tries and caller callback. A late answer is ignored, and a failed one is retried
 * after RETRY_TIME_DELAY. A good answer replaces the shared cache, is saved to preferences and is
 * passed to the caller.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;

import java.util.Map;

public class StereoDataCallback implements SpeakerCallback {
    public final GrsResultCallback callback;

    public final SpeakerStereoManager manager;

    public final int times;

    public final long startTime;

    public StereoDataCallback(SpeakerStereoManager manager2, long j, GrsResultCallback grsResultCallback, int i) {
        this.manager = manager2;
        this.startTime = j;
        this.callback = grsResultCallback;
        this.times = i;
    }

    @Override // com.huawei.smarthome.content.speaker.callback.SpeakerCallback
    public void onResult(int errorCode, String msg, @Nullable Object result) {
        AppLogger.info(true, SpeakerStereoManager.getTag(), "stereo data errorCode ", Integer.valueOf(errorCode));
        long currentTime = System.currentTimeMillis();
        // Past 10 s the manager's watchdog is already due to answer the caller, so this answer is
        // dropped; for example, with a start at 0, an answer at 10001 ms is ignored.
        if (currentTime - this.startTime > 10000) {
            AppLogger.warn(true, SpeakerStereoManager.getTag(), "onResult getStereoDevices timeout");
            return;
        }
        this.manager.mMainHandler.removeCallbacks(this.manager.mConnectTimeoutRunnable);
        if (errorCode != 0 || !(result instanceof Map)) {
            BackgroundTaskExecutor.executeDelayed(new StereoRetryRunnable(this), SpeakerStereoManager.RETRY_TIME_DELAY);
            return;
        }
        // The contents are replaced, not merged, so pairs missing from the new map disappear; the
        // raw cast takes the entries as String to String.
        SpeakerStereoManager.stereoDataCache.clear();
        SpeakerStereoManager.stereoDataCache.putAll((Map) result);
        PreferenceUtil.putString("stereo_data_key", JsonUtil.toJsonString(SpeakerStereoManager.stereoDataCache));
        AppLogger.info(true, SpeakerStereoManager.getTag(), "stereo data size = ", Integer.valueOf(SpeakerStereoManager.stereoDataCache.size()));
        this.callback.onResult(0, "get success", SpeakerStereoManager.stereoDataCache);
    }
}
