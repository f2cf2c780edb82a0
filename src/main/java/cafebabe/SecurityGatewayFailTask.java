/*
 * Undoes a failed protection-switch change on the gateway detail page. It dismisses and clears the
 * loading dialog, shows an execution-failed toast, and sets the switch back to what
 * SecurityGuardUtils reports for the device entity.
 */
package cafebabe;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.mine.securityguard.SecurityHomeGatewayDetailActivity;

/**
 * 安防大屏关闭失败回调任务
 */
public class SecurityGatewayFailTask implements Runnable {
    public final SecurityHomeGatewayDetailActivity activity;

    public SecurityGatewayFailTask(SecurityHomeGatewayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.mLoadingDialog != null) {
            activity.mLoadingDialog.dismiss();
            activity.mLoadingDialog = null;
        }
        ToastUtil.showText(activity.getString(R.string.smarthome_exec_fail));
        activity.mProtectionSwitch.setChecked(SecurityGuardUtils.isCenterAddedProtected(activity.mDeviceEntity));
    }
}
