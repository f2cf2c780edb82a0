package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.AuthorizationProcessor;

import org.json.JSONObject;

/**
 * Starts an authorization request of SecurityShareManager on the main thread, in a new session.
 * Same user (type 1): the key exchange with the device starts at once. Other user (type 3): the
 * owner is asked for its auth id first; its type 4 answer goes on in handleSessionMessage.
 */
public class RequestAuthorizationTask implements Runnable {
    private static final String TAG = "SecurityShareManager";

    private final SecurityShareManager manager;

    private final boolean isOtherUser;

    private final DeviceInfo2 deviceInfo;

    public RequestAuthorizationTask(SecurityShareManager manager, boolean isOtherUser, DeviceInfo2 deviceInfo) {
        this.manager = manager;
        this.isOtherUser = isOtherUser;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void run() {
        manager.initRequestData();
        if (isOtherUser) {
            Log.info(true, TAG, "request owner auth id");
            manager.type = 3;
            SecurityShareManager.sendAuthMsg(manager, new JSONObject(), deviceInfo.deviceId);
        } else {
            Log.info(true, TAG, "request same user authorization");
            manager.type = 1;
            AuthorizationProcessor.requestSameUserAuthorization(manager.new SameUserRequestCallback(deviceInfo.deviceId));
        }
    }
}
