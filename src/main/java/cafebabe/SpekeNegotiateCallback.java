package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * The outcome of a SPEKE negotiation that a client of the core service started: on success the
 * adapter keeps the negotiation's session id (which wifiDataEncrypt checks) and the client gets 0
 * with it; on failure the negotiation is over and the client gets the failure code.
 */
public class SpekeNegotiateCallback implements SpekeCallback {
    private static final String TAG = "HaierSpekeAdapter";

    private final SpekeAdapter adapter;

    private final BaseCallback<String> callback;

    public SpekeNegotiateCallback(SpekeAdapter adapter, BaseCallback<String> callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int status, Object object) {
        String sessionId = object == null ? "" : String.valueOf(object);
        Log.info(true, TAG, "speke on success");
        adapter.spekeSessionId = sessionId;
        if (callback != null) {
            callback.onResult(0, "success", sessionId);
        }
    }

    @Override
    public void onFailure(int errorCode) {
        Log.warn(true, TAG, "speke on failure ", errorCode);
        adapter.isStarted = false;
        adapter.spekeSessionId = null;
        SpekeTransferManager.getInstance().sendCallback = null;
        if (callback != null) {
            callback.onResult(errorCode, "speke_fail", "");
        }
    }
}
