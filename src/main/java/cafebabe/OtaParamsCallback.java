package cafebabe;

import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;

/**
 * Answer to the earphone's OTA parameter query (the parser has already stored the wait times,
 * packet size and send mode in ProtocolAPI): the app then waits for the device's first data
 * request, at most the device's app wait time, as after each sent block; a failed query ends the
 * OTA with its reason.
 */
public class OtaParamsCallback implements RequestCallback2 {
    private static final int OTA_ERROR_NO_RESPONSE = 1;

    public final ProtocolAPI api;

    public OtaParamsCallback(ProtocolAPI api) {
        this.api = api;
    }

    @Override
    public void onSuccess(Object data) {
        OtaLogger.d("ProtocolAPI", "OTA params received, wait for the data request");
        api.scheduleOtaError(api.responseTimeout, OTA_ERROR_NO_RESPONSE);
    }

    @Override
    public void onFailed(int reason) {
        api.handleOtaError(reason);
    }
}
