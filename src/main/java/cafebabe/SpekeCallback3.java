package cafebabe;

import org.json.JSONObject;

/**
 * Steps of a SPEKE key negotiation with a device: the data to send to the peer, then the
 * outcome.
 */
public interface SpekeCallback3 {
    /**
     * A negotiation message that must be sent to the device.
     */
    void toPeerData(JSONObject request);

    void onSuccess(Object result);

    void onFailure(int errorCode, String errorMessage);
}
