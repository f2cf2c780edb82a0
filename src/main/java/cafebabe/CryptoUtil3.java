package cafebabe;

import org.json.JSONObject;

/**
 * Session keys with a device as the device add and security code name them: the PIN based SPEKE
 * agreement and AES-GCM with the agreed key, done by CipherUtils. Failures give empty arrays, which
 * the callers check for.
 */
public class CryptoUtil3 {
    /**
     * Starts the agreement with the device; its messages go to the callback's toPeerData and the
     * agreed key to its onSuccess. The type is the device's SPEKE type, whose algorithm the key
     * agreement service chooses itself. Returns the handle that cancelNegotiateSpeke takes.
     */
    public static String negotiateSpeke(int spekeType, String pin, String deviceId, final SpekeCallback3 callback) {
        return CipherUtils.negotiateSpeke(pin, deviceId, new NegotiateListener() {
            @Override
            public void sendSpekeRequest(JSONObject request) {
                callback.toPeerData(request);
            }

            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * Hands a reply of the device to the agreement started for it.
     */
    public static void processPeerData(int spekeType, String deviceId, JSONObject peerData) {
        CipherUtils.handleSpekeResponse(deviceId, peerData);
    }

    public static void cancelNegotiateSpeke(int spekeType, String handle) {
        CipherUtils.cancelNegotiateSpeke(handle);
    }

    public static byte[] encrypt(Object sessionKey, byte[] data) {
        byte[] encrypted = CipherUtils.encrypt(sessionKey, data);
        return encrypted == null ? new byte[0] : encrypted;
    }

    public static byte[] decrypt(Object sessionKey, byte[] data) {
        byte[] decrypted = CipherUtils.decrypt(sessionKey, data);
        return decrypted == null ? new byte[0] : decrypted;
    }

    public static void releaseSessionKey(Object sessionKey) {
        CipherUtils.destroySessionKey(sessionKey);
    }

    /**
     * Cancels the running agreements and forgets the agreed keys.
     */
    public static void clearAll() {
        CipherUtils.clearKeys();
    }

    /**
     * As clearAll, and forgets the bound user, so the next agreement binds again.
     */
    public static void release() {
        CipherUtils.reset();
    }
}
