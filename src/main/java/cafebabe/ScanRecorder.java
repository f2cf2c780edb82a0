package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * Keeps the package of the app that last asked for a NAN device scan, recorded before the scan
 * request is checked.
 */
public final class ScanRecorder {
    public static final ScanRecorder INSTANCE = new ScanRecorder();

    public volatile String lastScanPackage;

    private ScanRecorder() {
    }

    public void recordPackage(String sourcePackage) {
        Log.info(true, "ScanRecorder", "nan scan from ", sourcePackage);
        lastScanPackage = sourcePackage;
    }
}
