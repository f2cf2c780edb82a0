package cafebabe;

import androidx.annotation.Nullable;

/**
 * End of the stereo data load on the app's first start (the device list has just come from the
 * cloud): the device cards are redrawn from the stereo cache, whatever the result code, as after
 * a stereo update.
 */
public class FirstStartCallback implements GrsResultCallback {
    public final DeviceCache deviceCache;

    public FirstStartCallback(DeviceCache deviceCache) {
        this.deviceCache = deviceCache;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        AppLogger.info(true, SpeakerStereoManager.getTag(), "first start stereo errorCode ", errorCode);
        DeviceDataManager2.INSTANCE.refreshAllDevices();
    }
}
