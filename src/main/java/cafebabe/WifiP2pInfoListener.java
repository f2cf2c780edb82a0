package cafebabe;

import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * Continues a NAN device scan once the phone's Wi-Fi P2P state is known: a phone in a P2P group
 * cannot run Wi-Fi Aware alongside it, so the scan fails; otherwise the NAN discovery starts for
 * scanTime seconds for the calling package.
 */
public class WifiP2pInfoListener implements WifiP2pManager.ConnectionInfoListener {
    private static final String TAG = "q";

    public final NanMessageManager manager;

    public final AddDeviceDiscoveryCallback callback;

    public final int scanTime;

    public final String packageName;

    public WifiP2pInfoListener(NanMessageManager manager, AddDeviceDiscoveryCallback callback, int scanTime,
        String packageName) {
        this.manager = manager;
        this.callback = callback;
        this.scanTime = scanTime;
        this.packageName = packageName;
    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {
        if (info != null && info.groupFormed) {
            Log.warn(true, TAG, "wifi p2p connected, nan scan not possible");
            if (callback != null) {
                callback.onFailure(-1);
            }
            return;
        }
        Log.info(true, TAG, "wifi p2p not connected, start nan scan");
        manager.startScanDevice(callback, scanTime, packageName);
    }
}
