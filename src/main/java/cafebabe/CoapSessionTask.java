/*
 * Runnable that sets up the shared broadcast client for this builder, posts the builder's request
 * through it once, and reports to the listener whether or not an answer arrives.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.BaseBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

import org.eclipse.californium.core.CoapResponse;

/**
 * Posts a session request as a CoAP broadcast (to the broadcast address CoapClientManager holds)
 * and hands the parsed answer, or null without one, to the listener.
 */
public class CoapSessionTask implements Runnable {
    private static final String TAG = "zj1";

    public final BaseBuilder builder;

    public final EntityModelListener listener;

    public CoapSessionTask(BaseBuilder builder, EntityModelListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void run() {
        BaseEntityModel result = null;
        // This must run before the static field is read, since broadcastClient is shared state
        // that this call sets for the current builder.
        CoapClientManager.createBroadcastClient(builder);
        CoapClientWrapper client = CoapClientManager.broadcastClient;
        if (client != null) {
            CoapResponse response = client.post(builder.makeRequestStream(), 50);
            if (response != null) {
                result = builder.makeResponseEntity(response.getResponseText());
            } else {
                Log.warn(true, TAG, "broadcast session: no answer");
            }
        }
        // A null result is still delivered, so a joining listener can count this path as answered.
        if (listener != null) {
            listener.onEntityModelReceived(result);
        }
    }
}
