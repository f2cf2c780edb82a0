package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * Sends the messages of a running SPEKE negotiation to the client that started it: each one is
 * answered with code 1 ("speke_data") and the message, which the client forwards to its device;
 * the device's answer comes back through processNegotiateSpekeData.
 */
public class SpekeSendCallback {
    private static final String TAG = "HaierSpekeAdapter";

    public static final int CODE_SPEKE_DATA = 1;

    /**
     * The adapter of the negotiation the messages belong to.
     */
    public final SpekeAdapter adapter;

    private final BaseCallback<String> callback;

    public SpekeSendCallback(SpekeAdapter adapter, BaseCallback<String> callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    public void onSend(String message) {
        if (callback == null) {
            Log.warn(true, TAG, "no client callback, message dropped");
            return;
        }
        callback.onResult(CODE_SPEKE_DATA, "speke_data", message);
    }
}
