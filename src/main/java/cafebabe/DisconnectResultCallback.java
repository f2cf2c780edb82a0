package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceMessageInfo;

/**
 * Send listener of the NAN disconnect command: each round sends the command to the peer; once all
 * rounds went out (the command gets no ack), the local NAN resources are released, as releaseAll
 * expects of a disconnect, and the caller is told the disconnect is done. A sender stopped by a
 * newer disconnect ends without calling back.
 */
public class DisconnectResultCallback implements RepeatingSendTask.SendListener {
    private static final String TAG = "DisconnectResultCallback";

    private final NanMessageManager manager;

    private final BaseCallback<String> callback;

    public DisconnectResultCallback(NanMessageManager manager, BaseCallback<String> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSend(UltraShortDistanceMessageInfo messageInfo, AckCallback ackCallback) {
        manager.sendMessage(messageInfo, ackCallback);
    }

    @Override
    public void onSendFinished(UltraShortDistanceMessageInfo messageInfo) {
        Log.info(true, TAG, "disconnect sent, peerId ", messageInfo.getPeerId());
        manager.releaseAllAndNotify();
        callback.onResult(0, "", "");
    }
}
