package cafebabe;

import java.util.Map;

/**
 * Where the shared UI pieces send their usage events; the app sets the callback when the mine
 * page starts.
 */
public class UiBiReporter {
    public static ReportCallback reportCallback;

    private UiBiReporter() {
    }

    /**
     * Receives one usage event with its parameters.
     */
    public interface ReportCallback {
        void onReport(String eventKey, Map<String, String> params);
    }
}
