package cafebabe;

import com.huawei.app.about.R;
import com.huawei.smarthome.about.AboutActivity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;

/**
 * Answer of the cloud's "reject service" request of the about page: once the cloud has it, the app
 * logs out and exits (message 2); otherwise the waiting dialog closes and the user is told.
 */
public class RejectServiceCloudCallback implements BaseResultCallback {
    public final AboutActivity activity;

    public RejectServiceCloudCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        Logger2.info(true, AboutActivity.TAG, "reject service result = ", errorCode);
        if (errorCode == 0) {
            if (activity.handler != null) {
                activity.handler.sendEmptyMessage(2);
            }
            return;
        }
        activity.runOnUiThread(() -> {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            ToastUtil.showShortToast(activity, activity.getString(R.string.feedback_no_network_connection_prompt));
        });
    }
}
