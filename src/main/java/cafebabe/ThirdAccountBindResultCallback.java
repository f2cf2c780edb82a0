package cafebabe;

import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdAccountBindActivity;

/**
 * Result of the platform account bind (ThirdPartyDeviceManager.bindThirdAccount): the platform
 * access token is stored, the platform list is told the bind state changed, and the bind page goes
 * on to the device page (step 1004); a failure goes to step 1005 with its code.
 */
public class ThirdAccountBindResultCallback implements NetworkRequestCallback {
    private static final String TAG = "ThirdAccountBindResultCallback";

    public final ThirdAccountBindActivity activity;

    public ThirdAccountBindResultCallback(ThirdAccountBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        if (activity == null || activity.mThirdPartyInfo == null || activity.mHandler == null) {
            return;
        }
        MineDataBaseApi.setThirdAccessToken(activity.mThirdPartyInfo.getThirdPartyId(),
            response instanceof String ? (String) response : "");
        EventBus.dispatch(new EventBus.Event2("refresh_third_bind_state", activity.mThirdPartyInfo));
        activity.mHandler.sendEmptyMessage(1004);
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, TAG, "bind third account failed: ", statusCode);
        if (activity != null && activity.mHandler != null) {
            activity.mHandler.obtainMessage(1005, statusCode, 0).sendToTarget();
        }
    }
}
