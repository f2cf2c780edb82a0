package cafebabe;

import android.content.Context;

import java.util.Map;

/**
 * The BI event report under the name the device pages use; the events go to BiReportManager.
 */
public class ReportManager {
    private final BiReportManager manager;

    private ReportManager(BiReportManager manager) {
        this.manager = manager;
    }

    public static ReportManager getInstance(Context context) {
        return new ReportManager(BiReportManager.getInstance(context));
    }

    public void report(String eventKey, int result, Map<String, String> params) {
        if (manager != null) {
            manager.onEvent(eventKey, result, params);
        }
    }
}
