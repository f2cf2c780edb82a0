package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceAckMsgEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceSession;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

/**
 * Answer to a Wi-Fi Aware heartbeat: an acknowledgement with code 0 renews the session's last
 * heartbeat time, which keeps the session alive; a missed one is only logged (the heartbeat check
 * drops the session once no heartbeat came for the timeout).
 */
public class HeartbeatAckCallback implements AckCallback {
    private static final String TAG = "HeartbeatAckCallback";

    private final NanMessageManager manager;
    private final int messageId;
    private final String uuid;

    public HeartbeatAckCallback(NanMessageManager manager, int messageId, String uuid) {
        this.manager = manager;
        this.messageId = messageId;
        this.uuid = uuid;
    }

    @Override
    public void onAck(int errorCode, UltraShortDistanceAckMsgEntity ackMsgEntity) {
        if (errorCode != 0) {
            Log.warn(true, TAG, "heartbeat ack error ", errorCode, " messageId ", messageId);
            return;
        }
        UltraShortDistanceSession session = manager.getUltraShortDistanceSessionByUuid(uuid);
        if (session != null) {
            session.setHeartbeatTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onResult(BaseEntityModel baseEntityModel) {
        Log.warn(true, TAG, "heartbeat not acknowledged, messageId ", messageId);
    }
}
