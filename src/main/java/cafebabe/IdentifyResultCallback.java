package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceMessageInfo;

/**
 * Sends the identify message to the discovered device on each round of the identify sender; when
 * all rounds went out without the sender being stopped by an answer, that is logged.
 */
public class IdentifyResultCallback implements RepeatingSendTask.SendListener {
    private static final String TAG = "IdentifyResultCallback";

    private final NanMessageManager manager;

    public IdentifyResultCallback(NanMessageManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSend(UltraShortDistanceMessageInfo messageInfo, AckCallback callback) {
        manager.sendMessage(messageInfo, callback);
    }

    @Override
    public void onSendFinished(UltraShortDistanceMessageInfo messageInfo) {
        Log.warn(true, TAG, "identify sent the maximum times, peerId ", messageInfo.getPeerId());
    }
}
