package sdk.internal.core.gateway;

/**
 * Cloud paths of the gateway sub-device calls (relative to the server address).
 */
final class GatewayApi {
    static final String SCAN_SUB_DEVICE = "/gateway/scanSubDevice";

    static final String BIND_SUB_DEVICE = "/gateway/bindSubDevice";

    private GatewayApi() {
    }
}
