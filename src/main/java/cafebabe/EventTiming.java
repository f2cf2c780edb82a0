package cafebabe;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An event whose duration is measured: started when created, ended by the reporter, then sent
 * with its times, result and parameters.
 */
public class EventTiming {
    public final long startTime;

    public long endTime = -1L;

    public long duration;

    public int result;

    public Map<String, String> params;

    /**
     * The report built by toParams; cleared whenever a field changes.
     */
    public LinkedHashMap<String, String> cachedParams;

    public EventTiming(int result, Map<String, String> params) {
        this.result = result;
        this.params = params;
        this.startTime = AnalyticsHelper.currentTime();
    }

    /**
     * The report of the event: start and end time, result, duration, then the caller's parameters,
     * which win on the same key.
     */
    public LinkedHashMap<String, String> toParams() {
        if (cachedParams == null) {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("key_app_event_start_time", Long.toString(startTime));
            map.put("key_app_event_end_time", Long.toString(endTime));
            map.put("key_app_event_result", Long.toString(result));
            map.put("page_duration", Long.toString(duration));
            if (params != null) {
                map.putAll(params);
            }
            cachedParams = map;
        }
        return cachedParams;
    }
}
