package app.softap.config;

import android.os.Handler;
import android.os.Looper;

import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanCallback;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;

import java.util.List;
import java.util.TimerTask;

/**
 * One round of the periodic LAN scan: the devices it found reach the callback on the main thread,
 * unless the scan was stopped meanwhile.
 */
public class ScanTask extends TimerTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ScanController scanner;

    private final String request;

    private final WiFiScanCallback callback;

    public ScanTask(ScanController scanner, String request, WiFiScanCallback callback) {
        this.scanner = scanner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (scanner.stopped) {
            return;
        }
        List<WiFiScanDevice> devices = scanner.scan(request, scanner.config);
        MAIN.post(() -> {
            if (!scanner.stopped && callback != null) {
                callback.onScan(devices);
            }
        });
    }
}
