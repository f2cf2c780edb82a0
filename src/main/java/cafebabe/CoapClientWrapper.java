package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.coap.builder.BaseBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.CoapBaseBuilder;

import org.eclipse.californium.core.CoapClient;
import org.eclipse.californium.core.CoapResponse;
import org.eclipse.californium.core.coap.Request;
import org.eclipse.californium.elements.exception.ConnectorException;

import java.io.IOException;

/**
 * A CoAP client of CoapClientManager (default, secondary, pin, broadcast and clone clients) that
 * also sends a prepared request and hands back the device's answer wrapped for the builders.
 */
public class CoapClientWrapper extends CoapClient {
    private static final String TAG = "CoapClientWrapper";

    /**
     * A GET of the client's URI; null when no answer came (a failed send counts as none).
     */
    @Override
    public CoapResponse get() {
        try {
            return super.get();
        } catch (ConnectorException | IOException exception) {
            AppLogger.warn(true, TAG, "get failed");
            return null;
        }
    }

    /**
     * A POST of the payload to the client's URI; null when no answer came.
     */
    @Override
    public CoapResponse post(String payload, int format) {
        try {
            return super.post(payload, format);
        } catch (ConnectorException | IOException exception) {
            AppLogger.warn(true, TAG, "post failed");
            return null;
        }
    }

    /**
     * Sends the request to the client's URI and waits for the answer within the client's timeout.
     * A null request is a plain GET of the URI (the builders of a GET give none).
     *
     * @return the answer, null on timeout
     */
    public CoapResponseWrapper sendRequest(Request request) {
        CoapResponse response;
        try {
            response = advanced(request == null ? Request.newGet() : request);
        } catch (ConnectorException | IOException exception) {
            AppLogger.warn(true, TAG, "sendRequest failed");
            return null;
        }
        return response == null ? null : new CoapResponseWrapper(response.advanced());
    }

    /**
     * Posts the builder's request body with the given content format to the client's URI, as the
     * builder prepares it.
     *
     * @return the answer, null on timeout or without a builder
     */
    public CoapResponseWrapper sendRequest(BaseBuilder builder, int format) {
        if (builder == null) {
            return null;
        }
        Request request = Request.newPost();
        request.setPayload(builder.makeRequestStream());
        request.getOptions().setContentFormat(format);
        if (builder instanceof CoapBaseBuilder) {
            request = ((CoapBaseBuilder) builder).makeCoapRequest(request, format);
        }
        return sendRequest(request);
    }
}
