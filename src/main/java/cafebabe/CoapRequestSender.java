package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.coap.builder.BaseBuilder;

/**
 * Sends CoAP requests to the device being set up, at the address set as target: discovery
 * (".well-known/core") as GET, everything else as POST, on the standard CoAP port. An instance
 * also carries the SPEKE handshake version of the device.
 */
public class CoapRequestSender {
    private static final int COAP_PORT = 5683;

    private static final String DISCOVERY_URI_PREFIX = "/.well-known/core";

    /**
     * The device's SPEKE handshake version; 1 selects the version-two handshake URI.
     */
    public int spekeVersion;

    public static void sendRequest(BaseBuilder builder, EntityModelListener listener) {
        String uri = builder == null ? null : builder.getUri();
        if (uri != null && uri.startsWith(DISCOVERY_URI_PREFIX)) {
            CoapClientManager.getFromDefaultClient(builder, listener);
        } else {
            CoapClientManager.postAsync(builder, COAP_PORT, listener, false);
        }
    }
}
