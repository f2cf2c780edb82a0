/*
 * Callback that hands over MCU version data as a string-to-string map.
 */
package cafebabe;

import java.util.Map;

public interface McuVersionCallback {
    void onDataReceived(Map<String, String> mcuVersion);
}
