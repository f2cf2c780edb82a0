/*
 * Sends a CoAP request built by the builder to port 5683, the standard CoAP port, and passes the
 * parsed entity model to the listener, or null when no response arrives. Client setup and sending
 * share CoapClientManager.configLock, so no other holder of the lock changes the shared
 * defaultClient between the two calls.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.BaseBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

public final class PostRequestTask implements Runnable {
    public final BaseBuilder builder;
    public final EntityModelListener callback;

    public PostRequestTask(BaseBuilder baseBuilder, EntityModelListener entityModelListener) {
        this.builder = baseBuilder;
        this.callback = entityModelListener;
    }

    @Override 
    public void run() {
        CoapResponseWrapper responseWrapper;
        BaseEntityModel model = null;
        synchronized (CoapClientManager.configLock) {
            CoapClientManager.createClient(this.builder, 5683);
            responseWrapper = CoapClientManager.defaultClient.sendRequest(this.builder, 50);
        }
        if (responseWrapper != null) {
            Log.debug(true, CoapClientManager.logTag, "post: getResponseText ", responseWrapper.getPayloadString());
            model = this.builder.makeResponseEntity(responseWrapper.getPayload());
        } else {
            Log.error(true, CoapClientManager.logTag, "post: response is null");
        }
        // The listener always runs, on the thread executing run.
        this.callback.onEntityModelReceived(model);
    }
}
