package cafebabe;

import java.util.LinkedHashMap;

/**
 * Usage tracking of plugins and device binding: an event of a category (plugin or product) with
 * its action, label and value, sent as a BI event under the category.
 */
public class TrackerReporter {
    public static void report(String category, String action, String label, String value) {
        LinkedHashMap<String, String> event = new LinkedHashMap<>(3);
        event.put("action", action);
        event.put("label", label);
        event.put("value", value);
        AnalyticsReporter.reportEvent(category, 0, event);
    }

    /**
     * The version of the plugin that was opened.
     */
    public static void reportPluginVersion(String category, String action, String version) {
        LinkedHashMap<String, String> event = new LinkedHashMap<>(2);
        event.put("action", action);
        event.put("version", version);
        AnalyticsReporter.reportEvent(category, 0, event);
    }
}
