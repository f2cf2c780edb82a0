package cafebabe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Opens, from the stereo guide page, the page where the guide's speaker is paired into a stereo
 * set: the speaker list with that speaker as the current one.
 */
public final class SpeakerAppLauncher {
    private static final String TAG = "SpeakerAppLauncher";

    private SpeakerAppLauncher() {
    }

    /**
     * Starts the stereo speaker list for the device; the guide page's app type is only logged, as
     * the sources show no other page for it.
     */
    public static void startSpeakerApp(Activity activity, AiLifeDeviceEntity device, int appType) {
        if (activity == null || device == null) {
            AppLogger.warn(true, TAG, "startSpeakerApp activity or device is null");
            return;
        }
        AppLogger.info(true, TAG, "startSpeakerApp appType: ", appType);
        Intent intent = new Intent();
        intent.setClassName(activity, "com.huawei.smarthome.content.speaker.stereo.activity.SpeakerListActivity");
        intent.putExtra("devId", device.getDeviceId());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.error(true, TAG, "Not found SpeakerListActivity!");
        }
    }
}
