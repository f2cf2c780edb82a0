package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceSession;

/**
 * The control messages the open API sends to a device over a NAN session, through the Wi-Fi Aware
 * manager the API registers here.
 */
public final class NanSessionRegistry {
    private static final String TAG = "NanSessionRegistry";

    private static final NanSessionRegistry INSTANCE = new NanSessionRegistry();

    public volatile NanMessageManager wifiAwareManager;

    private NanSessionRegistry() {
    }

    public static NanSessionRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Sends control data to the device of the session. An unknown session is refused; the control
     * data handed over carries no content (the control message body is not in the sources), so
     * nothing can be sent and the callback hears -1.
     */
    public void sendControl(String sessionId, UnusedStub controlData, BaseCallback<String> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "sendControl callback is null");
            return;
        }
        NanMessageManager manager = wifiAwareManager != null ? wifiAwareManager : NanMessageManager.getInstance();
        UltraShortDistanceSession session = TextUtils.isEmpty(sessionId) ? null
            : manager.getUltraShortDistanceSessionByUuid(sessionId);
        if (session == null) {
            Log.warn(true, TAG, "sendControl session is null ", CommonLibUtil.fuzzyData(sessionId));
            callback.onResult(-1, "session invalid", "");
            return;
        }
        Log.warn(true, TAG, "sendControl no control content to send");
        callback.onResult(-1, "control data empty", "");
    }
}
