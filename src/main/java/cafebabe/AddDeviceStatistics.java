package cafebabe;

/**
 * The timings and versions of the device add in progress, and the log lines of each step of the
 * device registration (by message number, with the step's result code).
 */
public class AddDeviceStatistics {
    private static final AddDeviceStatistics INSTANCE = new AddDeviceStatistics();

    public long startTime;
    public long reconnectTime;
    public long connectPreWifiTime;
    public long bindFailedTime;
    public String softwareVersion;
    public String firmwareVersion;

    public static AddDeviceStatistics getInstance() {
        return INSTANCE;
    }

    public void recordStartTime(long time) {
        startTime = time;
    }

    public void recordReconnectTime(long time) {
        reconnectTime = time;
    }

    public void recordConnectPreWifiTime(long time) {
        connectPreWifiTime = time;
    }

    public void recordBindFailedTime(long time) {
        bindFailedTime = time;
    }

    public void setSoftwareVersion(String version) {
        softwareVersion = version;
    }

    public void setFirmwareVersion(String version) {
        firmwareVersion = version;
    }

    /**
     * Logs the result of one registration step: 0 is success, anything else its error code.
     */
    public static void report(long msgNo, long resultCode) {
        AppLogger.info(true, "AddDeviceStatistics", "msgno=", msgNo, " result=", resultCode);
    }
}
