package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

/**
 * Retries joining the SSID held in the owner's current request, then schedules follow-up messages.
 */
public class NetworkReconnectTask implements Runnable {
    public final WifiConnectManager owner;

    public final int networkId;

    public NetworkReconnectTask(WifiConnectManager wifiConnectManager, int i) {
        this.owner = wifiConnectManager;
        this.networkId = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        WifiConnectManager.ConnectSsidRequest request = this.owner.connectSsidRequest;
        if (request == null || !request.isValid()) {
            Log.warn(true, "e", " handleNetworkReconnect in mConnectSsidRequest is invalid");
            return;
        }
        String str = "e";
        Log.info(true, str, "handleNetworkReconnect start connect ssid is ",
                CommonLibUtil.fuzzyData(this.owner.connectSsidRequest.ssid));
        WifiConnectManager wifiConnectManager = this.owner;
        WifiConnectManager.ConnectSsidRequest currentRequest = wifiConnectManager.connectSsidRequest;
        String ssid = currentRequest.ssid;
        String password = currentRequest.password;
        int i = this.networkId;
        // An empty password means an open network.
        if (TextUtils.isEmpty(password)) {
            if (WifiConnectManager.wifiManager == null) {
                Log.warn(true, str, "reconnectOpenAp mWifiManager is null");
            } else {
                Log.info(true, str, "reconnectOpenAp enter, network id: ", Integer.valueOf(i));
                // A negative id means no known configuration, so one is looked up or added with an
                // empty key.
                if (i < 0) {
                    i = wifiConnectManager.findOrAddNetworkId(ssid, "", -1);
                }
                if (i >= 0) {
                    Log.info(true, str, "reconnectOpenAp result:",
                            Boolean.valueOf(WifiNetworkUtil.reconnectWifiByNetworkId2(WifiConnectManager.wifiManager, i)));
                }
            }
        } else {
            Log.info(true, str, "reconnectSecurityWifiAp enter, network id: ", Integer.valueOf(i));
            // For secured networks the id is always re-resolved against the current password, so a
            // stale saved key is not reused.
            i = wifiConnectManager.findOrAddNetworkId(ssid, password, i);
            if (i >= 0) {
                boolean reconnectWifiByNetworkId2 =
                        WifiNetworkUtil.reconnectWifiByNetworkId2(WifiConnectManager.wifiManager, i);
                Log.info(true, str, "reconnectSecurityWifiAp isSuccess: ", Boolean.valueOf(reconnectWifiByNetworkId2));
                // If reconnecting by the existing id fails, -1 forces a fresh lookup or add and
                // that id is reported onward.
                if (!reconnectWifiByNetworkId2) {
                    int findOrAddNetworkId = wifiConnectManager.findOrAddNetworkId(ssid, password, -1);
                    Log.info(true, str, "reconnectSecurityWifiAp newNetworkId id: ",
                            Integer.valueOf(findOrAddNetworkId));
                    i = findOrAddNetworkId;
                }
            } else {
                Log.info(true, str, "reconnectSecurityWifiAp network id: ", Integer.valueOf(i));
            }
        }
        // Message 3 is sent after 2000 ms carrying the final id, which may still be negative;
        // message 2 follows after 100 ms.
        WifiConnectManager.sendDelayedMessage(this.owner, 3, 2000L, i);
        this.owner.sendEmptyMessageDelayed(2, 100L);
    }
}
