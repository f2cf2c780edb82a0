package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.BaseBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.CoapDiscoverSoftApDeviceBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.CoapRegisterBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.CoapSpekeBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

import org.eclipse.californium.core.CoapResponse;
import org.eclipse.californium.core.CoapServer;

/**
 * The CoAP side of adding a device: posts the register and SPEKE messages to the device at its
 * address and port (the builder parses the reply for the listener, null without one), asks the
 * devices in soft AP mode to announce themselves, and runs the server that receives their online
 * notifications.
 */
public class CoapClient2 {
    private static final String TAG = "CoapClient2";

    private CoapServer coapServer;

    private volatile boolean isCancelled;

    public void sendRegisterRequest(String ip, String requestBody, int port, EntityModelListener listener) {
        isCancelled = false;
        CoapClientManager.setServerIp(ip);
        CoapClientManager.postAsync(new CoapRegisterBuilder(requestBody), port, answerOf(listener), false);
    }

    public void sendSpekeRequest(String ip, String requestBody, int port, EntityModelListener listener) {
        isCancelled = false;
        CoapClientManager.setServerIp(ip);
        CoapClientManager.postAsync(new CoapSpekeBuilder(requestBody), port, answerOf(listener), false);
    }

    /**
     * Asks the devices in soft AP mode on the network to announce themselves (a broadcast GET of
     * the discover resource); the parsed answer goes to the listener, null when none came.
     */
    public void scanSoftApDevice(EntityModelListener listener) {
        isCancelled = false;
        EntityModelListener answer = answerOf(listener);
        ThreadPoolUtil.execute(() -> {
            CoapDiscoverSoftApDeviceBuilder builder = new CoapDiscoverSoftApDeviceBuilder();
            // The limited broadcast address, on which the online notify server also listens.
            CoapClientManager.setBroadcastIp("255.255.255.255");
            CoapClientManager.createBroadcastClient(builder);
            CoapClientWrapper client = CoapClientManager.broadcastClient;
            CoapResponse response = client == null ? null : client.get();
            answer.onEntityModelReceived(response == null ? null : builder.makeResponseEntity(response.getResponseText()));
        });
    }

    /**
     * Reads the resource at the path of the device (GET on the default port); the model handed to
     * the listener carries the reply text in mResponseData, null when nothing came back.
     */
    public void requestResource(String ip, String requestBody, String path, int timeoutSeconds,
            EntityModelListener listener) {
        isCancelled = false;
        CoapClientManager.setServerIp(ip);
        CoapClientManager.getFromDefaultClient(new ResourceBuilder(path, requestBody, timeoutSeconds),
                answerOf(listener));
    }

    /**
     * A GET of one resource path whose reply is kept as text.
     */
    private static final class ResourceBuilder extends BaseBuilder {
        private static final long serialVersionUID = 1L;

        private final String body;

        ResourceBuilder(String path, String body, int timeoutSeconds) {
            this.uri = path;
            this.body = body;
            this.defaultTimeout = timeoutSeconds * (long) MILLISECOND;
        }

        @Override
        public BaseEntityModel makeResponseEntity(String data) {
            String text = parseResponseData(data);
            BaseEntityModel model = getBaseEntityModel(text);
            model.mResponseData = text;
            return model;
        }

        @Override
        public String makeRequestStream() {
            return body;
        }
    }

    /**
     * Ends the exchanges of this client: answers still on their way are dropped and the server stops.
     */
    public void cancel() {
        isCancelled = true;
        stopCoapServer();
    }

    /**
     * Whether this client's exchanges were ended by {@link #cancel}.
     */
    public boolean isCancelled() {
        return isCancelled;
    }

    private EntityModelListener answerOf(EntityModelListener listener) {
        return response -> {
            if (isCancelled) {
                Log.info(true, TAG, "answer after cancel dropped");
                return;
            }
            listener.onEntityModelReceived(response);
        };
    }

    /**
     * Starts receiving online notifications; each one parsed goes to the listener.
     */
    public synchronized void startCoapServer(EntityModelListener listener) {
        stopCoapServer();
        coapServer = CoapClientManager.createOnlineNotifyServer(new CoapDiscoverSoftApDeviceBuilder(), listener);
        coapServer.start();
        Log.info(true, TAG, "coap server started");
    }

    public synchronized void stopCoapServer() {
        if (coapServer != null) {
            coapServer.destroy();
            coapServer = null;
        }
    }
}
