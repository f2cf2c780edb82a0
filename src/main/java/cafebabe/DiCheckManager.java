package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * The network check run before a Wi-Fi device's network config (its result is only logged; the
 * config goes on whatever it is). What the check measures and how is not in the sources, so it
 * ends at once with the unknown result -1.
 */
public final class DiCheckManager {
    private static final String TAG = "DiCheckManager";

    private static final DiCheckManager INSTANCE = new DiCheckManager();

    private volatile int result = -1;

    private DiCheckManager() {
    }

    public static DiCheckManager getInstance() {
        return INSTANCE;
    }

    /**
     * The result of the last check (-1: unknown).
     */
    public int getResult() {
        return result;
    }

    public void startCheck(BaseCallback<Object> callback) {
        result = -1;
        Log.info(true, TAG, "network check not available");
        if (callback != null) {
            callback.onResult(result, "", null);
        }
    }
}
