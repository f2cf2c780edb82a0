package cafebabe;

import android.os.Handler;

/**
 * What the main page's event handler knows of the device scan page: the page's handler, to which
 * newly reported devices are passed, and whether the automatic scan has ended.
 */
public class DeviceScanHandler {
    public Handler handler;

    public boolean autoScanEnded;
}
