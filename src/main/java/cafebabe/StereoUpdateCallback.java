package cafebabe;

import androidx.annotation.Nullable;

/**
 * End of the stereo data refresh after a stereo pair was made ("request_update_devices"): the
 * device cards are redrawn from the refreshed stereo cache, whatever the result code.
 */
public class StereoUpdateCallback implements GrsResultCallback {
    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        AppLogger.info(true, SpeakerStereoManager.getTag(), "stereo update errorCode ", errorCode);
        DeviceDataManager2.INSTANCE.refreshAllDevices();
    }
}
