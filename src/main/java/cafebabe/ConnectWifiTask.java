package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

/**
 * Starts joining the SSID of the owner's current request with its password (an open network when
 * there is none), then schedules the follow-ups as a reconnect does: a reconnect with the id after
 * 2000 ms (message 3) and the connection check after 100 ms (message 2).
 */
public class ConnectWifiTask implements Runnable {
    private static final String TAG = "e";

    public final WifiConnectManager owner;

    public ConnectWifiTask(WifiConnectManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WifiConnectManager.ConnectSsidRequest request = owner.connectSsidRequest;
        if (request == null || !request.isValid()) {
            Log.warn(true, TAG, " handleNetworkConnect in mConnectSsidRequest is invalid");
            return;
        }
        Log.info(true, TAG, "handleNetworkConnect connect ssid is ", CommonLibUtil.fuzzyData(request.ssid));
        String password = TextUtils.isEmpty(request.password) ? "" : request.password;
        int networkId = owner.findOrAddNetworkId(request.ssid, password, -1);
        owner.connectByNetworkId(networkId);
        WifiConnectManager.sendDelayedMessage(owner, 3, 2000L, networkId);
        owner.sendEmptyMessageDelayed(2, 100L);
    }
}
