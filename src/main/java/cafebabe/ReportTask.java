/*
 * Runnable that requests a device snapshot through AiLifeDeviceApi, passing the stored device id,
 * the second stored string and the callback, with 1 for both int arguments.
 */
package cafebabe;

public class ReportTask implements Runnable {
    public final String afterDecode;
    public final String mEventName;
    public final BaseResultCallback mCallback;

    public ReportTask(SnapshotReportManager manager, String deviceId, String networkType,
            BaseResultCallback callback) {
        this.afterDecode = deviceId;
        this.mEventName = networkType;
        this.mCallback = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        AiLifeDeviceApi.getDeviceSnapshot(1, this.afterDecode, this.mEventName,
                this.mCallback, 1);
    }
}
