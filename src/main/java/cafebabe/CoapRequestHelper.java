/*
 * The device address is shared static state: setDeviceIp must be called before sendRequest, and a
 * request made while it is null is dropped with a warning. Each request uses its own CoAP client,
 * which is shut down once the answer comes or the send fails.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

import org.eclipse.californium.core.CoapClient;
import org.eclipse.californium.core.CoapResponse;
import org.eclipse.californium.core.coap.MediaTypeRegistry;
import org.eclipse.californium.elements.exception.ConnectorException;

import java.io.IOException;

/**
 * Posts a request of a builder over CoAP to the device being added, at the address set before,
 * in the background; the builder reads the answer and the callback gets it (null without one).
 */
public final class CoapRequestHelper {
    private static final String TAG = "CoapRequestHelper";

    private static volatile String deviceIp;

    private CoapRequestHelper() {
    }

    public static void setDeviceIp(String ip) {
        deviceIp = ip;
    }

    public static void sendRequest(BaseBuilder builder, int port, DeviceResponseCallback callback) {
        // The address is read once, so a later setDeviceIp does not change a request already under
        // way.
        String ip = deviceIp;
        if (builder == null || callback == null || ip == null) {
            AppLogger.logWarn(true, TAG, "sendRequest, invalid input");
            return;
        }
        String uri = "coap://" + ip + ":" + port + builder.getUri();
        ThreadHelper.getInstance().executeInBackground(() -> {
            CoapClient client = new CoapClient(uri);
            client.setTimeout(builder.mDefaultTimeout);
            BaseEntityModel result = null;
            try {
                CoapResponse response = client.post(builder.makeRequestStream(), MediaTypeRegistry.APPLICATION_JSON);
                if (response != null) {
                    result = builder.makeResponseEntity(response.getResponseText());
                }
            } catch (ConnectorException | IOException e) {
                AppLogger.logError(true, TAG, "sendRequest failed");
            } finally {
                // The client is shut down in every case, including a failed send.
                client.shutdown();
            }
            // Runs on the background thread and is called even on failure, with a null result.
            callback.onResponse(result);
        });
    }
}
