package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

/**
 * Starts joining the saved network of the owner's current request by its network id (its password
 * is not held), then schedules the follow-ups as a reconnect does: a reconnect with the id after
 * 2000 ms (message 3) and the connection check after 100 ms (message 2).
 */
public class ConnectByNetworkIdTask implements Runnable {
    private static final String TAG = "e";

    public final WifiConnectManager owner;

    public ConnectByNetworkIdTask(WifiConnectManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WifiConnectManager.ConnectSsidRequest request = owner.connectSsidRequest;
        if (request == null || !request.isValid()) {
            Log.warn(true, TAG, " handleConnectWifiByNetworkId in mConnectSsidRequest is invalid");
            return;
        }
        Log.info(true, TAG, "handleConnectWifiByNetworkId ssid is ", CommonLibUtil.fuzzyData(request.ssid),
            " network id is ", request.networkId);
        owner.connectByNetworkId(request.networkId);
        WifiConnectManager.sendDelayedMessage(owner, 3, 2000L, request.networkId);
        owner.sendEmptyMessageDelayed(2, 100L);
    }
}
