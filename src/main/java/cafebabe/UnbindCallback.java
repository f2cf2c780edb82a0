package cafebabe;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdDeviceActivity;

/**
 * Result of unbinding the third party account from its device page: the loading dialog closes;
 * after an unbind the page closes (its devices are gone), a failure is told in a toast.
 */
public class UnbindCallback implements NetworkRequestCallback {
    public final ThirdDeviceActivity activity;

    public UnbindCallback(ThirdDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void onRequestFailure(int errorCode, Object response) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                ToastUtil.showToast(activity, R.string.smarthome_third_account_unbind_fail, 0);
            }
        });
    }

    private void dismissLoading() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
