package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixBaseActivity;

/**
 * Result of a package the speaker page sent over BLE: logged and handed to the sender's callback.
 */
public class UpnpSendListener implements BleCommandCallback {
    private static final String TAG = "UpnpSendListener";

    public final PhoenixBaseActivity activity;

    public final BleCommandCallback callback;

    public UpnpSendListener(PhoenixBaseActivity activity, BleCommandCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResult(int resultCode, String service, String data) {
        AppLogger.info(true, TAG, "send package result ", resultCode, " service ", service);
        if (callback != null) {
            callback.onResult(resultCode, service, data);
        }
    }
}
