/*
 * Result callback for an account credential sync. It tells a BaseCallback whether the synced
 * credentials include a given device id. Each path ends in one onResult call: 0 with sync success
 * when a match is found, otherwise -1 with sync fail.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hichain.openapi.auth.AccountAuthManager;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

public class DeviceCredentialSyncCallback extends AccountAuthManager.ResultCallback<AccountAuthManager.AccountCredInfo[]> {

    public final BaseCallback callback;

    public final String deviceId;

    public DeviceCredentialSyncCallback(DeviceDeleteManager deviceDeleteManager, String deviceId, BaseCallback callback) {
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public void onError(int i) {
        Log.info(true, "om1", "sync device credentials reason: ", Integer.valueOf(i));
        this.callback.onResult(-1, "sync fail", null);
    }

    @Override
    public void onSuccess(AccountAuthManager.AccountCredInfo[] credInfos) {
        boolean found = false;
        Log.info(true, "om1", "sync device credentials is success");
        // A null or empty list is logged and then falls through to the failure result at the end.
        if (credInfos == null || credInfos.length == 0) {
            Log.warn(true, "om1", "sync deviceid result is null");
        } else {
            int length = credInfos.length;
            int i = 0;
            // Linear scan that stops at the first credential whose non-empty device id equals
            // deviceId exactly; a credential with an empty id never matches.
            while (true) {
                if (i >= length) {
                    break;
                }
                AccountAuthManager.AccountCredInfo accountCredInfo = credInfos[i];
                String credDeviceId = accountCredInfo.getDeviceId();
                if (!TextUtils.isEmpty(credDeviceId) && credDeviceId.equals(this.deviceId)) {
                    found = true;
                    break;
                }
                i++;
            }
            if (found) {
                this.callback.onResult(0, "sync success", null);
                return;
            }
        }
        this.callback.onResult(-1, "sync fail", null);
    }
}
