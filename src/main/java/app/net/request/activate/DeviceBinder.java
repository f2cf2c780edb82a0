package app.net.request.activate;

import com.jd.smartcloudmobilesdk.activate.BindCallback;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;

import java.util.List;

/**
 * Activates Wi-Fi devices found on the LAN and binds them to the signed-in user. Activation hands
 * each device the cloud's activation data over the LAN; that exchange is not in the sources, so a
 * bind answers its failure.
 */
public class DeviceBinder {
    public void bindDevices(boolean batchBind, List<WiFiScanDevice> devices, BindCallback callback) {
        if (callback == null) {
            return;
        }
        if (devices == null || devices.isEmpty()) {
            callback.onFailure("no device to bind");
            return;
        }
        // The device's activation message (how the activation data reaches it) is not in the sources.
        callback.onFailure("device activation not available");
    }
}
