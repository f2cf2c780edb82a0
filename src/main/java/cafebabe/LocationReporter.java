package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;

/**
 * Reports the location of a newly added speaker to the cloud: the caller sets the device id, the
 * callback and the task that does the report, then calls report().
 */
public class LocationReporter {
    private static final LocationReporter INSTANCE = new LocationReporter();

    public String deviceId;

    public FuzzyLocationCallback callback;

    public Runnable reportTask;

    public static LocationReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the report task in the background.
     */
    public void report() {
        if (reportTask != null) {
            ThreadPoolUtil.execute(reportTask);
        }
    }
}
