package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceAckMsgEntity;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

/**
 * Answer of a device found over Wi-Fi Aware to the identify message, for the session of its key
 * hash: an acknowledgement with code 0 completes and reports the device; a missed one is left to
 * the identify sender, which sends again.
 */
public class IdentifyRetryCallback implements AckCallback {
    private static final String TAG = "IdentifyRetryCallback";

    private final NanMessageManager manager;

    private final String keySha;

    public IdentifyRetryCallback(NanMessageManager manager, String keySha) {
        this.manager = manager;
        this.keySha = keySha;
    }

    @Override
    public void onAck(int errorCode, UltraShortDistanceAckMsgEntity ackMsgEntity) {
        if (errorCode != 0) {
            Log.warn(true, TAG, "identify refused, code ", errorCode);
            return;
        }
        manager.onIdentifyAcked(keySha, ackMsgEntity);
    }

    @Override
    public void onResult(BaseEntityModel baseEntityModel) {
        Log.info(true, TAG, "identify not acknowledged yet, sending again");
    }
}
