package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * Reports the location of the cached speaker's device (the reporter's device id) to the cloud and
 * hands the answer to the reporter's callback; the twin of FuzzyLocationReportTask.
 */
public class DeviceIdReportTask implements Runnable {
    private final LocationReporter reporter;

    public DeviceIdReportTask(LocationReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        Log.info(true, "e", "report location of the speaker device");
        // The cloud endpoint of the location report is not in the tree: the caller gets the failure.
        FuzzyLocationCallback callback = reporter.callback;
        if (callback != null) {
            callback.onReportResult("fail");
        }
    }
}
