/*
 * Runs after SessionCreateTask has stored its request and device id here. It accepts a reply only
 * if it is an error-free BLE answer carrying a session id and, when a request is known, the same
 * uuid. It then builds a session record from that reply and stores it in the manager under mac
 * before telling the caller.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

/**
 * Turns a BLE device's createSession answer into a session record, kept by the manager under the
 * device's address; the caller hears 0 with the record, or -1 when the device gives none.
 */
public class SessionCreateCallback implements EntityModelListener {
    public final BleSessionManager manager;

    public final String mac;

    public final int serviceType;

    public final String role;

    public final BaseCallback<CoapSessionRecord> callback;

    /**
     * Set by SessionCreateTask before the command goes out; while it is null the uuid check is
     * skipped, so any reply with a session id is accepted.
     */
    public CreateSessionRequest request;

    public String deviceId;

    public SessionCreateCallback(BleSessionManager manager, String mac, int serviceType, String role,
        BaseCallback<CoapSessionRecord> callback) {
        this.manager = manager;
        this.mac = mac;
        this.serviceType = serviceType;
        this.role = role;
        this.callback = callback;
    }

    @Override
    public void onEntityModelReceived(BaseEntityModel model) {
        // Only an AdvBleEntityModel with error code 0 yields a body; any other model, including
        // null, leaves the body null, which ends in the -1 result.
        String body = model instanceof AdvBleEntityModel && model.getErrorCode() == 0
            ? ((AdvBleEntityModel) model).getResponseBody() : null;
        SessionResponse response = TextUtils.isEmpty(body) ? null : JsonUtil.parseObject(body, SessionResponse.class);
        // A reply whose uuid differs from the request's answers some other request and is rejected
        // just like one without a session id.
        if (response == null || TextUtils.isEmpty(response.sessionId)
            || (request != null && !TextUtils.equals(request.uuid, response.uuid))) {
            Log.warn(true, BleSessionManager.getTag(), "create ble session fail");
            callback.onResult(-1, "create session fail", null);
            return;
        }
        CoapSessionRecord record = new CoapSessionRecord();
        record.sessionId = response.sessionId;
        record.setSessionId(response.sessionId);
        record.deviceId = deviceId;
        record.timestamp = System.currentTimeMillis();
        // The raw reply body and the challenge are kept with the record alongside its creation
        // time in milliseconds.
        record.sessionData = body;
        record.challenge = response.challenge;
        // Stored before the callback, so the caller already finds the session registered for this
        // mac when it is notified.
        manager.mSessions.put(mac, record);
        callback.onResult(0, "OK", record);
    }
}
