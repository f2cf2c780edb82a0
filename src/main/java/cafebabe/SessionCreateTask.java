/*
 * Builds a createSession request from a fresh random uuid, a hex serial from random bytes and,
 * when a user is signed in, a SHA hash of the user id. It gives the request and the device id to
 * the callback before sending, so the reply can be matched and recorded.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

import java.util.UUID;

/**
 * Asks a BLE device for a secure session through {@link BleCommandClient#createSession}; the
 * device's answer reaches the {@link SessionCreateCallback}.
 */
public class SessionCreateTask extends BaseTask<String> {
    public final String deviceId;

    public final String mac;

    public final int serviceType;

    public final SessionCreateCallback callback;

    public SessionCreateTask(String deviceId, String mac, int serviceType, SessionCreateCallback callback) {
        this.deviceId = deviceId;
        this.mac = mac;
        this.serviceType = serviceType;
        this.callback = callback;
    }

    @Override
    public ApiResult<String> doInBackground() {
        CreateSessionRequest request = new CreateSessionRequest();
        request.uuid = UUID.randomUUID().toString();
        if (!TextUtils.isEmpty(AppContextHolder.userId)) {
            request.uidHash = CommonLibUtil.sha(AppContextHolder.userId);
        }
        request.sn = CommonLibUtil.parseByteToHexString(RandomBytesGenerator.generateRandomBytes());
        // This must come before createSession, or a fast reply could arrive before the callback
        // can check its uuid.
        callback.request = request;
        callback.deviceId = deviceId;
        new BleCommandClient().createSession(mac, request, callback);
        // Result 0 means only that the command was sent; the session outcome arrives later through
        // the callback.
        return new ApiResult<>(0, "");
    }
}
