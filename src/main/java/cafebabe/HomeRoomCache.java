package cafebabe;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The homes and rooms the NFC home-and-room selection dialog offers: home name to home id, and
 * home id to its rooms (room name to room id), in the order they were put. The dialog clears both
 * when it closes.
 */
public class HomeRoomCache {
    public static final Map<String, String> homeNameMap = new LinkedHashMap<>();

    public static final Map<String, Map<String, Long>> homeRoomMap = new LinkedHashMap<>();

    private HomeRoomCache() {
    }
}
