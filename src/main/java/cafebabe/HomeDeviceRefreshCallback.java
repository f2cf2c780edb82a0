package cafebabe;

import com.huawei.smarthome.mine.securityguard.SecurityHomeGatewayDetailActivity;

/**
 * End of the home center page's device reload from the cloud: on success the sub device list is
 * rebuilt from the fresh local data (through the page's handler, on the main looper).
 */
public class HomeDeviceRefreshCallback implements BaseResultCallback {
    private final SecurityHomeGatewayDetailActivity activity;

    public HomeDeviceRefreshCallback(SecurityHomeGatewayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, SecurityHomeGatewayDetailActivity.TAG, "refresh home devices result ", errorCode);
        if (errorCode == 0 && !activity.isFinishing()) {
            activity.mHandler.sendEmptyMessage(0);
        }
    }
}
