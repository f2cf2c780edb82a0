/*
 * Fetches which smart speakers form stereo pairs and keeps the answer in a static map shared with
 * StereoDataCallback. getStereoData arms a 10 s watchdog on the main thread, then asks
 * LotDeviceSingleton for stereo data on the speaker list. StereoDataCallback stores a good answer,
 * or schedules StereoRetryRunnable to call getStereoData again with one fewer try. A reply within
 * 10 s cancels the watchdog; otherwise the watchdog answers the caller.
 */
package cafebabe;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.content.speaker.devices.LotDeviceSingleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SpeakerStereoManager {
    public static final Object INSTANCE_LOCK = new Object();

    /**
     * Delay in milliseconds before StereoDataCallback retries a failed request.
     */
    static final int RETRY_TIME_DELAY = 2000;

    public static volatile SpeakerStereoManager sInstance;

    /**
     * Replaced as a whole by StereoDataCallback on each good answer and read by isStereoDevice;
     * being a ConcurrentHashMap, it can be read from other threads during an update.
     */
    public static final Map<String, String> stereoDataCache = new ConcurrentHashMap(10);

    /**
     * The same cache, under the name the device list code reads.
     */
    public static final Map<String, String> stereoMap = stereoDataCache;

    public boolean appFirstStart = false;

    /**
     * Shared by every call: getStereoData replaces its callback and reposts it, so only one
     * timeout is pending at a time.
     */
    public ConnectTimeoutRunnable mConnectTimeoutRunnable = new ConnectTimeoutRunnable();

    public Handler mMainHandler = new Handler(Looper.getMainLooper());

    public List<HiLinkDeviceEntity> mSpeakerDevices = new ArrayList(10);

    public static class ConnectTimeoutRunnable implements Runnable {
        public GrsResultCallback callback;

        private ConnectTimeoutRunnable() {
        }

        @Override // java.lang.Runnable
        public void run() {
            AppLogger.info(true, SpeakerStereoManager.getTag(), "ConnectTimeoutRunnable done");
            // Reports code 0 with an empty message and empty data, the same code a good answer
            // uses, so callers can tell the two apart only by the data.
            this.callback.onResult(0, "", "");
        }
    }

    public static SpeakerStereoManager getInstance() {
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    sInstance = new SpeakerStereoManager();
                }
            }
        }
        return sInstance;
    }

    public static String getTag() {
        return "rb4";
    }

    public void getStereoData(int times, AiLifeDeviceEntity device, GrsResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, getTag(), "callback is null");
        } else if (times <= 0) {
            AppLogger.warn(true, getTag(), "get stereo times beyond");
            callback.onResult(-1, "get stereo fail", null);
        } else {
            this.mConnectTimeoutRunnable.callback = callback;
            // Removing before posting keeps a single watchdog pending, restarted at 10 s for each
            // attempt.
            this.mMainHandler.removeCallbacks(this.mConnectTimeoutRunnable);
            this.mMainHandler.postDelayed(this.mConnectTimeoutRunnable, 10000);
            long stereoStartTime = System.currentTimeMillis();
            // The speaker list is fetched anew on every attempt; the extra device is appended to
            // that list, and retries pass null for it.
            this.mSpeakerDevices = DeviceHelper.getSmartSpeakerDevices();
            if (device != null) {
                this.mSpeakerDevices.add(device);
            }
            AppLogger.info(true, getTag(), "speakers data size = ", Integer.valueOf(this.mSpeakerDevices.size()));
            LotDeviceSingleton.getInstance().getStereoDevices(this.mSpeakerDevices, new StereoDataCallback(this, stereoStartTime, callback, times));
        }
    }

    public Map<String, String> getStereoDataCache() {
        return stereoDataCache;
    }

    public Map<String, String> getStereoMap() {
        return stereoDataCache;
    }

    /**
     * A device is in a stereo pair when the cached stereo data holds it as the main speaker (key) or
     * as its partner (value).
     *
     * @param deviceId device id
     * @return true for a speaker of a stereo pair
     */
    public boolean isStereoDevice(String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) {
            return false;
        }
        return stereoDataCache.containsKey(deviceId) || stereoDataCache.containsValue(deviceId);
    }

    public void setAppFirstStart(boolean isFirstStart) {
        AppLogger.info(true, getTag(), "setAppFirstStart: ", Boolean.valueOf(isFirstStart));
        this.appFirstStart = isFirstStart;
    }
}
