/*
 * Callback for reconnecting to the previous Wi-Fi. It logs success or failure with the owner's
 * preSsid masked by fuzzyData, then calls processAfterRestorePreNetwork with the stored step, so
 * the flow carries on either way.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

public class WifiConnectCallback implements BaseCallback {
    public final DeviceNoRouterManager connector;
    public final int step;

    public WifiConnectCallback(DeviceNoRouterManager deviceNoRouterManager, int step) {
        this.connector = deviceNoRouterManager;
        this.step = step;
    }

    @Override // com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback
    public void onResult(int code, String message, Object data) {
        // Expects a String or null; a result of another type would throw ClassCastException before
        // the next step is reached.
        String result = (String) data;
        // Success needs both code 0 and a non-empty result; the outcome only changes the log line.
        if (code != 0 || TextUtils.isEmpty(result)) {
            Log.info(true, "m", new Object[]{"handleConnectPreWifi fail ", CommonLibUtil.fuzzyData(this.connector.preSsid)});
        } else {
            Log.info(true, "m", new Object[]{"handleConnectPreWifi success ", CommonLibUtil.fuzzyData(this.connector.preSsid)});
        }
        this.connector.processAfterRestorePreNetwork(this.step);
    }
}
