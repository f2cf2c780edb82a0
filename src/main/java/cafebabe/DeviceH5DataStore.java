package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbtable.othertable.TomatoWorkManager;
import com.huawei.smarthome.common.db.dbtable.othertable.TomatoWorkTable;

/**
 * Local store of the device H5 page's data: its tomato (focus timer) work records and the timer
 * list the page hands over, and the release of what the page leaves running when it closes.
 */
public final class DeviceH5DataStore {
    private static final String TAG = "h80";

    private DeviceH5DataStore() {
    }

    /**
     * Stores one work record of the device: its time stamp (what the page's queries filter on) and
     * the page's record JSON as the log.
     */
    public static void saveTomatoWork(String deviceId, String timeStamp, String tomatoData) {
        new TomatoWorkManager().insert(new TomatoWorkTable(deviceId, tomatoData, timeStamp));
    }

    /**
     * The page's device has ended its tomato clock. The clock runs on the device and the app keeps
     * no clock of its own, so only the end is logged; the page hears it through the
     * END_TOMATO_CLOCK_CALLBACK event.
     */
    public static void endTomatoClock(boolean isViewOnly) {
        AppLogger.info(true, TAG, "tomato clock ended, view only = ", isViewOnly);
    }

    /**
     * Keeps the timer list the page gives for the page's device under the timer type, where the
     * timer pages read it (TimerDataManager's "deviceId|type" cache).
     */
    public static void setCommonTimer(DeviceWebBridge bridge, String timerData, String type) {
        if (bridge == null || bridge.activity == null) {
            return;
        }
        String deviceId = bridge.activity.getCurrentDeviceId();
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(type) || timerData == null) {
            AppLogger.warn(true, TAG, "setCommonTimer params is empty");
            return;
        }
        PreferenceUtil.putString(AppContextHelper.getAppContext(), deviceId + "|" + type, timerData);
    }

    /**
     * The page is closing: a recording it started and did not end is stopped and not kept.
     */
    public static void release() {
        VoiceRecorder recorder = VoiceRecorder.instance;
        if (recorder != null) {
            recorder.stopRecord(false);
        }
    }
}
