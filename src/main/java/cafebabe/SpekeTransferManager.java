package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * The channel of the SPEKE negotiation that a client of the core service relays: messages of the
 * negotiation go out through the send callback (to the client, which forwards them to its device)
 * and the device's answers come in through the receive callback.
 */
public final class SpekeTransferManager {
    private static final String TAG = "b";

    private static final SpekeTransferManager INSTANCE = new SpekeTransferManager();

    public volatile SpekeSendCallback sendCallback;

    public volatile SpekeTransferReceiveCallback receiveCallback;

    private SpekeTransferManager() {
    }

    public static SpekeTransferManager getInstance() {
        return INSTANCE;
    }

    /**
     * Hands a message of the negotiation to the client; dropped when no client listens.
     */
    public void sendToPeer(String message) {
        SpekeSendCallback callback = sendCallback;
        if (callback == null) {
            Log.warn(true, TAG, "spekeSendCallback not exist");
            return;
        }
        callback.onSend(message);
    }
}
