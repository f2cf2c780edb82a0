package cafebabe;

import java.util.Map;

/**
 * Passes the usage events of the shared UI pieces to the app's analytics.
 */
public class UiBiReportImpl implements UiBiReporter.ReportCallback {
    @Override
    public void onReport(String eventKey, Map<String, String> params) {
        BiReportManager.getInstance(AppContextHelper.getAppContext()).onSimpleEvent(eventKey, params);
    }
}
