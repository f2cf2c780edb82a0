package cafebabe;

import android.app.Activity;

/**
 * Starts the setup of an unconfigured MBB device (an outdoor CPE card of the main page); the
 * device shows as a card once configured.
 */
public final class MbbConfigureLauncher {
    private MbbConfigureLauncher() {
    }

    public static void start(Activity activity) {
        MbbDeviceConfigHelper.getInstance().startMbbDeviceConfigure(activity, true);
    }
}
