package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSessionResponseEntityModel;

/**
 * The device-add flows' cloud queries about a device being registered: whether the cloud has
 * activated it (the answer is a GetDeviceActiveStatusEntity). The registration status endpoint is
 * not in the tree, so every query answers -1, which the polling callers treat as "not yet" until
 * their own timeout.
 */
public class CoapRequester {
    private static final String TAG = "CoapRequester";

    public void queryDeviceActiveStatus(String homeId, String deviceId, BaseCallback<Object> callback) {
        answerUnavailable(callback);
    }

    public void getCloudDeviceRegStatus(String homeId, String deviceId, BaseCallback<Object> callback) {
        answerUnavailable(callback);
    }

    private static void answerUnavailable(BaseCallback<Object> callback) {
        // The device registration status endpoint is not in the tree.
        Log.warn(true, TAG, "device register status endpoint unavailable");
        if (callback != null) {
            callback.onResult(-1, "Error", "getDeviceRegStatus");
        }
    }

    /**
     * Joins the answers to one session request sent to the device and, when broadcast is on, also
     * as a broadcast: the first session answer goes to the listener; when none comes, the listener
     * hears the last (empty) answer once every path has answered.
     */
    public static class SessionCallback2 implements EntityModelListener {
        private final EntityModelListener listener;

        private int pendingAnswers;

        private boolean isDelivered;

        public SessionCallback2(EntityModelListener listener, boolean isBroadcast, BaseEntityModel answer) {
            this.listener = listener;
            this.pendingAnswers = isBroadcast ? 2 : 1;
            if (answer != null) {
                onEntityModelReceived(answer);
            }
        }

        @Override
        public void onEntityModelReceived(BaseEntityModel baseEntityModel) {
            synchronized (this) {
                if (isDelivered) {
                    return;
                }
                pendingAnswers--;
                if (!(baseEntityModel instanceof CoapSessionResponseEntityModel) && pendingAnswers > 0) {
                    return;
                }
                isDelivered = true;
            }
            if (listener != null) {
                listener.onEntityModelReceived(baseEntityModel);
            }
        }
    }
}
