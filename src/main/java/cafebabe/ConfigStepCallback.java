package cafebabe;

/**
 * Result of a configuration step sent to a device: the device's reply and a code (0 is
 * success). Implementers override one of the two names; results are delivered through onResult,
 * which hands them to onResponse unless overridden.
 */
public interface ConfigStepCallback {
    default void onResult(String response, int code) {
        onResponse(response, code);
    }

    default void onResponse(String response, int code) {
    }
}
