package cafebabe;

import java.util.LinkedHashMap;

/**
 * Where the BI collector hands the events it collected: app events, raw events, page reports
 * (a) and app reports (b).
 */
public interface EventRecorder {
    void onEvent(String eventId, LinkedHashMap<String, String> params);

    void onRawEvent(int eventId, String eventType, LinkedHashMap<String, String> attributes);

    /**
     * A page report, such as the time spent on a page.
     */
    void a(String key, LinkedHashMap<String, String> params);

    /**
     * An app report, such as the active time or the number of starts.
     */
    void b(String key, LinkedHashMap<String, String> params);
}
