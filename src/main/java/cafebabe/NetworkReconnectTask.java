/*
 * Reconnects Wi-Fi to the SSID of the owning WifiConnectManager's current request, then schedules
 * follow-up messages on the owner. Networks with an empty password reuse the given id or look one
 * up, while secured networks always go through findOrAddNetworkId with the password and look up
 * again if reconnecting fails. Unless the request is missing or invalid, message 3 with the final
 * id is sent after 2000 ms and message 2 after 100 ms.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

public class NetworkReconnectTask implements Runnable {
    public final WifiConnectManager owner;

    /**
     * Network id to try first; a negative value means no id is known yet.
     */
    public final int networkId;

    public NetworkReconnectTask(WifiConnectManager wifiConnectManager, int networkId) {
        this.owner = wifiConnectManager;
        this.networkId = networkId;
    }

    @Override // java.lang.Runnable
    public void run() {
        WifiConnectManager.ConnectSsidRequest request = this.owner.connectSsidRequest;
        // Without a valid request there is no SSID to join, so no follow-up messages are
        // scheduled.
        if (request == null || !request.isValid()) {
            Log.warn(true, "e", " handleNetworkReconnect in mConnectSsidRequest is invalid");
            return;
        }
        Log.info(true, "e", "handleNetworkReconnect start connect ssid is ",
                CommonLibUtil.fuzzyData(this.owner.connectSsidRequest.ssid));
        WifiConnectManager wifiConnectManager = this.owner;
        WifiConnectManager.ConnectSsidRequest currentRequest = wifiConnectManager.connectSsidRequest;
        String ssid = currentRequest.ssid;
        String password = currentRequest.password;
        int currentNetworkId = this.networkId;
        if (TextUtils.isEmpty(password)) {
            if (WifiConnectManager.wifiManager == null) {
                Log.warn(true, "e", "reconnectOpenAp mWifiManager is null");
            } else {
                Log.info(true, "e", "reconnectOpenAp enter, network id: ", Integer.valueOf(currentNetworkId));
                // Only a negative id triggers a lookup here, passing an empty password and -1 as
                // the id hint.
                if (currentNetworkId < 0) {
                    currentNetworkId = wifiConnectManager.findOrAddNetworkId(ssid, "", -1);
                }
                // An id still negative after the lookup skips reconnecting, but the messages below
                // still go out with that id.
                if (currentNetworkId >= 0) {
                    Log.info(true, "e", "reconnectOpenAp result:",
                            Boolean.valueOf(WifiNetworkUtil.reconnectWifiByNetworkId2(WifiConnectManager.wifiManager, currentNetworkId)));
                }
            }
        } else {
            Log.info(true, "e", "reconnectSecurityWifiAp enter, network id: ", Integer.valueOf(currentNetworkId));
            // Secured networks always pass through the lookup, with the current id passed in as
            // the hint.
            currentNetworkId = wifiConnectManager.findOrAddNetworkId(ssid, password, currentNetworkId);
            if (currentNetworkId >= 0) {
                boolean isSuccess =
                        WifiNetworkUtil.reconnectWifiByNetworkId2(WifiConnectManager.wifiManager, currentNetworkId);
                Log.info(true, "e", "reconnectSecurityWifiAp isSuccess: ", Boolean.valueOf(isSuccess));
                // After a failed reconnect the id is looked up again with -1; the new id is not
                // reconnected here but is the one carried by message 3.
                if (!isSuccess) {
                    int findOrAddNetworkId = wifiConnectManager.findOrAddNetworkId(ssid, password, -1);
                    Log.info(true, "e", "reconnectSecurityWifiAp newNetworkId id: ",
                            Integer.valueOf(findOrAddNetworkId));
                    currentNetworkId = findOrAddNetworkId;
                }
            } else {
                Log.info(true, "e", "reconnectSecurityWifiAp network id: ", Integer.valueOf(currentNetworkId));
            }
        }
        // Message 3 carries the final id, possibly negative, after 2000 ms; message 2 is queued
        // with the shorter 100 ms delay.
        WifiConnectManager.sendDelayedMessage(this.owner, 3, 2000L, currentNetworkId);
        this.owner.sendEmptyMessageDelayed(2, 100L);
    }
}
