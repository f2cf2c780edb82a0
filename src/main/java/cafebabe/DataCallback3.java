package cafebabe;

import java.util.Map;

/**
 * Receives a map of string keys to string values.
 */
public interface DataCallback3 {
    void onDataReceived(Map<String, String> mcuVersion);
}
