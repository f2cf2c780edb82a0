package cafebabe;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One page view for the usage report: its start and end time, how long it was shown, and the
 * event it is in (none once it is closed). Reported with the same keys as EventTiming.
 */
public class PageRecord {
    public long startTime;

    public long endTime;

    public long duration;

    public String currentEvent;

    public Map<String, String> toMap() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("key_app_event_start_time", Long.toString(startTime));
        map.put("key_app_event_end_time", Long.toString(endTime));
        map.put("page_duration", Long.toString(duration));
        return map;
    }
}
