package cafebabe;

import org.json.JSONObject;

/**
 * Follows one key agreement with a device: sends the agreement's messages to the device (STS over
 * BLE or SPEKE over CoAP, whichever the agreement was started as) and gets its result.
 */
public interface NegotiateListener {
    /**
     * Sends a message of an STS agreement to the device; a SPEKE agreement sends none.
     */
    default void sendStsRequest(JSONObject request) {
    }

    /**
     * Sends a message of a SPEKE agreement to the device; an STS agreement sends none.
     */
    default void sendSpekeRequest(JSONObject request) {
    }

    /**
     * @param result the agreed session key
     */
    void onSuccess(Object result);

    void onFailure(int code, String message);
}
