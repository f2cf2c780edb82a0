package cafebabe;

import android.os.RemoteException;

/**
 * Hands the answer of a HiLink get/post a plugin sent through the gateway (the control response as
 * JSON, "" without a header) to the plugin's callback, on the handler's thread.
 */
public class HilinkResponseTask implements Runnable {
    private static final String TAG = "SettingRequester";

    private final MqttCallback callback;

    private final String requestId;

    private final String response;

    public HilinkResponseTask(MqttCallback callback, String requestId, String response) {
        this.callback = callback;
        this.requestId = requestId;
        this.response = response;
    }

    @Override
    public void run() {
        if (callback == null) {
            Logger2.warn(true, TAG, "hilink response callback is null");
            return;
        }
        try {
            callback.onMqttMessage(response);
        } catch (RemoteException e) {
            Logger2.error(true, TAG, "hilink response callback exception, requestId: ",
                SecurityHelper.maskSensitive(requestId));
        }
    }
}
