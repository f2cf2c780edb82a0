/*
 * Sends a gesture detector's event with its arguments to JavaScript.
 */
package cafebabe;

import com.facebook.react.bridge.WritableMap;

public interface ReactEventEmitter<T extends GestureDetectorBase> {
    /**
     * send event to js
     */
    void sendEvent(T param, WritableMap args);
}
