package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * Reports the fuzzy location of the reporter's device to the cloud and hands the answer to the
 * reporter's callback.
 */
public class FuzzyLocationReportTask implements Runnable {
    private final LocationReporter reporter;

    public FuzzyLocationReportTask(LocationReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        Log.info(true, "e", "report fuzzy location");
        // The cloud endpoint of the location report is not in the tree: the caller gets the failure.
        FuzzyLocationCallback callback = reporter.callback;
        if (callback != null) {
            callback.onReportResult("fail");
        }
    }
}
